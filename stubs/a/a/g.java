// Short name for dagger-android's DispatchingAndroidInjector.
package a.a;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

import javax.inject.Provider;

public final class g<T> extends DispatchingAndroidInjector<T> {

    g(Map<Class<? extends T>, Provider<AndroidInjector.Factory<? extends T>>> injectorFactories) {
        super(injectorFactories);
    }
}
