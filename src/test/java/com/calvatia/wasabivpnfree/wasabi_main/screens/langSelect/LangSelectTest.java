/*
 * Opens the language selection screen under Robolectric. The tests check that its toolbar acts as
 * the action bar with an up arrow, that opening it logs a screen_language analytics event, and
 * that the up arrow both finishes the screen and starts WasabiConnectActivity.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.langSelect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;
import android.widget.Toolbar;

import com.calvatia.wasabivpnfree.R;
import com.calvatia.wasabivpnfree.wasabi_main.screens.connect.WasabiConnectActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LangSelectTest {

    @Test
    public void opensInjectedWithItsToolbarAndUpArrowAndLogsTheScreen() {
        LangSelect activity = Robolectric.buildActivity(LangSelect.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.langselecttoolbar);
        assertNotNull(toolbar.getNavigationIcon()); // the toolbar is the action bar and shows its up arrow
        // Each logged event is a pair whose first element is the event name.
        assertTrue(FirebaseAnalytics.getInstance(activity).getLoggedEvents().stream().anyMatch(e -> e.first.equals("screen_language")));
    }

    @Test
    public void upArrowClosesTheScreenAndReturnsToTheMainScreen() {
        LangSelect activity = Robolectric.buildActivity(LangSelect.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.langselecttoolbar);
        // The up arrow has no id here, so it is found as the toolbar's ImageButton child; every
        // such child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick(); // the up arrow
            }
        }
        assertTrue(activity.isFinishing());
        // Closing alone is not enough: the main screen must also be started explicitly.
        assertEquals(WasabiConnectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
