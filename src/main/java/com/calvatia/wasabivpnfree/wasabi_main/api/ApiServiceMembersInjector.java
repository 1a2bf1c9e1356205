/*
 * Dagger members injector that sets the package-private appComponent field on an already built
 * ApiService, reading the provider again on every injection.
 */
package com.calvatia.wasabivpnfree.wasabi_main.api;

import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;

public final class ApiServiceMembersInjector implements dagger.MembersInjector<ApiService> {
    private final javax.inject.Provider<AppComponent> appComponentProvider;

    public ApiServiceMembersInjector(javax.inject.Provider<AppComponent> appComponentProvider) {
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
    }

    public static dagger.MembersInjector<ApiService> create(javax.inject.Provider<AppComponent> appComponentProvider) {
        return new ApiServiceMembersInjector(appComponentProvider);
    }

    @Override
    public void injectMembers(ApiService instance) {
        // A null instance fails with a NullPointerException carrying a fixed message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.appComponent = appComponentProvider.get();
    }
}
