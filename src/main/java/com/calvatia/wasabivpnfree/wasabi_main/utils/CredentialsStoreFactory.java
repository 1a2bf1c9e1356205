/*
 * Supplies CredentialsStore instances for dependency injection. get() and
 * provideCredentialsStore() both build one from the Context that contextProvider returns at the
 * time of the call.
 */
package com.calvatia.wasabivpnfree.wasabi_main.utils;

import android.content.Context;

/**
 * Each get() call builds a new CredentialsStore; instances share the same preferences file.
 */
public final class CredentialsStoreFactory implements dagger.internal.Factory<CredentialsStore> {
    private final javax.inject.Provider<Context> contextProvider;

    public CredentialsStoreFactory(javax.inject.Provider<Context> contextProvider) {
        // Checked only with assertions enabled; otherwise a null provider shows up as a
        // NullPointerException on the first get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public CredentialsStore get() {
        return provideCredentialsStore();
    }

    public static dagger.internal.Factory<CredentialsStore> create(
            javax.inject.Provider<Context> contextProvider) {
        return new CredentialsStoreFactory(contextProvider);
    }

    public CredentialsStore provideCredentialsStore() {
        return new CredentialsStore(contextProvider.get());
    }
}
