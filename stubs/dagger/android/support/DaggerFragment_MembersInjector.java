// Stand-in for dagger-android-support's DaggerFragment_MembersInjector (AAR only): sets DaggerFragment's child-fragment injector.
package dagger.android.support;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DaggerFragment_MembersInjector {

    private DaggerFragment_MembersInjector() {
    }

    public static void injectChildFragmentInjector(
            DaggerFragment instance,
            Provider<? extends DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        instance.childFragmentInjector = childFragmentInjectorProvider.get();
    }
}
