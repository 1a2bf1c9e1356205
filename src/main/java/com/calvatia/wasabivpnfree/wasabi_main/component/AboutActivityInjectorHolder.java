/*
 * Declares the AndroidInjector type that injects WasabiActivityAbout; the dependency graph
 * subclasses the empty nested builder to create that injector.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import com.calvatia.wasabivpnfree.wasabi_main.screens.about.WasabiActivityAbout;

import dagger.android.AndroidInjector;

// Injector for WasabiActivityAbout together with its builder.
public abstract class AboutActivityInjectorHolder {
    public interface AboutActivityInjector extends AndroidInjector<com.calvatia.wasabivpnfree.wasabi_main.screens.about.WasabiActivityAbout> {
        /**
         * Has no body; the dependency graph provides the concrete subclass.
         */
        abstract class AboutActivityInjectorBuilder extends
                AndroidInjector.Builder<com.calvatia.wasabivpnfree.wasabi_main.screens.about.WasabiActivityAbout> { }
    }
}
