/*
 * Shows a feedback form with an email field, a category spinner and a message field, and sends it
 * through the app's API service. onCreate inflates the form and setupViews wires it up.
 * sendFeedback validates the input, swaps the content to a progress layout and starts the request
 * on an IO thread. A rejected response rebuilds the form with the saved spinner index and message.
 * Success or a thrown error waits two seconds, shows the outcome and finishes. Because the layout
 * is swapped, view fields can be null, and unbinder is replaced after each swap.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.feedback;

import dagger.android.support.DaggerAppCompatActivity;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calvatia.wasabivpnfree.R;
import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;
import com.calvatia.wasabivpnfree.wasabi_main.utils.MyMaterialSpinner;

import app.vpn.service.VpnServiceMessages.CreateFeedbackRequest;
import app.vpn.service.VpnServiceMessages.CreateFeedbackResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class WasabiFeedbackActivity extends DaggerAppCompatActivity {

    @BindView(R.id.wasabiFeedbackEmail)
    TextView mEmail;
    /**
     * Index 0 to 3 maps to BUG, SUGGESTION, QUESTION and OTHER in sendFeedback, the same order as
     * the adapter strings built in setupViews.
     */
    @BindView(R.id.wasabiFeedbackSpinner)
    MyMaterialSpinner mSpinner;
    @BindView(R.id.wasabiFeedbackText)
    TextView mTextInputEditText;
    @BindView(R.id.wasabiFeedbackSend)
    Button mSendButton;

    @BindView(R.id.info_toolbar)
    Toolbar toolbar;

    /**
     * Window content root, used as the Snackbar anchor in both layouts.
     */
    @BindView(android.R.id.content)
    View mLayout;

    private String email;
    /**
     * Last message read from the form; setupViews writes it back unless it is still the empty
     * string.
     */
    private String message = "";
    private CreateFeedbackRequest.FeedbackType feedbackType = null;
    /**
     * -1 means no selection has been saved yet, so setupViews leaves the spinner at its default.
     */
    private int spinnerIndex = -1;
    /**
     * The send request, then the 2-second wait after it; disposed when the screen is destroyed.
     */
    private io.reactivex.disposables.Disposable sendSubscription;

    /**
     * Becomes true on the first focus change of the message field and stays true; sendFeedback
     * refuses to send before that.
     */
    boolean hasFocusedMessage;

    /**
     * Set by the members injector and cleared in onDestroy.
     */
    AppComponent appComponent;

    /**
     * Binding for whichever layout is currently shown.
     */
    Unbinder unbinder;

    /**
     * These progress-layout views are bound optionally, so they are null while the form layout is
     * shown.
     */
    @BindView(R.id.wasabi_feedback_processing_textview)
    TextView mProcessingTextView;

    @BindView(R.id.wasabi_completed_image)
    ImageView mProcessingDoneImageView;
    @BindView(R.id.wasabi_feedback_progress)
    ProgressBar mProgress;

    private void onSendClicked(View view) {
        sendFeedback();
    }

    private void onMessageFocusChanged(View view, boolean hasFocus) {
        // Clear the placeholder text the first time the message field gets focus
        if (hasFocus && !hasFocusedMessage) {
            mTextInputEditText.setText("");
        }
        // Set on any focus change, gain or loss, so the field is cleared at most once.
        hasFocusedMessage = true;
    }

    /**
     * Runs from onCreate, onResume while the form shows, and after a rejected send. Each run
     * rebinds the views and reapplies the saved spinner index and message.
     */
    private void setupViews() {
        Window window = getWindow();

        // The translucent flag is cleared and system-bar drawing enabled because setStatusBarColor
        // below only takes effect in that state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags((WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.wasabiTopBarGreen));
        }

        // Rebinding on each run points the fields at the views of the layout now shown.
        unbinder = ButterKnife.bind(this);

        if (toolbar != null) {
            toolbar.setTitle(R.string.send_feedback);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                toolbar.setElevation(0);
            }
        }
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null; the catch logs that case instead of crashing.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // appComponent is read without a null check, so setupViews must not run after onDestroy
        // has cleared it.
        mEmail.setText(appComponent.getApiService().getSession().getUsername());

        // The order of these strings must match the index switch in sendFeedback.
        String[] types = {getString(R.string.bug), getString(R.string.suggestion), getString(R.string.question), getString(R.string.other)};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, types);
        mSpinner.setAdapter(arrayAdapter);
        mSendButton.setOnClickListener(this::onSendClicked);


        // Restores the choice saved by a rejected send.
        if (spinnerIndex != -1) {
            mSpinner.setSelectedIndex(spinnerIndex);
        }

        if (!message.equals("")) {
            mTextInputEditText.setText(message);
        }

        mTextInputEditText.setSelected(true);
        mTextInputEditText.setOnFocusChangeListener(this::onMessageFocusChanged);
    }

    /**
     * Reads and validates the form, then swaps to the progress layout and starts the request.
     * Example: a 15-character message fails the length check, a Snackbar is shown and the form
     * stays in place.
     */
    private void sendFeedback() {
        email = mEmail.getText().toString();
        message = mTextInputEditText.getText().toString();
        // BUG stays the default when the spinner is null or its index is outside 0 to 3.
        feedbackType = CreateFeedbackRequest.FeedbackType.BUG;

        if (mSpinner != null) {
            switch (mSpinner.getSelectedIndex()) {
                case 0:
                    feedbackType = CreateFeedbackRequest.FeedbackType.BUG;
                    break;
                case 1:
                    feedbackType = CreateFeedbackRequest.FeedbackType.SUGGESTION;
                    break;
                case 2:
                    feedbackType = CreateFeedbackRequest.FeedbackType.QUESTION;
                    break;
                case 3:
                    feedbackType = CreateFeedbackRequest.FeedbackType.OTHER;
                    break;
            }
        }

        // Saved so the choice survives a rejected send that rebuilds the form.
        if (mSpinner != null) {
            spinnerIndex = mSpinner.getSelectedIndex();
        }

        // A message needs at least 20 characters and the field must have had focus; for example,
        // 19 characters is rejected.
        if (message.isEmpty() || message.length() < 20 || !hasFocusedMessage) {
            showMessage(getString(R.string.please_enter_feedback_message_first));
            return;
        }

        // An email needs at least 4 characters.
        if (email.isEmpty() || email.length() < 4) {
            showMessage(getString(R.string.please_enter_your_email_first));
            return;
        }

        // The event is logged before the request's result is known.
        appComponent.getAnalytics().logFeedbackSent(feedbackType);

        // Unbind first so the form fields are released, then bind the sent layout; fields whose
        // ids it lacks become null through the optional lookups.
        unbinder.unbind();
        setContentView(R.layout.wasabi_feedback_sent);
        unbinder = ButterKnife.bind(this);

        if(mProgress != null) {
            mProgress.setProgress(1);
        }

        // The request runs on the IO scheduler and its result or error arrives on the main thread;
        // the Disposable is kept so onDestroy can cancel it.
        sendSubscription = appComponent.getApiService().sendFeedback(email, message, feedbackType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleSendResult, this::onSendFailed);

    }


    /**
     * The result arrives untyped and is cast to CreateFeedbackResponse here.
     */
    private void handleSendResult(Object r) throws Exception {
        CreateFeedbackResponse response = (CreateFeedbackResponse) r;

        // A non-zero error value means the feedback was rejected
        if (response.getErrorValue() != CreateFeedbackResponse.ErrorCode.NONE_VALUE) {
            unbinder.unbind();
            setContentView(R.layout.activity_wasabi_feedback);
            unbinder = ButterKnife.bind(this);
            setupViews();
            showMessage(response.getErrorMessage());
        } else {
            // Observable.timer emits on RxJava's computation scheduler and map runs there too,
            // since observeOn sits after it; finishAfterSuccess therefore uses runOnUiThread for
            // the views.
            sendSubscription = Observable.timer(2000, TimeUnit.MILLISECONDS)
                    .map(this::finishAfterSuccess)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }

    private void onSendFailed(Throwable t) throws Exception {
        // Same two-second delay as on success; the new Disposable replaces the one for the
        // finished request.
        sendSubscription = Observable.timer(2000, TimeUnit.MILLISECONDS)
                .map(this::finishAfterError)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Runs on the timer's thread: it posts the error display to the UI thread and calls finish
     * straight away. The 0 returned only gives map a value.
     */
    private Integer finishAfterError(Long aLong) throws Exception {
        runOnUiThread(this::showSendError);
        finishActivity();
        return 0;
    }

    private void showMessage(String message) {
        Snackbar.make(mLayout, message, Snackbar.LENGTH_LONG).show();
    }

    private void finishActivity() {
        finish();
    }

    private Integer finishAfterSuccess(Long aLong) throws Exception {
        runOnUiThread(this::showSendSuccess);
        finishActivity();
        return 0;
    }

    /**
     * Stops the indeterminate animation and adds 100 to the progress set to 1 in sendFeedback; the
     * bar clamps at its maximum. mProgress is not null-checked, so the sent layout must be bound.
     */
    private void showSendError() {
        showMessage(getString(R.string.error_sending_fedback));
        mProgress.setIndeterminate(false);
        mProgress.incrementProgressBy(100);
    }

    /**
     * Same progress step as showSendError, plus the done image and sent text when that layout has
     * them.
     */
    private void showSendSuccess() {
        if (mProcessingDoneImageView != null) {
            mProcessingDoneImageView.setVisibility(View.VISIBLE);
        }
        if (mProcessingTextView != null) {
            mProcessingTextView.setText(R.string.message_sent);
        }
        mProgress.setIndeterminate(false);
        mProgress.incrementProgressBy(100);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // DaggerAppCompatActivity injects during super.onCreate, so appComponent is set before
        // setupViews reads it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wasabi_feedback);

        setupViews();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen the same way as back.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDestroy() {
        // Disposing stops a pending request or timer from reaching the activity after it is
        // destroyed.
        if (sendSubscription != null) {
            sendSubscription.dispose();
        }
        super.onDestroy();
        appComponent = null;
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        // Logged on every resume, including returns from the background.
        appComponent.getAnalytics().logFeedbackScreen();
        // While the progress layout shows, there is no form to set up
        if (mSendButton != null) {
            setupViews();
        }
        super.onResume();
    }
}
