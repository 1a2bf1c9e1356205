// Short name for the rate prompt (stand-in com.kobakei.ratethisapp.RateThisApp): a(config) is init, a(callback) setCallback, a(activity) onCreate, b(activity) showRateDialogIfNeeded.
package com.d.a;

import android.app.Activity;

import com.kobakei.ratethisapp.RateThisApp;

public final class b_2 {

    private b_2() {
    }

    public static void a(b_3 config) {
        RateThisApp.init(config);
    }

    public static void a(a_2 callback) {
        RateThisApp.setCallback(callback);
    }

    public static void a(Activity activity) {
        RateThisApp.onCreate(activity);
    }

    public static boolean b(Activity activity) {
        return RateThisApp.showRateDialogIfNeeded(activity);
    }

    /** RateThisApp.Config */
    public static class b_3 extends RateThisApp.Config {
        public b_3(int installDays, int launchTimes) {
            super(installDays, launchTimes);
        }
    }

    /** RateThisApp.Callback: a() is onYesClicked, b() onNoClicked, c() onCancelClicked. */
    public interface a_2 extends RateThisApp.Callback {
        void a();

        void b();

        void c();

        @Override
        default void onYesClicked() {
            a();
        }

        @Override
        default void onNoClicked() {
            b();
        }

        @Override
        default void onCancelClicked() {
            c();
        }
    }
}
