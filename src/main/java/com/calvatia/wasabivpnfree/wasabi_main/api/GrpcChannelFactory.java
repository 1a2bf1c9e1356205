package com.calvatia.wasabivpnfree.wasabi_main.api;

import io.grpc.aj;

import javax.net.ssl.SSLSocketFactory;

public final class GrpcChannelFactory implements a.b.c_2<aj> {
    private final GrpcChannelProvider module;

    private final javax.a.a_2<SSLSocketFactory> sslSocketFactoryProvider;

    private final javax.a.a_2<String> hostProvider;

    public GrpcChannelFactory(GrpcChannelProvider module,
                              javax.a.a_2<SSLSocketFactory> sslSocketFactoryProvider,
                              javax.a.a_2<String> hostProvider) {
        assert module != null;
        this.module = module;
        assert sslSocketFactoryProvider != null;
        this.sslSocketFactoryProvider = sslSocketFactoryProvider;
        assert hostProvider != null;
        this.hostProvider = hostProvider;
    }

    @Override
    public aj b() {
        return provideChannel();
    }

    public static a.b.c_2<aj> create(GrpcChannelProvider module,
                                     javax.a.a_2<SSLSocketFactory> sslSocketFactoryProvider, javax.a.a_2<String> hostProvider) {
        return new GrpcChannelFactory(module, sslSocketFactoryProvider, hostProvider);
    }

    public aj provideChannel() {
        return a.b.g.a(module.createChannel(sslSocketFactoryProvider.b(), hostProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
