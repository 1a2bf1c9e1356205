// Stand-in for dagger-android's AndroidInjection (AAR only): injects an activity through its Application's activity injector.
package dagger.android;

import android.app.Activity;
import android.app.Application;

import dagger.internal.Preconditions;

public final class AndroidInjection {

    private AndroidInjection() {
    }

    public static void inject(Activity activity) {
        Preconditions.checkNotNull(activity, "activity");
        Application application = activity.getApplication();
        if (!(application instanceof HasActivityInjector)) {
            throw new RuntimeException(application.getClass().getCanonicalName()
                    + " does not implement " + HasActivityInjector.class.getCanonicalName());
        }
        AndroidInjector<Activity> activityInjector =
                ((HasActivityInjector) application).activityInjector();
        Preconditions.checkNotNull(activityInjector, "%s.activityInjector() returned null",
                application.getClass().getCanonicalName());
        activityInjector.inject(activity);
    }
}
