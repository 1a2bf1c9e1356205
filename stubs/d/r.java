// Short name for okio's Source (served jar), which package d's e_2 extends.
package d;

public interface r extends okio.Source {
}
