/*
 * Sets the appComponent field of a RatePromptController from a provider. A factory calls it on
 * instances that the factory builds itself.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatePromptControllerMembersInjector implements MembersInjector<RatePromptController> {
    private final Provider<AppComponent> appComponentProvider;

    public RatePromptControllerMembersInjector(Provider<AppComponent> appComponentProvider) {
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
    }

    public static MembersInjector<RatePromptController> create(Provider<AppComponent> appComponentProvider) {
        return new RatePromptControllerMembersInjector(appComponentProvider);
    }

    @Override
    public void injectMembers(RatePromptController instance) {
        // A null target fails at once with a NullPointerException, so injection is never silently
        // skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider's get runs on every injection, not once at construction.
        instance.appComponent = appComponentProvider.get();
    }

}
