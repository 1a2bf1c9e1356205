package com.calvatia.wasabivpnfree.core;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponentImpl;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * The application. On create it builds the app component and injects itself; AndroidInjection
 * then asks it for the dispatching activity injector the component handed it.
 */
public class ICSOpenVPNApplication extends Application
        implements HasActivityInjector {
    DispatchingAndroidInjector<Activity> activityInjector;
    DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    DispatchingAndroidInjector<Service> serviceInjector;
    DispatchingAndroidInjector<ContentProvider> contentProviderInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        // A screen that leaves disposes its requests; a blocking call then fails interrupted after
        // nobody listens, and RxJava hands that here as undeliverable: it is logged. Any other error
        // is thrown on, to the thread's uncaught handler as without this handler.
        RxJavaPlugins.setErrorHandler(error -> {
            if (!(error instanceof UndeliverableException)) {
                throw (Exception) error;
            }
            timber.log.Timber.v(error.getCause());
        });
        AppComponentImpl.builder().withApplication(this).build().inject(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }
}
