/*
 * Declares an injector type for the login fragment and nests an abstract builder extending Dagger
 * Android's injector builder for it.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

public abstract class AuthFragmentLoginSubcomponent {
    public interface Builder extends dagger.android.AndroidInjector<AuthScreenFragmentLogin> {
        abstract class AuthFragmentLoginSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<AuthScreenFragmentLogin> {
        }
    }
}
