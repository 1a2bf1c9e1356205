// Short name for dagger.MembersInjector (served jar): a(T) is injectMembers(T); injectMembers hands on to a.
package a;

import dagger.MembersInjector;

public interface a_2<T> extends MembersInjector<T> {

    void a(T instance);

    @Override
    default void injectMembers(T instance) {
        a(instance);
    }
}
