package com.calvatia.wasabivpnfree.wasabi_main.api;

import io.grpc.ManagedChannel;

public final class ApiServiceFactory implements a.b.c_2<ApiService> {
    private final a.a_2<ApiService> membersInjector;
    private final javax.a.a_2<SessionState> sessionProvider;
    private final javax.a.a_2<ManagedChannel> channelProvider;

    public ApiServiceFactory(a.a_2<ApiService> membersInjector,
                             javax.a.a_2<SessionState> sessionProvider,
                             javax.a.a_2<ManagedChannel> channelProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert channelProvider != null;
        this.channelProvider = channelProvider;
    }

    @Override
    public ApiService b() {
        return provideApiService();
    }

    public static a.b.c_2<ApiService> create(a.a_2<ApiService> membersInjector,
                                         javax.a.a_2<SessionState> sessionProvider, javax.a.a_2<ManagedChannel> channelProvider) {
        return new ApiServiceFactory(membersInjector, sessionProvider, channelProvider);
    }

    public ApiService provideApiService() {
        return a.b.f_2.a(
                membersInjector, new ApiService(sessionProvider.b(), channelProvider.b()));
    }
}
