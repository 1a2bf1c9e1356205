package com.calvatia.wasabivpnfree.wasabi_main.api;

import io.grpc.ManagedChannel;

import javax.net.ssl.SSLSocketFactory;

public final class GrpcChannelFactory implements a.b.c_2<ManagedChannel> {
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
    public ManagedChannel b() {
        return provideChannel();
    }

    public static a.b.c_2<ManagedChannel> create(GrpcChannelProvider module,
                                     javax.a.a_2<SSLSocketFactory> sslSocketFactoryProvider, javax.a.a_2<String> hostProvider) {
        return new GrpcChannelFactory(module, sslSocketFactoryProvider, hostProvider);
    }

    public ManagedChannel provideChannel() {
        return a.b.g.a(module.createChannel(sslSocketFactoryProvider.b(), hostProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
