/*
 * Runs the test activity's full startup and checks that the view with id wasabiTestWebView is a
 * WebView.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens;

import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.calvatia.wasabivpnfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WasabiTestingActivityTest {

    @Test
    public void opensWithItsWebView() {
        WasabiTestingActivity activity = Robolectric.buildActivity(WasabiTestingActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.wasabiTestWebView) instanceof WebView);
    }
}
