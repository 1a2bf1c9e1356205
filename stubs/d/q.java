// Short name for okio's Sink (served jar), which package d's d_2 extends.
package d;

public interface q extends okio.Sink {
}
