/*
 * Starts the about screen and checks the toolbar title, that the logo's first style span covers
 * exactly "VPN", and the version text. It then clicks the terms and privacy texts. Each click
 * starts InfoActivity with INFO_TYPE 1 and 2 respectively, and a "screen_about" analytics event
 * must have been logged.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.calvatia.wasabivpnfree.wasabi_main.screens.info.InfoActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WasabiActivityAboutTest {

    @Test
    public void showsTheVersionAndOpensTermsAndPrivacy() {
        WasabiActivityAbout activity = Robolectric.buildActivity(WasabiActivityAbout.class).setup().get();
        assertEquals("About", activity.toolbar.getTitle().toString());
        Spanned logo = (Spanned) activity.mLogoText.getText();
        // Only the first StyleSpan in the logo text is checked, and its style is not compared; its
        // range must be exactly "VPN".
        StyleSpan bold = logo.getSpans(0, logo.length(), StyleSpan.class)[0];
        assertEquals("VPN", logo.subSequence(logo.getSpanStart(bold), logo.getSpanEnd(bold)).toString());
        assertEquals("Version 1.0", activity.mVersionText.getText().toString());

        activity.mTOCText.performClick();
        // getNextStartedActivity() removes the intent it returns, so each click's intent is read
        // once, in order; the default 0 makes a missing extra fail.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("INFO_TYPE", 0));
        activity.mPPText.performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(2, privacy.getIntExtra("INFO_TYPE", 0));
        assertTrue(FirebaseAnalytics.getInstance(activity).getLoggedEvents().stream().anyMatch(e -> e.first.equals("screen_about")));
    }
}
