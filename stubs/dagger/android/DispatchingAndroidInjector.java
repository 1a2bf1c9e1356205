// Stand-in for dagger-android's DispatchingAndroidInjector (AAR only): injects an instance through the injector factory bound to its class.
package dagger.android;

import java.util.Map;

import javax.inject.Provider;

public class DispatchingAndroidInjector<T> implements AndroidInjector<T> {
    private final Map<Class<? extends T>, Provider<AndroidInjector.Factory<? extends T>>> injectorFactories;

    protected DispatchingAndroidInjector(
            Map<Class<? extends T>, Provider<AndroidInjector.Factory<? extends T>>> injectorFactories) {
        this.injectorFactories = injectorFactories;
    }

    /** Builds a new injector for the instance's own class from its factory and runs it. */
    @Override
    public void inject(T instance) {
        Provider<AndroidInjector.Factory<? extends T>> factoryProvider =
                injectorFactories.get(instance.getClass());
        if (factoryProvider == null) {
            throw new IllegalArgumentException(
                    "No injector factory bound for " + instance.getClass().getCanonicalName());
        }
        @SuppressWarnings("unchecked")
        AndroidInjector.Factory<T> factory = (AndroidInjector.Factory<T>) factoryProvider.get();
        // The library checks that create gave an injector and reports a wrongly bound factory with
        // its own error; this stub does neither.
        factory.create(instance).inject(instance);
    }
}
