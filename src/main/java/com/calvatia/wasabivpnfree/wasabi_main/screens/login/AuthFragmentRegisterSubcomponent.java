/*
 * Declares an injector type for the register fragment and nests an abstract builder extending
 * Dagger Android's injector builder for that fragment.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

public abstract class AuthFragmentRegisterSubcomponent {
    public interface Builder extends dagger.android.AndroidInjector<AuthScreenFragmentRegister> {
        abstract class AuthFragmentRegisterSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<AuthScreenFragmentRegister> {
        }
    }
}
