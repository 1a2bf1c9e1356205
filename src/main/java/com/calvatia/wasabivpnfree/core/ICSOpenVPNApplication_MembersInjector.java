package com.calvatia.wasabivpnfree.core;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import a.a.g;

/**
 * Hands the application the five dispatching injectors of the component.
 */
public final class ICSOpenVPNApplication_MembersInjector implements a.a_2<ICSOpenVPNApplication> {
    private final javax.a.a_2<g<Activity>> activityInjectorProvider;
    private final javax.a.a_2<g<BroadcastReceiver>> broadcastReceiverInjectorProvider;
    private final javax.a.a_2<g<Fragment>> fragmentInjectorProvider;
    private final javax.a.a_2<g<Service>> serviceInjectorProvider;
    private final javax.a.a_2<g<ContentProvider>> contentProviderInjectorProvider;

    public ICSOpenVPNApplication_MembersInjector(
            javax.a.a_2<g<Activity>> activityInjectorProvider,
            javax.a.a_2<g<BroadcastReceiver>> broadcastReceiverInjectorProvider,
            javax.a.a_2<g<Fragment>> fragmentInjectorProvider,
            javax.a.a_2<g<Service>> serviceInjectorProvider,
            javax.a.a_2<g<ContentProvider>> contentProviderInjectorProvider) {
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

    public static a.a_2<ICSOpenVPNApplication> create(
            javax.a.a_2<g<Activity>> activityInjectorProvider,
            javax.a.a_2<g<BroadcastReceiver>> broadcastReceiverInjectorProvider,
            javax.a.a_2<g<Fragment>> fragmentInjectorProvider,
            javax.a.a_2<g<Service>> serviceInjectorProvider,
            javax.a.a_2<g<ContentProvider>> contentProviderInjectorProvider) {
        return new ICSOpenVPNApplication_MembersInjector(
                activityInjectorProvider,
                broadcastReceiverInjectorProvider,
                fragmentInjectorProvider,
                serviceInjectorProvider,
                contentProviderInjectorProvider);
    }

    @Override
    public void a(ICSOpenVPNApplication instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.activityInjector = activityInjectorProvider.b();
        instance.broadcastReceiverInjector = broadcastReceiverInjectorProvider.b();
        instance.fragmentInjector = fragmentInjectorProvider.b();
        instance.serviceInjector = serviceInjectorProvider.b();
        instance.contentProviderInjector = contentProviderInjectorProvider.b();
    }
}
