package com.calvatia.wasabivpnfree.wasabi_main.screens.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    private static InfoActivity open(Intent intent) {
        return Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTermsByExtraAlsoWhenRecreatedAndPrivacyByDataUriAndCloses() {
        ActivityController<InfoActivity> screen = Robolectric.buildActivity(InfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class).putExtra("INFO_TYPE", 1)).setup();
        assertEquals("https://app.example/terms.html", shadowOf(screen.get().mWebView).getLastLoadedUrl());
        // recreate builds a new activity from the same intent, so the URL has to be chosen again
        // from that intent and loaded into the new web view.
        InfoActivity terms = screen.recreate().get(); // as on rotation
        assertEquals("https://app.example/terms.html", shadowOf(terms.mWebView).getLastLoadedUrl());
        assertEquals("Terms and conditions", terms.toolbar.getTitle().toString());
        shadowOf(terms).clickMenuItem(android.R.id.home);
        assertTrue(terms.isFinishing());

        // Here no extra is given: the page comes only from the last path segment of the VIEW URI.
        InfoActivity privacy = open(new Intent(Intent.ACTION_VIEW, Uri.parse("wasabivpnfree://info/privacy")));
        assertEquals("https://app.example/privacy.html", shadowOf(privacy.mWebView).getLastLoadedUrl());
        assertEquals("Privacy policy", privacy.toolbar.getTitle().toString());
        privacy.onBackPressed();
        assertTrue(privacy.isFinishing());
    }
}
