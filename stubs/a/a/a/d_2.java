// Short name for dagger-android-support's DaggerFragment.
package a.a.a;

import dagger.android.support.DaggerFragment;

public abstract class d_2 extends DaggerFragment {
}
