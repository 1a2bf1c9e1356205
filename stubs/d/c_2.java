// Short name for okio's Buffer (served jar, final, so not extended): only the type that package d's interfaces name.
package d;

public final class c_2 {
}
