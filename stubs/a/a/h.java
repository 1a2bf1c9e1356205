// Short name for dagger-android's DispatchingAndroidInjector_Factory: a(map provider) is create(map provider), handing out a new g over the map on each b().
package a.a;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

public final class h {

    private h() {
    }

    /** The map's values are short providers of injector factories, so the cast holds. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> dagger.internal.Factory<g<T>> a(
            final Provider<Map<Class<? extends T>, Provider<b_2.b_3<? extends T>>>>
                    injectorFactoriesProvider) {
        return () -> new g<T>(
                (Map<Class<? extends T>, Provider<AndroidInjector.Factory<? extends T>>>)
                        (Map) injectorFactoriesProvider.get());
    }
}
