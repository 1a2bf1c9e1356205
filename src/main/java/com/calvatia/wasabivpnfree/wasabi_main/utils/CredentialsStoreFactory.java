package com.calvatia.wasabivpnfree.wasabi_main.utils;

import android.content.Context;

/**
 * Each b() call builds a new CredentialsStore; instances share the same preferences file.
 */
public final class CredentialsStoreFactory implements a.b.c_2<CredentialsStore> {
    private final javax.a.a_2<Context> contextProvider;

    public CredentialsStoreFactory(javax.a.a_2<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public CredentialsStore b() {
        return provideCredentialsStore();
    }

    public static a.b.c_2<CredentialsStore> create(
            javax.a.a_2<Context> contextProvider) {
        return new CredentialsStoreFactory(contextProvider);
    }

    public CredentialsStore provideCredentialsStore() {
        // The Context is read from the provider at each call.
        return new CredentialsStore(contextProvider.b());
    }
}
