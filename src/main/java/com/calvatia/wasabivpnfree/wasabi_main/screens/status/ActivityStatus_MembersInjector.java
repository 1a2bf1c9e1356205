/*
 * Fills an ActivityStatus instance's injected fields from three providers. The two fragment
 * injectors go through the DaggerAppCompatActivity injector's static helpers, and appComponent is
 * assigned directly. create() and the constructor take the same three providers, and the
 * constructor only stores them, so no provider's get() runs until injectMembers.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.status;

import android.support.v4.app.Fragment;

import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

/**
 * Injects ActivityStatus dependencies, including the appComponent field its onCreate and
 * onResume depend on.
 */
public final class ActivityStatus_MembersInjector implements dagger.MembersInjector<ActivityStatus> {
    private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>>
            fragmentInjector;
    private final javax.inject.Provider<DispatchingAndroidInjector<android.app.Fragment>>
            frameworkFragmentInjector;
    private final javax.inject.Provider<AppComponent> appComponentProvider;

    public ActivityStatus_MembersInjector(
            javax.inject.Provider<DispatchingAndroidInjector<Fragment>>
                    fragmentInjector,
            javax.inject.Provider<DispatchingAndroidInjector<android.app.Fragment>>
                    frameworkFragmentInjector,
            javax.inject.Provider<AppComponent> appComponentProvider) {
        // These checks run only when Java assertions are enabled; with them off, a null provider
        // is stored, and the NullPointerException comes from injectMembers instead.
        assert fragmentInjector != null;
        this.fragmentInjector = fragmentInjector;
        assert frameworkFragmentInjector != null;
        this.frameworkFragmentInjector = frameworkFragmentInjector;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
    }

    public static dagger.MembersInjector<ActivityStatus> create(
            javax.inject.Provider<DispatchingAndroidInjector<Fragment>>
                    fragmentInjector,
            javax.inject.Provider<DispatchingAndroidInjector<android.app.Fragment>>
                    frameworkFragmentInjector,
            javax.inject.Provider<AppComponent> appComponentProvider) {
        return new ActivityStatus_MembersInjector(
                fragmentInjector, frameworkFragmentInjector, appComponentProvider);
    }

    @Override
    public void injectMembers(ActivityStatus instance) {
        // A null instance fails here, before any provider's get() is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector);
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector);
        // get() is called on every injection, so whether activities share one AppComponent depends
        // on the provider. The activity reads this field in onCreate and onResume and nulls it in
        // onDestroy.
        instance.appComponent = appComponentProvider.get();
    }
}
