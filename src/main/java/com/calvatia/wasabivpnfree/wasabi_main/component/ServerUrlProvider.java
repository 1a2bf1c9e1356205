/*
 * Supplies the server URL string. It passes the context from contextProvider to
 * ServerUrlStore.initServerUrl, which reads the saved value from shared preferences or falls back
 * to the default.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServerUrlProvider implements Factory<String> {
    private final ServerUrlStore module;
    private final Provider<Context> contextProvider;

    public ServerUrlProvider(ServerUrlStore module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<String> create(ServerUrlStore module, Provider<Context> contextProvider) {
        return new ServerUrlProvider(module, contextProvider);
    }

    @Override
    public String get() {
        // Each get rereads the preferences and also stores the context in the module, which the
        // module's setter and getter need; a null result throws with the given message.
        return Preconditions.checkNotNull(
                module.initServerUrl(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
