/*
 * Holds the AndroidInjector for WasabiFeedbackActivity; the outer class is only a container, and
 * the graph supplies the builder's concrete subclass.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import com.calvatia.wasabivpnfree.wasabi_main.screens.feedback.WasabiFeedbackActivity;

import dagger.android.AndroidInjector;

// Injector for WasabiFeedbackActivity together with its builder.
public abstract class FeedbackActivityInjectorHolder {
    public interface FeedbackActivityInjector extends AndroidInjector<WasabiFeedbackActivity> {
        abstract class FeedbackActivityInjectorBuilder extends
                AndroidInjector.Builder<WasabiFeedbackActivity> { }
    }
}
