package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

public abstract class AuthFragmentLoginSubcomponent {
    /**
     * Injector type for the login fragment; its Builder adds no members of its own.
     */
    public interface Builder extends a.a.b_2<AuthScreenFragmentLogin> {
        abstract class AuthFragmentLoginSubcomponentBuilder extends a.a.b_2.a_2<AuthScreenFragmentLogin> {
        }
    }
}
