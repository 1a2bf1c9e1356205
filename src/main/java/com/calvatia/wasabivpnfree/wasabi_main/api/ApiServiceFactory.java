/*
 * Dagger factory that builds an ApiService from a SessionState and a ManagedChannel taken from
 * providers, then fills its remaining field through the members injector. Each get() asks the
 * providers again and returns a new ApiService. Injection runs after the constructor, so
 * appComponent is still unset while the constructor runs.
 */
package com.calvatia.wasabivpnfree.wasabi_main.api;

import io.grpc.ManagedChannel;

public final class ApiServiceFactory implements dagger.internal.Factory<ApiService> {
    private final dagger.MembersInjector<ApiService> membersInjector;
    private final javax.inject.Provider<SessionState> sessionProvider;
    private final javax.inject.Provider<ManagedChannel> channelProvider;

    public ApiServiceFactory(dagger.MembersInjector<ApiService> membersInjector,
                             javax.inject.Provider<SessionState> sessionProvider,
                             javax.inject.Provider<ManagedChannel> channelProvider) {
        // These assert checks run only when assertions are enabled; otherwise null arguments are
        // stored as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert channelProvider != null;
        this.channelProvider = channelProvider;
    }

    @Override
    public ApiService get() {
        return provideApiService();
    }

    public static dagger.internal.Factory<ApiService> create(dagger.MembersInjector<ApiService> membersInjector,
                                         javax.inject.Provider<SessionState> sessionProvider, javax.inject.Provider<ManagedChannel> channelProvider) {
        return new ApiServiceFactory(membersInjector, sessionProvider, channelProvider);
    }

    public ApiService provideApiService() {
        // Construction first, then injection; reversing this is impossible because the injector
        // needs the instance.
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector, new ApiService(sessionProvider.get(), channelProvider.get()));
    }
}
