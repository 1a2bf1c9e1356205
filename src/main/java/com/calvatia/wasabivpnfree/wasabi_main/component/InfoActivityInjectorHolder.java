/*
 * Pairs an AndroidInjector for InfoActivity with an empty abstract builder that the dependency
 * graph extends to produce it.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import com.calvatia.wasabivpnfree.wasabi_main.screens.info.InfoActivity;

import dagger.android.AndroidInjector;

// Injector for InfoActivity together with its builder.
public abstract class InfoActivityInjectorHolder {

    public interface InfoActivityInjector extends AndroidInjector<InfoActivity> {
        abstract class InfoActivityInjectorBuilder extends
                AndroidInjector.Builder<InfoActivity>{ }
    }
}
