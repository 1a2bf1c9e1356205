package com.calvatia.wasabivpnfree.wasabi_main.api;

import android.content.Context;

import javax.net.ssl.SSLSocketFactory;

public final class SslSocketFactoryFactory implements a.b.c_2<SSLSocketFactory> {
    private final GrpcChannelProvider module;

    private final javax.a.a_2<Context> contextProvider;

    public SslSocketFactoryFactory(GrpcChannelProvider module,
                                   javax.a.a_2<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public SSLSocketFactory b() {
        return provideSslSocketFactory();
    }

    public static a.b.c_2<SSLSocketFactory> create(GrpcChannelProvider module,
                                                   javax.a.a_2<Context> contextProvider) {
        return new SslSocketFactoryFactory(module, contextProvider);
    }

    public SSLSocketFactory provideSslSocketFactory() {
        return a.b.g.a(module.createSslSocketFactory(contextProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
