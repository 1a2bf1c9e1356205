// Short name for javax.inject.Provider (served jar): b() is get(); get() hands on to b().
package javax.a;

import javax.inject.Provider;

public interface a_2<T> extends Provider<T> {

    T b();

    @Override
    default T get() {
        return b();
    }
}
