// Short name for dagger.internal.MembersInjectors (served jar): a(injector, instance) is injectMembers(injector, instance).
package a.b;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class f_2 {

    private f_2() {
    }

    public static <T> T a(MembersInjector<T> injector, T instance) {
        return MembersInjectors.injectMembers(injector, instance);
    }
}
