/*
 * Creates AnalyticsTracker for the dependency graph: get pulls a Context and an Application from
 * their providers, runs the constructor, then hands the new object to the members injector, which
 * sets appComponent before it is returned.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import android.app.Application;
import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * A {@link Factory} implementation for {@link AnalyticsTracker}.
 *
 */
public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
    /**
     * Sets the package-private appComponent field once the constructor has returned.
     */
    private final MembersInjector<AnalyticsTracker> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<Application> applicationProvider;

    public AnalyticsTrackerFactory(
            MembersInjector<AnalyticsTracker> membersInjector,
            Provider<Context> contextProvider,
            Provider<Application> applicationProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static Factory<AnalyticsTracker> create(
            MembersInjector<AnalyticsTracker> membersInjector,
            Provider<Context> contextProvider,
            Provider<Application> applicationProvider) {
        return new AnalyticsTrackerFactory(membersInjector, contextProvider, applicationProvider);
    }

    @Override
    public AnalyticsTracker get() {
        // Context comes first and Application second, matching the constructor; since injection
        // follows construction, the constructor must not use appComponent.
        return MembersInjectors.injectMembers(
                membersInjector,
                new AnalyticsTracker(contextProvider.get(), applicationProvider.get()));
    }
}
