// Short name for dagger-android-support's DaggerFragment_MembersInjector: a is injectChildFragmentInjector.
package a.a.a;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class e_2 {

    private e_2() {
    }

    public static void a(
            DaggerFragment instance,
            Provider<? extends DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
                instance, childFragmentInjectorProvider);
    }
}
