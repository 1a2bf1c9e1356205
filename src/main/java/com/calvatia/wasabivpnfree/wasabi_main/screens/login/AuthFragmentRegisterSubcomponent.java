package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

public abstract class AuthFragmentRegisterSubcomponent {
    /**
     * Injector type for the register fragment; its Builder adds no members of its own.
     */
    public interface Builder extends a.a.b_2<AuthScreenFragmentRegister> {
        abstract class AuthFragmentRegisterSubcomponentBuilder extends a.a.b_2.a_2<AuthScreenFragmentRegister> {
        }
    }
}
