// Short name for gRPC's io.grpc.Metadata (served jar, final): holds a Metadata; a(key, value) is put, e_2 is Metadata.Key, b is ASCII_STRING_MARSHALLER.
package io.grpc;

public final class am {

    public static final Metadata.AsciiMarshaller<String> b = Metadata.ASCII_STRING_MARSHALLER;

    private final Metadata metadata = new Metadata();

    public <T> void a(e_2<T> key, T value) {
        metadata.put(key.key, value);
    }

    /** The Metadata that the short calls fill. */
    public Metadata getMetadata() {
        return metadata;
    }

    public static final class e_2<T> {

        private final Metadata.Key<T> key;

        private e_2(Metadata.Key<T> key) {
            this.key = key;
        }

        public static <T> e_2<T> a(String name, Metadata.AsciiMarshaller<T> marshaller) {
            return new e_2<>(Metadata.Key.of(name, marshaller));
        }
    }
}
