/*
 * Tests the auth screen against the backend from BackendTestBase. start walks the location
 * permission request that the screen makes at launch, and logIn fills the login form and clicks
 * the button. The tests cover what a successful login leaves behind (credentials, the VPN profile,
 * servers, analytics), the input checks made before sending, how server error codes map to
 * messages, moving between the forms with back, and the hidden server override reached by holding
 * the logo. awaitMainScreen and snackbar poll or read the outcome.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.calvatia.wasabivpnfree.BackendTestBase;
import com.calvatia.wasabivpnfree.R;
import com.calvatia.wasabivpnfree.core.ProfileManager;
import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;
import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponentImpl;
import com.calvatia.wasabivpnfree.wasabi_main.screens.connect.WasabiConnectActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthScreenTest extends BackendTestBase {

    /**
     * Both location permissions, in the order passed to the permission result.
     */
    private static final String[] LOCATION = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * Launches the screen and answers its location request as the system does: the dialog pauses
     * the screen, the answer arrives, then the screen resumes.
     */
    private static AuthScreenActivity start() {
        ActivityController<AuthScreenActivity> controller = Robolectric.buildActivity(AuthScreenActivity.class).setup();
        Intent request = shadowOf(controller.get()).getNextStartedActivity();
        // The first activity the screen starts is the system permission request, which proves the
        // request was made at launch.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        // The permissions are granted before the result is delivered, so a later permission check
        // by the screen agrees with the granted result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // Pausing first mirrors the system, where the permission dialog covers the screen before
        // the answer comes.
        controller.pause();
        // 123 is the request code handed back to the screen's result handler.
        controller.get().onRequestPermissionsResult(123, LOCATION,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        return controller.resume().get();
    }

    private static void logIn(AuthScreenActivity activity, String email, String password) {
        ((TextView) activity.findViewById(R.id.wasabiRegEmail)).setText(email);
        ((TextView) activity.findViewById(R.id.wasabiRegPassword)).setText(password);
        activity.findViewById(R.id.wasabiUserLoginBtn).performClick();
    }

    private static String snackbar(AuthScreenActivity activity) {
        TextView text = activity.findViewById(R.id.snackbar_text);
        // Returns null until a snackbar has been shown.
        return text == null ? null : text.getText().toString();
    }

    private static void awaitMainScreen(AuthScreenActivity activity) {
        // A one-element array lets the polling lambda store the intent, since captured locals must
        // be effectively final.
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the started intents in order, so each poll moves on to
        // the next one.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(WasabiConnectActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void loginImportsProfileAndOpensMainScreenAlsoAtNextStart() {
        String email = "login.main@example.com";
        AppComponent component = component();
        // The account has to exist before the screen can log into it.
        await(component.getApiService().register(email, PASSWORD, "robolectric", "undefined"));
        AuthScreenActivity activity = start();
        logIn(activity, email, PASSWORD);
        awaitMainScreen(activity);
        // The password is not kept in the activity's own preferences.
        assertFalse(activity.getPreferences(Context.MODE_PRIVATE).contains("wasabiPass"));

        assertEquals(email, component.getCredentialsStore().getCredentials().getLogin());
        assertTrue(component.getCredentialsStore().getCredentials().isComplete());
        // Logging in imports a VPN profile named wasabi whose config contains the account's
        // e-mail.
        assertTrue(ProfileManager.getInstance(activity).getProfileByName("wasabi").config.contains(email));
        assertFalse(component.getApiService().getSession().getServers().isEmpty());
        assertNotNull(FirebaseAnalytics.getInstance(activity).getUserId());
        assertTrue(FirebaseAnalytics.getInstance(activity).getLoggedEvents().stream()
                .anyMatch(event -> event.first.equals("geo_restriction") && event.second.getBoolean("accepted")));

        // A fresh start with the saved credentials goes straight to the main screen, without the
        // form.
        awaitMainScreen(start());
    }

    @Test
    public void loginChecksInputBeforeSending() {
        AuthScreenActivity activity = start();
        // "ab" is refused as an e-mail, while "abc" passes, so the e-mail check needs at least 3
        // characters.
        logIn(activity, "ab", PASSWORD);
        assertEquals(activity.getString(R.string.please_enter_your_email), snackbar(activity));
        // A 7-character password is refused, so the password needs at least 8.
        logIn(activity, "abc", "1234567");
        assertEquals(activity.getString(R.string.password_length_symbols), snackbar(activity));
        // Nothing was sent: sending marks the button busy (not clickable) until the answer.
        assertTrue(activity.findViewById(R.id.wasabiUserLoginBtn).isClickable());
    }

    @Test
    public void wrongPasswordShowsAppMessageAndSavesNothing() {
        String email = "login.wrong@example.com";
        await(component().getApiService().register(email, PASSWORD, "robolectric", "undefined"));
        AuthScreenActivity activity = start();
        logIn(activity, email, "wrong-password");
        String expected = activity.getString(R.string.invalid_email_or_password);
        waitFor(() -> expected.equals(snackbar(activity)));
        // After a failed login no complete credentials and no profile are stored, and nothing is
        // started.
        assertFalse(component().getCredentialsStore().getCredentials().isComplete());
        assertNull(ProfileManager.getInstance(activity).getProfileByName("wasabi"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void serverCodesOneToThreeShowAppStringsOthersTheServerText() {
        AuthScreenActivity activity = start();
        LoginPresenter presenter = (LoginPresenter) activity.presenter;
        // Code 1 maps to server_error and code 2 to invalid_email, whatever text the server sends;
        // code 4 shows the server's own text.
        presenter.showError(1, "internal");
        assertEquals(activity.getString(R.string.server_error), snackbar(activity));
        presenter.showError(2, "bad address");
        assertEquals(activity.getString(R.string.invalid_email), snackbar(activity));
        presenter.showError(4, "Quota exceeded");
        assertEquals("Quota exceeded", snackbar(activity));
    }

    @Test
    public void formsSwitchThroughBusAndBackTwiceLeaves() {
        AuthScreenActivity activity = start();
        // On the login form this link opens the register form.
        activity.findViewById(R.id.wasabiGoToLogin).performClick();
        // Idling runs the pending fragment transaction, so the new form is attached before it is
        // looked up.
        ShadowLooper.idleMainLooper();
        AuthScreenFragmentRegister register = (AuthScreenFragmentRegister)
                activity.getSupportFragmentManager().findFragmentById(R.id.auth_screen_content);
        // All forms share the activity's presenter, so results from any form reach the same
        // object.
        assertSame(activity.presenter, register.presenter);

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.wasabiPasswordRestore).performClick();
        ShadowLooper.idleMainLooper();
        AuthScreenFragmentReset reset = (AuthScreenFragmentReset)
                activity.getSupportFragmentManager().findFragmentById(R.id.auth_screen_content);
        assertSame(activity.presenter, reset.presenter);

        // Back from a sub-form returns to the login form instead of leaving.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.auth_screen_content) instanceof AuthScreenFragmentLogin);
        // On the login form the first back only shows the hint.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.press_back_again_to_exit), snackbar(activity));
        // The second back counts only within 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Because 2 s have passed, this back counts as a new first press; the immediate press
        // after it then finishes the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void holdingLogoNineSecondsOverridesServerForNextStart() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences settings = context.getSharedPreferences("wasabi.openvpn.defaultserver8", Context.MODE_PRIVATE);
        // The real backend address is saved first so the dialog can restore it at the end.
        String backend = settings.getString("serverUrl", null);
        // An address that cannot be reached is saved, so that the dialog's prefill can be
        // recognised.
        settings.edit().putString("serverUrl", "localhost:1").commit();
        AuthScreenActivity activity = start();

        long now = SystemClock.uptimeMillis();
        // Holding for 8 s and then releasing opens no dialog, even after 2 s more, so a shorter
        // hold is not enough.
        activity.logo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        activity.logo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        activity.logo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // A 9 s hold with no release opens the dialog, prefilled with the saved address.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        assertEquals("localhost:1", input.getText().toString());
        // Writing back the saved address leaves the next start able to reach the backend.
        input.setText(backend);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.debug_unload_app), ShadowToast.getTextOfLatestToast());

        // The next start builds its graph as the application does, and reaches the saved server.
        AppComponent next = AppComponentImpl.builder().withApplication(RuntimeEnvironment.getApplication()).build();
        // Code 0 from register shows that the rebuilt graph used the address just saved.
        assertEquals(0, await(next.getApiService().register("override@example.com", PASSWORD, "robolectric", "undefined")).getCode());
    }
}
