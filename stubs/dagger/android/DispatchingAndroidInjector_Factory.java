// Stand-in for dagger-android's DispatchingAndroidInjector_Factory (AAR only): create(map provider) hands out a new DispatchingAndroidInjector over the map on each get().
package dagger.android;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DispatchingAndroidInjector_Factory {

    private DispatchingAndroidInjector_Factory() {
    }

    public static <T> Factory<DispatchingAndroidInjector<T>> create(
            final Provider<Map<Class<? extends T>, Provider<AndroidInjector.Factory<? extends T>>>>
                    injectorFactoriesProvider) {
        return () -> new DispatchingAndroidInjector<T>(injectorFactoriesProvider.get());
    }
}
