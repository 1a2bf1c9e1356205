/*
 * Supplies the AndroidInjector type for WasabiServerSelect; the abstract builder nested inside it
 * is what the dependency graph subclasses to create one.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import com.calvatia.wasabivpnfree.wasabi_main.screens.server_select.WasabiServerSelect;

import dagger.android.AndroidInjector;

// Injector for WasabiServerSelect together with its builder.
public abstract class ServerSelectActivityInjectorHolder {
    public interface ServerSelectActivityInjector extends AndroidInjector<WasabiServerSelect> {
        abstract class ServerSelectActivityInjectorBuilder extends
                AndroidInjector.Builder<WasabiServerSelect> { }
    }
}
