// Stand-in for dagger-android's HasActivityInjector (AAR only): the Application that AndroidInjection asks for the activity injector.
package dagger.android;

import android.app.Activity;

public interface HasActivityInjector {

    AndroidInjector<Activity> activityInjector();
}
