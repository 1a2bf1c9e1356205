/*
 * Declares member injection for ActivityStatus through an AndroidInjector, with a bodiless
 * abstract builder that the dependency graph subclasses.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import com.calvatia.wasabivpnfree.wasabi_main.screens.status.ActivityStatus;

import dagger.android.AndroidInjector;

// Injector for ActivityStatus together with its builder.
public abstract class StatusActivityInjectorHolder {
    public interface StatusActivityInjector extends AndroidInjector<ActivityStatus> {
        abstract class StatusActivityInjectorBuilder extends
                AndroidInjector.Builder<ActivityStatus> { }
    }
}
