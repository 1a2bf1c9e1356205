/*
 * Shows the RateThisApp dialog and reports the outcome to AnalyticsTracker. The constructor
 * configures the library once; each showRatePrompt call sets the callbacks, calls the library's
 * onCreate, then shows the dialog only if the library decides it is due.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import android.app.Activity;

public class RatePromptController {
    AppComponent appComponent;

    public RatePromptController() {
        com.kobakei.ratethisapp.RateThisApp.init(new com.kobakei.ratethisapp.RateThisApp.Config(7, 30));
    }

    public void showRatePrompt(Activity activity) {
        // Replaced on every call, before onCreate and the show check; Cancel is logged as false,
        // the same as No.
        com.kobakei.ratethisapp.RateThisApp.setCallback(new com.kobakei.ratethisapp.RateThisApp.Callback() {
            @Override
            public void onYesClicked() {
                appComponent.getAnalytics().logRateAppAnswer(true);
            }

            @Override
            public void onNoClicked() {
                appComponent.getAnalytics().logRateAppAnswer(false);
            }

            @Override
            public void onCancelClicked() {
                appComponent.getAnalytics().logRateAppAnswer(false);
            }
        });

        com.kobakei.ratethisapp.RateThisApp.onCreate(activity);
        // The popup event is logged only when the library reports that it showed the dialog.
        if(com.kobakei.ratethisapp.RateThisApp.showRateDialogIfNeeded(activity)) {
            appComponent.getAnalytics().logRateAppPopupShown();
        }
    }
}
