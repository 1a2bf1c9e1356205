/*
 * Drives the register and reset forms of the auth screen under Robolectric, each reached from a
 * link on the login form. The activity field is shared by every helper and is set by
 * openFromLogin, so each test calls that first. The tests fill a form, send it, and wait for the
 * snackbar text with shownMessage. Some then return to the login form through assertBackToLogin,
 * and one checks when the register button becomes enabled. Accounts that must already exist are
 * created with signIn before the screen opens.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calvatia.wasabivpnfree.BackendTestBase;
import com.calvatia.wasabivpnfree.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The register and reset forms, reached from the login form's links, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class RegisterResetTest extends BackendTestBase {

    /**
     * Set only by openFromLogin; every other helper reads it.
     */
    private AuthScreenActivity activity;

    /** Launches the login screen and taps one of its links (sign-up or forgot password). */
    private void openFromLogin(int link) {
        activity = Robolectric.buildActivity(AuthScreenActivity.class).setup().get();
        // Idling before the click lets the login form attach, and idling after it lets the chosen
        // form replace it.
        ShadowLooper.idleMainLooper();
        activity.findViewById(link).performClick();
        ShadowLooper.idleMainLooper();
    }

    private Object shownForm() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.auth_screen_content);
    }

    private void type(int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    private void fillRegisterForm(String email, String password, boolean terms) {
        type(R.id.wasabiRegEmail, email);
        type(R.id.wasabiRegPassword, password);
        ((CheckBox) activity.findViewById(R.id.wasabiTOSCheckBox)).setChecked(terms);
    }

    private String shownMessage() {
        // The answer is asynchronous, so the helper waits until a snackbar exists before reading
        // it.
        waitFor(() -> activity.findViewById(R.id.snackbar_text) != null);
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }

    private void assertBackToLogin() {
        // On the register and reset forms this same id leads back to the login form, while on the
        // login form it opens the register form.
        activity.findViewById(R.id.wasabiGoToLogin).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shownForm() instanceof AuthScreenFragmentLogin);
    }

    @Test
    public void registerSendsRegistrationAndShowsActivationSent() {
        openFromLogin(R.id.wasabiGoToLogin);
        assertTrue(shownForm() instanceof AuthScreenFragmentRegister);
        fillRegisterForm("register-ok@example.com", PASSWORD, true);
        activity.findViewById(R.id.wasabiResisterBtn).performClick();
        assertEquals(activity.getString(R.string.activation_email_sent), shownMessage());
    }

    @Test
    public void resetSendsResetPasswordAndShowsEmailSent() {
        // The account is created first so that the reset has an existing address to act on.
        signIn("reset-ok@example.com");
        openFromLogin(R.id.wasabiPasswordRestore);
        assertTrue(shownForm() instanceof AuthScreenFragmentReset);
        type(R.id.wasabiRegEmail, "reset-ok@example.com");
        activity.findViewById(R.id.wasabiResetBtn).performClick();
        assertEquals(activity.getString(R.string.reset_email_was_sent), shownMessage());
    }

    @Test
    public void registerButtonNeedsEightCharacterPasswordAndTermsTicked() {
        openFromLogin(R.id.wasabiGoToLogin);
        Button button = activity.findViewById(R.id.wasabiResisterBtn);
        TextView hint = activity.findViewById(R.id.passwordCheckText);
        int errorColor = activity.getResources().getColor(R.color.tosTextColor);
        int validColor = activity.getResources().getColor(R.color.wasabiBlack);
        // With an empty form the button starts disabled.
        assertFalse(button.isEnabled());

        // A 7-character password keeps the button disabled even with the terms ticked, and turns
        // the hint to the error colour.
        fillRegisterForm("rule@example.com", "1234567", true);
        assertFalse(button.isEnabled());
        assertEquals(errorColor, hint.getCurrentTextColor());

        // An 8-character password turns the hint to the valid colour but, with the terms unticked,
        // leaves the button disabled; the hint follows only the password.
        fillRegisterForm("rule@example.com", "12345678", false);
        assertFalse(button.isEnabled());
        assertEquals(validColor, hint.getCurrentTextColor());

        // The e-mail plays no part in the rule; the presenter's own check refuses it before sending.
        fillRegisterForm("ab", "12345678", true);
        assertTrue(button.isEnabled());
        button.performClick();
        assertEquals(activity.getString(R.string.please_enter_your_email), shownMessage());

        // The terms text carries its two links, which respond to taps.
        URLSpan[] links = ((Spanned) ((TextView) activity.findViewById(R.id.wasabiTOSTextView)).getText())
                .getSpans(0, Integer.MAX_VALUE, URLSpan.class);
        assertArrayEquals(new String[] {"wasabivpnfree://info/terms", "wasabivpnfree://info/privacy"},
                Arrays.stream(links).map(URLSpan::getURL).toArray());
    }

    @Test
    public void takenEmailShowsServerMessageThenLoginReturnsToLoginForm() {
        // signIn has already registered this address, so registering it again is refused.
        signIn("taken@example.com");
        openFromLogin(R.id.wasabiGoToLogin);
        fillRegisterForm("taken@example.com", PASSWORD, true);
        activity.findViewById(R.id.wasabiResisterBtn).performClick();
        // Code 4 has no text of the app's own: the server's message is shown as sent.
        assertEquals("taken@example.com is already registered", shownMessage());
        assertBackToLogin();
    }

    @Test
    public void unknownEmailShowsInvalidEmailThenLoginReturnsToLoginForm() {
        // No account is created here, so the address is unknown, and the reset answer maps to
        // invalid_email.
        openFromLogin(R.id.wasabiPasswordRestore);
        type(R.id.wasabiRegEmail, "nobody@example.com");
        activity.findViewById(R.id.wasabiResetBtn).performClick();
        assertEquals(activity.getString(R.string.invalid_email), shownMessage());
        assertBackToLogin();
    }
}
