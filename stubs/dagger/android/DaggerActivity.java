// Stand-in for dagger-android's DaggerActivity (AAR only): an Activity that injects itself before super.onCreate and keeps its android.app.Fragment injector.
package dagger.android;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

public abstract class DaggerActivity extends Activity {
    /**
     * Never handed out here; the library's DaggerActivity returns it from fragmentInjector().
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
}
