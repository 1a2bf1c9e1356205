/*
 * Gives AuthScreenActivity its own AndroidInjector, whose abstract builder the dependency graph
 * extends to inject each activity instance.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import com.calvatia.wasabivpnfree.wasabi_main.screens.login.AuthScreenActivity;

import dagger.android.AndroidInjector;

// Injector for AuthScreenActivity together with its builder.
public abstract class AuthActivityInjectorHolder {

    public interface AuthActivityInjector extends AndroidInjector<AuthScreenActivity> {
        abstract class AuthActivityInjectorBuilder extends
                AndroidInjector.Builder<AuthScreenActivity>{ }
    }
}
