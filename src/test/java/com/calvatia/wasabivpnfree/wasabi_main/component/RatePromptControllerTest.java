/*
 * Gets the rate-prompt controller from the app's component and calls it on the test activity 30
 * times, without the backend. The first 29 calls show nothing, and the thirtieth opens an alert
 * dialog. The test then clicks the negative button and checks that the last two analytics events
 * are "shown" followed by "pressed", with the answer false.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;

import com.calvatia.wasabivpnfree.BackendTestBase;
import com.calvatia.wasabivpnfree.wasabi_main.screens.WasabiTestingActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RatePromptControllerTest {

    @Test
    public void promptShowsOnTheThirtiethLaunchAndLogsTheAnswer() {
        WasabiTestingActivity activity = Robolectric.buildActivity(WasabiTestingActivity.class).setup().get();
        RatePromptController prompt = BackendTestBase.component().getRatePrompt();
        // Calls 1 to 29 all stay below the point where the prompt appears.
        for (int launch = 1; launch < 30; launch++) {
            prompt.showRatePrompt(activity);
        }
        // getLatestDialog() is null only if no dialog has been shown during this test.
        assertNull(ShadowAlertDialog.getLatestDialog());

        prompt.showRatePrompt(activity);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs any posted work from the click handler before the logged events are read.
        ShadowLooper.idleMainLooper();

        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(activity).getLoggedEvents();
        // Reads the events from the end, so earlier events such as screen logs do not matter; the
        // order must be shown, then pressed.
        assertEquals("rateapp_popup_shown", events.get(events.size() - 2).first);
        assertEquals("rateapp_popup_pressed", events.get(events.size() - 1).first);
        assertFalse(events.get(events.size() - 1).second.getBoolean("answer"));
    }
}
