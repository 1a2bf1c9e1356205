// Stand-in for dagger-android-support's DaggerAppCompatActivity (AAR only): an AppCompatActivity that injects itself before super.onCreate, hands out its support-fragment injector and keeps its android.app.Fragment one.
package dagger.android.support;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class DaggerAppCompatActivity extends AppCompatActivity
        implements HasSupportFragmentInjector {
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    /**
     * Never handed out here; the library's DaggerAppCompatActivity returns it from
     * fragmentInjector().
     */
    DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }
}
