// Short name for okio's ByteString (served jar; its constructor is not public, so not extended): only the type that package d's interfaces name.
package d;

public final class f_2 {
}
