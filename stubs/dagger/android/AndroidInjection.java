// Stand-in for dagger-android's AndroidInjection (AAR only): injects an activity through its Application's activity injector, and an android.app.Fragment through the nearest HasFragmentInjector.
package dagger.android;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;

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

    public static void inject(Fragment fragment) {
        Preconditions.checkNotNull(fragment, "fragment");
        HasFragmentInjector hasFragmentInjector = findHasFragmentInjector(fragment);
        AndroidInjector<Fragment> fragmentInjector = hasFragmentInjector.fragmentInjector();
        Preconditions.checkNotNull(fragmentInjector, "%s.fragmentInjector() returned null",
                hasFragmentInjector.getClass().getCanonicalName());
        fragmentInjector.inject(fragment);
    }

    /** The nearest parent fragment, else the activity, else the application. */
    private static HasFragmentInjector findHasFragmentInjector(Fragment fragment) {
        Fragment parent = fragment;
        while ((parent = parent.getParentFragment()) != null) {
            if (parent instanceof HasFragmentInjector) {
                return (HasFragmentInjector) parent;
            }
        }
        Activity activity = fragment.getActivity();
        if (activity instanceof HasFragmentInjector) {
            return (HasFragmentInjector) activity;
        }
        if (activity != null && activity.getApplication() instanceof HasFragmentInjector) {
            return (HasFragmentInjector) activity.getApplication();
        }
        throw new IllegalArgumentException(
                "No injector was found for " + fragment.getClass().getCanonicalName());
    }
}
