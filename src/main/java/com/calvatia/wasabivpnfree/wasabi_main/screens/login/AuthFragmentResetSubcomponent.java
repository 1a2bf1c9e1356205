package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

public abstract class AuthFragmentResetSubcomponent {
    /**
     * Injector type for the reset fragment; its Builder adds no members of its own.
     */
    public interface Builder extends a.a.b_2<AuthScreenFragmentReset> {
        abstract class AuthFragmentResetSubcomponentBuilder extends a.a.b_2.a_2<AuthScreenFragmentReset> {
        }
    }
}
