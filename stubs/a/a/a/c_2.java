// Short name for dagger-android-support's DaggerAppCompatActivity_MembersInjector: a is injectSupportFragmentInjector, b is injectFrameworkFragmentInjector.
package a.a.a;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class c_2 {

    private c_2() {
    }

    public static void a(
            DaggerAppCompatActivity instance,
            Provider<? extends DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                instance, supportFragmentInjectorProvider);
    }

    public static void b(
            DaggerAppCompatActivity instance,
            Provider<? extends DispatchingAndroidInjector<android.app.Fragment>>
                    frameworkFragmentInjectorProvider) {
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                instance, frameworkFragmentInjectorProvider);
    }
}
