/*
 * Declares how the graph injects LangSelect: an AndroidInjector typed to it, created through the
 * nested abstract builder.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import com.calvatia.wasabivpnfree.wasabi_main.screens.langSelect.LangSelect;

import dagger.android.AndroidInjector;

// Injector for LangSelect together with its builder.
public abstract class LangSelectActivityInjectorHolder {

    public interface LangSelectActivityInjector extends AndroidInjector<LangSelect> {
        abstract class LangSelectActivityInjectorBuilder extends
                AndroidInjector.Builder<LangSelect>{ }
    }
}
