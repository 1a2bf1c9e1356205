package com.calvatia.wasabivpnfree.wasabi_main.api;

import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;

public final class ApiServiceMembersInjector implements dagger.MembersInjector<ApiService> {
    private final javax.inject.Provider<AppComponent> storageProvider;

    public ApiServiceMembersInjector(javax.inject.Provider<AppComponent> storageProvider) {
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    public static dagger.MembersInjector<ApiService> create(javax.inject.Provider<AppComponent> storageProvider) {
        return new ApiServiceMembersInjector(storageProvider);
    }

    @Override
    public void injectMembers(ApiService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.storage = storageProvider.get();
    }
}
