/*
 * Drives the feedback screen under Robolectric against the backend that BackendTestBase supplies.
 * Each test signs in (or not), builds the activity through its whole lifecycle, types a message
 * with send, and then polls with waitFor, because the answer arrives asynchronously. The first
 * test checks the shared backendOutput for a line naming the sender, the picked type and the
 * e-mail. The other tests read the screen's state directly: the message bar through bar, the
 * message field, the spinner, and whether the activity is finishing.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvatia.wasabivpnfree.BackendTestBase;
import com.calvatia.wasabivpnfree.R;
import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WasabiFeedbackActivityTest extends BackendTestBase {

    /**
     * At 34 characters this is over the 20-character minimum that
     * refusesAnUntouchedOrShortMessageThenAShortEmail pins down, so it passes the screen's length
     * check.
     */
    private static final String MESSAGE = "The tunnel drops every few minutes";

    /** Signs in and, as the launcher does for a saved login, hands the saved credentials to the session. */
    private static WasabiFeedbackActivity open(String email) {
        AppComponent component = signIn(email);
        // The credentials are read back from the store rather than passed in, so the session holds
        // exactly what signIn saved.
        component.getApiService().getSession().setCredentials(component.getCredentialsStore().getCredentials());
        return open();
    }

    private static WasabiFeedbackActivity open() {
        // setup runs create, start, resume and makes the activity visible, so the views exist and
        // are laid out before a test touches them.
        return Robolectric.buildActivity(WasabiFeedbackActivity.class).setup().get();
    }

    /** The text of the message bar laid over the screen, or null when none shows. */
    private static String bar(WasabiFeedbackActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // With fewer than two children only the screen's own layout is present. Otherwise the bar
        // is taken to be the second child, with its text as that child's first child; a different
        // layout would make these casts throw.
        return content.getChildCount() < 2 ? null
                : ((TextView) ((ViewGroup) content.getChildAt(1)).getChildAt(0)).getText().toString();
    }

    /** Focuses the message field, types it and clicks send. */
    private static void send(WasabiFeedbackActivity activity, String message) {
        // Focus comes first because the checks test shows that a field which never had focus is
        // refused, even when its text is long enough.
        activity.mTextInputEditText.requestFocus();
        activity.mTextInputEditText.setText(message);
        activity.mSendButton.performClick();
    }

    @Test
    public void sendsThePickedTypeWithTheAccountsEmailThenCloses() {
        WasabiFeedbackActivity activity = open("feedback-sent@example.com");
        assertEquals("feedback-sent@example.com", activity.mEmail.getText().toString());
        // Focusing leaves the field empty, so the placeholder text is never sent as a message.
        activity.mTextInputEditText.requestFocus();
        assertEquals("", activity.mTextInputEditText.getText().toString());
        // Index 2 is the question type, which the backend later records as QUESTION.
        activity.mSpinner.setSelectedIndex(2);
        assertEquals(activity.getString(R.string.question), activity.mSpinner.getText().toString());

        send(activity, MESSAGE);
        assertNotNull(activity.mProgress);
        // A successful send both closes the screen and switches the processing text to the sent
        // message; both are polled because they happen after the answer.
        waitFor(activity::isFinishing);
        waitFor(() -> activity.getString(R.string.message_sent).equals(activity.mProcessingTextView.getText().toString()));
        assertTrue(backendOutput.contains("feedback from feedback-sent@example.com: QUESTION feedback-sent@example.com"));
    }

    @Test
    public void leavingWhileItSendsTouchesNothingOfTheClosedScreen() {
        AppComponent component = signIn("feedback-left@example.com");
        // The same steps as open(email), but the controller is kept so the screen can be taken
        // down while the request is still in flight.
        component.getApiService().getSession().setCredentials(component.getCredentialsStore().getCredentials());
        ActivityController<WasabiFeedbackActivity> screen = Robolectric.buildActivity(WasabiFeedbackActivity.class).setup();
        send(screen.get(), MESSAGE);
        // The screen is destroyed before the answer arrives, so the answer and the delayed close
        // later land on a closed activity.
        screen.pause().stop().destroy();
        long end = System.currentTimeMillis() + 3000; // the answer, then the wait before a sent screen closes
        // Nothing is asserted: the test passes only if nothing throws while the late callbacks
        // run.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void refusesAnUntouchedOrShortMessageThenAShortEmail() {
        WasabiFeedbackActivity activity = open("feedback-checks@example.com");
        String messageFirst = activity.getString(R.string.please_enter_feedback_message_first);
        activity.mSendButton.performClick(); // the placeholder is long enough but never had focus
        assertEquals(messageFirst, bar(activity));
        // The main looper is moved 3 s past the first bar before the next attempt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // "nineteen characters" is 19 long and is refused, while "twenty characters!!!" at 20 gets
        // past the message check, so the minimum is 20.
        send(activity, "nineteen characters");
        assertEquals(messageFirst, bar(activity));
        // "a@b" is then refused as an e-mail, even though the message is accepted.
        activity.mEmail.setText("a@b");
        send(activity, "twenty characters!!!");
        assertEquals(activity.getString(R.string.please_enter_your_email_first), bar(activity));
        assertNotNull(activity.mSendButton);
    }

    @Test
    public void aRejectedSendReturnsToTheFormWithItsInputAndTheBackendsMessage() {
        WasabiFeedbackActivity activity = open("feedback-rejected@example.com");
        // Index 1 is the suggestion type, which is checked again after the rejection.
        activity.mSpinner.setSelectedIndex(1);
        // Only spaces, but long enough to pass the screen's own length check, so it reaches the
        // backend, which rejects it.
        String blank = "                        ";
        send(activity, blank);
        waitFor(() -> bar(activity) != null);
        assertEquals("The message is empty", bar(activity));
        // After a rejection the form keeps the typed text and the picked type, and the screen
        // stays open.
        assertEquals(blank, activity.mTextInputEditText.getText().toString());
        assertEquals(activity.getString(R.string.suggestion), activity.mSpinner.getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aSendThatFailsShowsTheErrorAndCloses() {
        WasabiFeedbackActivity activity = open(); // nobody signed in: the backend refuses, the re-login fails
        activity.mEmail.setText("nobody@example.com");
        send(activity, MESSAGE);
        waitFor(() -> bar(activity) != null);
        assertEquals(activity.getString(R.string.error_sending_fedback), bar(activity));
        // Unlike a rejection, a failed send closes the screen after showing its error.
        assertTrue(activity.isFinishing());
    }
}
