// Stand-in for dagger-android-support's DaggerAppCompatActivity_MembersInjector (AAR only): sets DaggerAppCompatActivity's two fragment injectors.
package dagger.android.support;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DaggerAppCompatActivity_MembersInjector {

    private DaggerAppCompatActivity_MembersInjector() {
    }

    public static void injectSupportFragmentInjector(
            DaggerAppCompatActivity instance,
            Provider<? extends DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        instance.supportFragmentInjector = supportFragmentInjectorProvider.get();
    }

    public static void injectFrameworkFragmentInjector(
            DaggerAppCompatActivity instance,
            Provider<? extends DispatchingAndroidInjector<android.app.Fragment>>
                    frameworkFragmentInjectorProvider) {
        instance.frameworkFragmentInjector = frameworkFragmentInjectorProvider.get();
    }
}
