package com.calvatia.wasabivpnfree.wasabi_main.api;

import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;

public final class ApiServiceMembersInjector implements a.a_2<ApiService> {
    private final javax.a.a_2<AppComponent> storageProvider;

    public ApiServiceMembersInjector(javax.a.a_2<AppComponent> storageProvider) {
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    public static a.a_2<ApiService> create(javax.a.a_2<AppComponent> storageProvider) {
        return new ApiServiceMembersInjector(storageProvider);
    }

    @Override
    public void a(ApiService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.storage = storageProvider.b();
    }
}
