package com.calvatia.wasabivpnfree.wasabi_main.component;

import android.app.Activity;

/**
 * appComponent is injected after construction, so only showRatePrompt uses it.
 */
public class RatePromptController {
    AppComponent appComponent;

    public RatePromptController() {
        com.d.a.b_2.a(new com.d.a.b_2.b_3(7, 30));
    }

    public void showRatePrompt(Activity activity) {
        // One callback logs true and the other two log false.
        com.d.a.b_2.a(new com.d.a.b_2.a_2() {
            @Override
            public void a() {
                appComponent.getAnalytics().logRateAppAnswer(true);
            }

            @Override
            public void b() {
                appComponent.getAnalytics().logRateAppAnswer(false);
            }

            @Override
            public void c() {
                appComponent.getAnalytics().logRateAppAnswer(false);
            }
        });

        com.d.a.b_2.a(activity);
        // The shown event is logged only when this check returns true.
        if(com.d.a.b_2.b(activity)) {
            appComponent.getAnalytics().logRateAppPopupShown();
        }
    }
}
