// Stand-in for dagger-android-support's HasSupportFragmentInjector (AAR only): the holder that AndroidSupportInjection asks for the support-fragment injector.
package dagger.android.support;

import android.support.v4.app.Fragment;

import dagger.android.AndroidInjector;

public interface HasSupportFragmentInjector {

    AndroidInjector<Fragment> supportFragmentInjector();
}
