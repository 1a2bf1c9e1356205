/*
 * Factory that builds a RatePromptController with its no-argument constructor and runs the given
 * members injector on it before handing it out.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * A {@link RatePromptControllerProvider} that augments the instances obtained via injection.
 */
public final class RatePromptControllerProvider implements Factory<RatePromptController> {
    private final MembersInjector<RatePromptController> membersInjector;

    public RatePromptControllerProvider(MembersInjector<RatePromptController> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory<RatePromptController> create(MembersInjector<RatePromptController> membersInjector) {
        return new RatePromptControllerProvider(membersInjector);
    }

    @Override
    public RatePromptController get() {
        // Each get returns a new instance, and the injector has already run on it, so callers
        // never receive an uninjected controller.
        return MembersInjectors.injectMembers(membersInjector, new RatePromptController());
    }
}
