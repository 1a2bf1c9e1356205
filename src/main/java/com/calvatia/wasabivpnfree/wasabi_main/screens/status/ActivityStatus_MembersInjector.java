package com.calvatia.wasabivpnfree.wasabi_main.screens.status;

import a.a.a.c_2;
import a.a.g;

import android.support.v4.app.Fragment;

import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;

/**
 * Injects ActivityStatus dependencies, including the accountManager field its onCreate and
 * onResume depend on.
 */
public final class ActivityStatus_MembersInjector implements dagger.MembersInjector<ActivityStatus> {
    private final javax.inject.Provider<g<Fragment>>
            fragmentInjector;
    private final javax.inject.Provider<g<android.app.Fragment>>
            frameworkFragmentInjector;
    private final javax.inject.Provider<AppComponent> accountManagerProvider;

    public ActivityStatus_MembersInjector(
            javax.inject.Provider<g<Fragment>>
                    fragmentInjector,
            javax.inject.Provider<g<android.app.Fragment>>
                    frameworkFragmentInjector,
            javax.inject.Provider<AppComponent> accountManagerProvider) {
        // Java asserts are off unless enabled, so a null provider is normally not caught here and
        // fails later on use.
        assert fragmentInjector != null;
        this.fragmentInjector = fragmentInjector;
        assert frameworkFragmentInjector != null;
        this.frameworkFragmentInjector = frameworkFragmentInjector;
        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
    }

    public static dagger.MembersInjector<ActivityStatus> create(
            javax.inject.Provider<g<Fragment>>
                    fragmentInjector,
            javax.inject.Provider<g<android.app.Fragment>>
                    frameworkFragmentInjector,
            javax.inject.Provider<AppComponent> accountManagerProvider) {
        return new ActivityStatus_MembersInjector(
                fragmentInjector, frameworkFragmentInjector, accountManagerProvider);
    }

    @Override
    public void injectMembers(ActivityStatus instance) {
        // Explicit check so a null target fails with a clear message instead of inside an
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        c_2.a(instance, fragmentInjector);
        c_2.b(instance, frameworkFragmentInjector);
        // The value is fetched from the provider on each injection, not held by this injector.
        instance.accountManager = accountManagerProvider.get();
    }
}
