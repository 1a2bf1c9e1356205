package com.calvatia.wasabivpnfree.wasabi_main.api;

public final class SessionStateFactory implements a.b.c_2<SessionState> {
    private static final SessionStateFactory INSTANCE = new SessionStateFactory();

    @Override
    public SessionState b() {
        return provideSessionState();
    }

    public static a.b.c_2<SessionState> create() {
        return INSTANCE;
    }

    public SessionState provideSessionState() {
        return new SessionState();
    }
}
