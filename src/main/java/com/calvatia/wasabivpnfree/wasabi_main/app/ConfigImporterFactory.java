package com.calvatia.wasabivpnfree.wasabi_main.app;

import android.content.Context;

/**
 * Each get() call builds a new ConfigImporter; the component keeps one through DoubleCheck.
 */
public final class ConfigImporterFactory implements dagger.internal.Factory<ConfigImporter> {
    private final javax.inject.Provider<Context> contextProvider;

    public ConfigImporterFactory(javax.inject.Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ConfigImporter get() {
        return new ConfigImporter(contextProvider.get());
    }

    public static dagger.internal.Factory<ConfigImporter> create(
            javax.inject.Provider<Context> contextProvider) {
        return new ConfigImporterFactory(contextProvider);
    }
}
