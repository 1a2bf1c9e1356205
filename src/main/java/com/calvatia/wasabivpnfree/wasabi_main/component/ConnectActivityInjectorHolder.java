/*
 * Lets the dependency graph inject WasabiConnectActivity: the nested AndroidInjector is built
 * through the abstract builder, which has no members of its own.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import com.calvatia.wasabivpnfree.wasabi_main.screens.connect.WasabiConnectActivity;

import dagger.android.AndroidInjector;

// Injector for WasabiConnectActivity together with its builder.
public abstract class ConnectActivityInjectorHolder {
    public interface ConnectActivityInjector extends AndroidInjector<WasabiConnectActivity> {
        abstract class ConnectActivityInjectorBuilder extends
                AndroidInjector.Builder<WasabiConnectActivity> { }
    }
}
