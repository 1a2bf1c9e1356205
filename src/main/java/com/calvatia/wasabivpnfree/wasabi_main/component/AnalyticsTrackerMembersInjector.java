/*
 * Sets AnalyticsTracker's appComponent after the factory has built the tracker, taking a value
 * from the provider on every injectMembers call.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link AnalyticsTracker}.
 *
 */
public final class AnalyticsTrackerMembersInjector implements MembersInjector<AnalyticsTracker> {
    private final Provider<AppComponent> appComponentProvider;

    public AnalyticsTrackerMembersInjector(Provider<AppComponent> appComponentProvider) {
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
    }

    public static MembersInjector<AnalyticsTracker> create(
            Provider<AppComponent> appComponentProvider) {
        return new AnalyticsTrackerMembersInjector(appComponentProvider);
    }

    @Override
    public void injectMembers(AnalyticsTracker instance) {
        // A null target fails fast with NullPointerException rather than being ignored.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.appComponent = appComponentProvider.get();
    }
}
