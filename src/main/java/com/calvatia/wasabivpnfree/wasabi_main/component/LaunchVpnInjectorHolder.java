/*
 * AndroidInjector for LaunchVPN, which sits outside the wasabi_main screens, plus the abstract
 * builder the graph extends.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import com.calvatia.wasabivpnfree.LaunchVPN;

import dagger.android.AndroidInjector;

// Injector for LaunchVPN together with its builder.
public abstract class LaunchVpnInjectorHolder {

    public interface LaunchVpnInjector extends AndroidInjector<LaunchVPN> {

        abstract class LaunchVpnInjectorBuilder
                extends AndroidInjector.Builder<LaunchVPN> {
        }
    }
}
