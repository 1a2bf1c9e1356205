package com.calvatia.wasabivpnfree;

import a.a.g;

import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;

import dagger.android.DaggerActivity_MembersInjector;

/**
 * Sets the framework fragment injector inherited from DaggerActivity, then the component.
 */
public final class LaunchVPN_MembersInjector implements a.a_2<LaunchVPN> {
    private final javax.a.a_2<g<android.app.Fragment>> fragmentInjectorProvider;
    private final javax.a.a_2<AppComponent> appComponentProvider;

    public LaunchVPN_MembersInjector(
            javax.a.a_2<g<android.app.Fragment>> fragmentInjectorProvider,
            javax.a.a_2<AppComponent> appComponentProvider) {
        assert fragmentInjectorProvider != null;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
    }

    public static a.a_2<LaunchVPN> create(
            javax.a.a_2<g<android.app.Fragment>> fragmentInjectorProvider,
            javax.a.a_2<AppComponent> appComponentProvider) {
        return new LaunchVPN_MembersInjector(fragmentInjectorProvider, appComponentProvider);
    }

    @Override
    public void a(LaunchVPN instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DaggerActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
        instance.appComponent = appComponentProvider.b();
    }
}
