// Short name for dagger.internal.DoubleCheck (served jar): a(provider) is provider(provider).
package a.b;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class b_2 {

    private b_2() {
    }

    public static <T> javax.a.a_2<T> a(Provider<T> delegate) {
        return DoubleCheck.provider(delegate)::get;
    }
}
