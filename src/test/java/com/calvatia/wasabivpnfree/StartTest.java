/*
 * Confirms that the manifest's application class is running and that, with no credentials saved,
 * the auth screen hides its splash image and shows the login button once the main looper has
 * drained.
 */
package com.calvatia.wasabivpnfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calvatia.wasabivpnfree.core.ICSOpenVPNApplication;
import com.calvatia.wasabivpnfree.wasabi_main.screens.login.AuthScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends BackendTestBase {

    @Test
    public void launcherShowsLoginFormWhenNothingIsSaved() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ICSOpenVPNApplication);
        AuthScreenActivity activity = Robolectric.buildActivity(AuthScreenActivity.class).setup().get();
        // Lets any posted work that decides between the splash and the form run before visibility
        // is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.splashImage).getVisibility());
        assertNotNull(activity.findViewById(R.id.wasabiUserLoginBtn));
    }
}
