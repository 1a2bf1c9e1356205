package com.calvatia.wasabivpnfree.wasabi_main.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServerUrlProvider implements Factory<String> {
    /**
     * Each get() calls initServerUrl, which also stores the context that setServerUrl and
     * getServerUrl rely on.
     */
    private final ServerUrlStore module;
    private final Provider<Context> context;

    public ServerUrlProvider(ServerUrlStore module, Provider<Context> context) {
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
    }

    public static Factory<String> create(ServerUrlStore module, Provider<Context> context) {
        return new ServerUrlProvider(module, context);
    }

    @Override
    public String get() {
        // A stored URL, or the non-null default, is returned. The null check only guards a stored
        // null.
        return Preconditions.checkNotNull(
                module.initServerUrl(context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
