/*
 * Dagger factory that asks GrpcChannelProvider to build the SSLSocketFactory from the Context its
 * provider supplies. createSslSocketFactory returns null when the certificate cannot be loaded.
 * provideSslSocketFactory turns that null into a NullPointerException with a fixed message, so the
 * failure surfaces here instead of as a null handed on.
 */
package com.calvatia.wasabivpnfree.wasabi_main.api;

import android.content.Context;

import javax.net.ssl.SSLSocketFactory;

public final class SslSocketFactoryFactory implements dagger.internal.Factory<SSLSocketFactory> {
    private final GrpcChannelProvider module;

    private final javax.inject.Provider<Context> contextProvider;

    public SslSocketFactoryFactory(GrpcChannelProvider module,
                                   javax.inject.Provider<Context> contextProvider) {
        // These assert checks run only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public SSLSocketFactory get() {
        return provideSslSocketFactory();
    }

    public static dagger.internal.Factory<SSLSocketFactory> create(GrpcChannelProvider module,
                                                   javax.inject.Provider<Context> contextProvider) {
        return new SslSocketFactoryFactory(module, contextProvider);
    }

    public SSLSocketFactory provideSslSocketFactory() {
        // The Context provider is queried and a new socket factory is built on every call.
        return dagger.internal.Preconditions.checkNotNull(module.createSslSocketFactory(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
