/*
 * Declares an injector type for the reset fragment and nests an abstract builder extending Dagger
 * Android's injector builder for it.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

public abstract class AuthFragmentResetSubcomponent {
    public interface Builder extends dagger.android.AndroidInjector<AuthScreenFragmentReset> {
        abstract class AuthFragmentResetSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<AuthScreenFragmentReset> {
        }
    }
}
