/*
 * Stateless Dagger factory: create() always returns the same INSTANCE, and each get() builds a
 * fresh SessionState with default values.
 */
package com.calvatia.wasabivpnfree.wasabi_main.api;

public final class SessionStateFactory implements dagger.internal.Factory<SessionState> {
    private static final SessionStateFactory INSTANCE = new SessionStateFactory();

    @Override
    public SessionState get() {
        return provideSessionState();
    }

    public static dagger.internal.Factory<SessionState> create() {
        return INSTANCE;
    }

    public SessionState provideSessionState() {
        return new SessionState();
    }
}
