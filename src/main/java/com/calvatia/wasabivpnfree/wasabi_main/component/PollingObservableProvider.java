package com.calvatia.wasabivpnfree.wasabi_main.component;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * A {@link PollingObservableProvider} that augments the instances obtained via injection.
 */
public final class PollingObservableProvider implements Factory<PollingServerObservable> {
    /**
     * Reused for every instance that get() builds.
     */
    private final MembersInjector<PollingServerObservable> membersInjector;

    public PollingObservableProvider(MembersInjector<PollingServerObservable> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory<PollingServerObservable> create(MembersInjector<PollingServerObservable> membersInjector) {
        return new PollingObservableProvider(membersInjector);
    }

    @Override
    public PollingServerObservable get() {
        // Always a new instance. appComponent is injected before return, because the constructor's
        // chain reads it only later.
        return MembersInjectors.injectMembers(membersInjector, new PollingServerObservable());
    }
}
