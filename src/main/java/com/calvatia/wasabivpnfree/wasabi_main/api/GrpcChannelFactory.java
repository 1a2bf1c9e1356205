/*
 * Dagger factory for the gRPC ManagedChannel: it takes an SSLSocketFactory and a host string from
 * providers and passes them to GrpcChannelProvider.createChannel. createChannel returns null when
 * building fails, and this factory turns that null into a NullPointerException with a fixed
 * message instead of passing it on.
 */
package com.calvatia.wasabivpnfree.wasabi_main.api;

import io.grpc.ManagedChannel;

import javax.net.ssl.SSLSocketFactory;

public final class GrpcChannelFactory implements dagger.internal.Factory<ManagedChannel> {
    private final GrpcChannelProvider module;

    private final javax.inject.Provider<SSLSocketFactory> sslSocketFactoryProvider;

    private final javax.inject.Provider<String> hostProvider;

    public GrpcChannelFactory(GrpcChannelProvider module,
                              javax.inject.Provider<SSLSocketFactory> sslSocketFactoryProvider,
                              javax.inject.Provider<String> hostProvider) {
        assert module != null;
        this.module = module;
        assert sslSocketFactoryProvider != null;
        this.sslSocketFactoryProvider = sslSocketFactoryProvider;
        assert hostProvider != null;
        this.hostProvider = hostProvider;
    }

    @Override
    public ManagedChannel get() {
        return provideChannel();
    }

    public static dagger.internal.Factory<ManagedChannel> create(GrpcChannelProvider module,
                                     javax.inject.Provider<SSLSocketFactory> sslSocketFactoryProvider, javax.inject.Provider<String> hostProvider) {
        return new GrpcChannelFactory(module, sslSocketFactoryProvider, hostProvider);
    }

    public ManagedChannel provideChannel() {
        // Both providers are queried on every call, so each get() builds a new channel.
        return dagger.internal.Preconditions.checkNotNull(module.createChannel(sslSocketFactoryProvider.get(), hostProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
