// Short name for dagger.internal.SingleCheck (served jar): a(provider) is provider(provider).
package a.b;

import dagger.internal.SingleCheck;

import javax.inject.Provider;

public final class h {

    private h() {
    }

    public static <T> javax.a.a_2<T> a(Provider<T> delegate) {
        return SingleCheck.provider(delegate)::get;
    }
}
