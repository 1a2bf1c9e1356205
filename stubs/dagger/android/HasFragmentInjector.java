// Stand-in for dagger-android's HasFragmentInjector (AAR only): the holder that AndroidInjection asks for the android.app.Fragment injector.
package dagger.android;

import android.app.Fragment;

public interface HasFragmentInjector {

    AndroidInjector<Fragment> fragmentInjector();
}
