/*
 * Supplies AdsManager's appComponent after the factory has called the constructor, reading the
 * provider afresh on each injectMembers call.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link AdsManager}.
 *
 */
public final class AdsManagerMembersInjector implements MembersInjector<AdsManager> {
    private final Provider<AppComponent> appComponentProvider;

    public AdsManagerMembersInjector(Provider<AppComponent> appComponentProvider) {
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
    }

    public static MembersInjector<AdsManager> create(
            Provider<AppComponent> appComponentProvider) {
        return new AdsManagerMembersInjector(appComponentProvider);
    }

    @Override
    public void injectMembers(AdsManager instance) {
        // Fails fast on a null target with NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Direct field write; it works because the field is package-private and this class shares
        // its package.
        instance.appComponent = appComponentProvider.get();
    }
}
