/*
 * Factory that hands out the ServerUrlStore module itself through self(). Every get therefore
 * returns that one instance, along with any context it has saved.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServerUrlStoreProvider implements Factory<ServerUrlStore> {
    private final ServerUrlStore module;

    public ServerUrlStoreProvider(ServerUrlStore module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<ServerUrlStore> create(ServerUrlStore module) {
        return new ServerUrlStoreProvider(module);
    }

    @Override
    public ServerUrlStore get() {
        // Because self returns this, the null check cannot fail here.
        return Preconditions.checkNotNull(
                module.self(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
