// Short names for dagger-android's AndroidInjector (a(T) is inject), its Builder (a_2: a(T) is seedInstance, b() is build) and its Factory (b_3).
package a.a;

import dagger.android.AndroidInjector;

public interface b_2<T> extends AndroidInjector<T> {

    void a(T instance);

    @Override
    default void inject(T instance) {
        a(instance);
    }

    interface b_3<T> extends AndroidInjector.Factory<T> {
    }

    abstract class a_2<T> extends AndroidInjector.Builder<T> implements b_3<T> {

        public abstract void a(T instance);

        public abstract b_2<T> b();

        @Override
        public void seedInstance(T instance) {
            a(instance);
        }

        @Override
        public AndroidInjector<T> build() {
            return b();
        }
    }
}
