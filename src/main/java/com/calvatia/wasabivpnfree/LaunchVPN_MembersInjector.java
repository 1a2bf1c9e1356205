package com.calvatia.wasabivpnfree;

import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;

import dagger.android.DaggerActivity_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the framework fragment injector inherited from DaggerActivity, then the component.
 */
public final class LaunchVPN_MembersInjector implements dagger.MembersInjector<LaunchVPN> {
    private final javax.inject.Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjectorProvider;
    private final javax.inject.Provider<AppComponent> appComponentProvider;

    public LaunchVPN_MembersInjector(
            javax.inject.Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjectorProvider,
            javax.inject.Provider<AppComponent> appComponentProvider) {
        assert fragmentInjectorProvider != null;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
    }

    public static dagger.MembersInjector<LaunchVPN> create(
            javax.inject.Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjectorProvider,
            javax.inject.Provider<AppComponent> appComponentProvider) {
        return new LaunchVPN_MembersInjector(fragmentInjectorProvider, appComponentProvider);
    }

    @Override
    public void injectMembers(LaunchVPN instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DaggerActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
        instance.appComponent = appComponentProvider.get();
    }
}
