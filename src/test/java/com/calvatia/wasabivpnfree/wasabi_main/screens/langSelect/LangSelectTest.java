package com.calvatia.wasabivpnfree.wasabi_main.screens.langSelect;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Toolbar;

import com.calvatia.wasabivpnfree.R;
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
        assertTrue(FirebaseAnalytics.getInstance(activity).getLoggedEvents().stream().anyMatch(e -> e.first.equals("screen_language")));
    }
}
