// Short name for dagger-android-support's DaggerAppCompatActivity.
package a.a.a;

import dagger.android.support.DaggerAppCompatActivity;

public abstract class b_2 extends DaggerAppCompatActivity {
}
