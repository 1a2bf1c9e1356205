/*
 * Builds AdsManager for the dependency graph: get runs the constructor with the Context from its
 * provider, then passes the new object through the members injector, which fills the field the
 * constructor cannot take.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * A {@link Factory} implementation for {@link AdsManager}.
 *
 */
public final class AdsManagerFactory implements Factory<AdsManager> {
    private final MembersInjector<AdsManager> membersInjector;

    private final Provider<Context> contextProvider;

    public AdsManagerFactory(
            MembersInjector<AdsManager> membersInjector, Provider<Context> contextProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<AdsManager> create(
            MembersInjector<AdsManager> membersInjector, Provider<Context> contextProvider) {
        return new AdsManagerFactory(membersInjector, contextProvider);
    }

    @Override
    public AdsManager get() {
        // Injection runs only after the constructor returns, so the constructor body sees
        // appComponent as null and must not rely on it.
        return MembersInjectors.injectMembers(
                membersInjector, new AdsManager(contextProvider.get()));
    }
}
