// Stand-in for dagger-android's DaggerActivity_MembersInjector (AAR only): sets DaggerActivity's fragment injector.
package dagger.android;

import android.app.Fragment;

import javax.inject.Provider;

public final class DaggerActivity_MembersInjector {

    private DaggerActivity_MembersInjector() {
    }

    public static void injectFragmentInjector(
            DaggerActivity instance,
            Provider<? extends DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        instance.fragmentInjector = fragmentInjectorProvider.get();
    }
}
