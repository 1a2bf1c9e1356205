package com.calvatia.wasabivpnfree.wasabi_main.app;

import android.content.Context;

/**
 * Each b() call builds a new ConfigImporter; the component keeps one through DoubleCheck.
 */
public final class ConfigImporterFactory implements a.b.c_2<ConfigImporter> {
    private final javax.a.a_2<Context> contextProvider;

    public ConfigImporterFactory(javax.a.a_2<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ConfigImporter b() {
        return new ConfigImporter(contextProvider.b());
    }

    public static a.b.c_2<ConfigImporter> create(
            javax.a.a_2<Context> contextProvider) {
        return new ConfigImporterFactory(contextProvider);
    }
}
