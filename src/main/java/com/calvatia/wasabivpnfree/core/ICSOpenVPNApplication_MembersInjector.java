package com.calvatia.wasabivpnfree.core;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import dagger.android.DispatchingAndroidInjector;

/**
 * Hands the application the five dispatching injectors of the component.
 */
public final class ICSOpenVPNApplication_MembersInjector implements dagger.MembersInjector<ICSOpenVPNApplication> {
    private final javax.inject.Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;
    private final javax.inject.Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;
    private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final javax.inject.Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;
    private final javax.inject.Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

    public ICSOpenVPNApplication_MembersInjector(
            javax.inject.Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            javax.inject.Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
            javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            javax.inject.Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
            javax.inject.Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider) {
        assert activityInjectorProvider != null;
        this.activityInjectorProvider = activityInjectorProvider;
        assert broadcastReceiverInjectorProvider != null;
        this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
        assert fragmentInjectorProvider != null;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        assert serviceInjectorProvider != null;
        this.serviceInjectorProvider = serviceInjectorProvider;
        assert contentProviderInjectorProvider != null;
        this.contentProviderInjectorProvider = contentProviderInjectorProvider;
    }

    public static dagger.MembersInjector<ICSOpenVPNApplication> create(
            javax.inject.Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            javax.inject.Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
            javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            javax.inject.Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
            javax.inject.Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider) {
        return new ICSOpenVPNApplication_MembersInjector(
                activityInjectorProvider,
                broadcastReceiverInjectorProvider,
                fragmentInjectorProvider,
                serviceInjectorProvider,
                contentProviderInjectorProvider);
    }

    @Override
    public void injectMembers(ICSOpenVPNApplication instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.activityInjector = activityInjectorProvider.get();
        instance.broadcastReceiverInjector = broadcastReceiverInjectorProvider.get();
        instance.fragmentInjector = fragmentInjectorProvider.get();
        instance.serviceInjector = serviceInjectorProvider.get();
        instance.contentProviderInjector = contentProviderInjectorProvider.get();
    }
}
