package com.calvatia.wasabivpnfree.wasabi_main.component;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link PollingServerObservable}.
 *
 */

public final class StateMembersInjector implements MembersInjector<PollingServerObservable> {
    private final Provider<AppComponent> appComponentProvider;

    public StateMembersInjector(Provider<AppComponent> appComponentProvider) {
        // The assert runs only when assertions are enabled. Otherwise a null provider fails later,
        // in injectMembers.
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
    }

    public static MembersInjector<PollingServerObservable> create(
            Provider<AppComponent> appComponentProvider) {
        return new StateMembersInjector(appComponentProvider);
    }

    /**
     * Sets appComponent from the provider on every call. A null instance throws NullPointerException
     * instead of being skipped.
     */
    @Override
    public void injectMembers(PollingServerObservable instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.appComponent = appComponentProvider.get();
    }
}
