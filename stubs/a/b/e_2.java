// Short name for dagger.internal.MapProviderFactory (served jar): a(size) is builder(size), a() is empty(); the builder's a(key, provider) is put, a() is build.
package a.b;

import dagger.internal.MapProviderFactory;

import java.util.Map;

public final class e_2<K, V> implements c_2<Map<K, javax.a.a_2<V>>> {
    private final MapProviderFactory<K, V> delegate;

    private e_2(MapProviderFactory<K, V> delegate) {
        this.delegate = delegate;
    }

    public static <K, V> a_2<K, V> a(int size) {
        return new a_2<K, V>(MapProviderFactory.<K, V>builder(size));
    }

    public static <K, V> e_2<K, V> a() {
        return new e_2<K, V>(MapProviderFactory.<K, V>empty());
    }

    /** The map holds the short providers given to the builder, so the cast holds. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<K, javax.a.a_2<V>> b() {
        return (Map) delegate.get();
    }

    public static final class a_2<K, V> {
        private final MapProviderFactory.Builder<K, V> delegate;

        private a_2(MapProviderFactory.Builder<K, V> delegate) {
            this.delegate = delegate;
        }

        public a_2<K, V> a(K key, javax.a.a_2<V> provider) {
            delegate.put(key, provider);
            return this;
        }

        public e_2<K, V> a() {
            return new e_2<K, V>(delegate.build());
        }
    }
}
