// Short name for dagger.internal.InstanceFactory (served jar): a(instance) is create(instance).
package a.b;

import dagger.internal.InstanceFactory;

public final class d_2 {

    private d_2() {
    }

    public static <T> c_2<T> a(T instance) {
        return InstanceFactory.create(instance)::get;
    }
}
