/*
 * Shows the password reset form: one email field, a reset button, and an underlined link that
 * posts a FragmentTag on the activity's bus to go back to login. The reset button hides the
 * keyboard and passes the email to the injected presenter. As an AuthView it shows presenter
 * messages in a snackbar, blocks the button while busy and forwards a result string to the
 * activity. The fragment is handed to the presenter in onResume after super and released in
 * onPause and onDestroy; onDestroy also unbinds the views.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calvatia.wasabivpnfree.R;
import com.calvatia.wasabivpnfree.wasabi_main.utils.SnackbarHelper;

public class AuthScreenFragmentReset extends dagger.android.support.DaggerFragment
        implements AuthScreenContract.AuthView {

    /**
     * Bound by AuthScreenFragmentReset_ViewBinding from the reset layout; the email field uses the
     * same id name as the register form.
     */
    @BindView(R.id.wasabiRegEmail) TextView mLoginField;
    @BindView(R.id.wasabiResetBtn) Button mResetButton;
    @BindView(R.id.wasabiGoToLogin) TextView mGoToLoginButton;

    Unbinder unbinder;
    View rootView;

    /**
     * Set by a cast in onCreateView, so the host must be an AuthScreenActivity and the field is
     * null before the view exists.
     */
    AuthScreenActivity activity;

    AuthScreenContract.AuthPresenter presenter;

    private SnackbarHelper messageHelper = new SnackbarHelper();

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment AuthScreenFragmentReset.
     */
    public static AuthScreenFragmentReset newInstance() {
        return new AuthScreenFragmentReset();
    }

    public AuthScreenFragmentReset() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.wasabi_reset_fragment, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        activity = (AuthScreenActivity) getActivity();

        mResetButton.setOnClickListener(this::onResetClicked);
        SpannableString content = new SpannableString(getString(R.string.login));
        // The underline spans index 0 to the full length of the login label.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        mGoToLoginButton.setText(content);
        mGoToLoginButton.setOnClickListener(this::navigateToLogin);

        return rootView;
    }

    private void navigateToLogin(View view) {
        activity.bus.post(new AuthScreenActivity.FragmentTag("AUTH_FRAG_ID"));
    }

    private void onResetClicked(View view) {
        submitReset();
    }

    @Override
    public void showError(String message) {
        messageHelper.showMessage(rootView, message);
    }

    @Override
    public void setButtonBusy(boolean busy) {
        // Only clickability changes, so taps are ignored while busy and the enabled state stays as
        // it was.
        mResetButton.setClickable(!busy);
    }

    public void submitReset() {
        activity.hideKeyboard();
        // The email is sent as typed; this fragment performs no format check.
        presenter.resetPassword(
                mLoginField.getText().toString()
        );
    }

    @Override
    public void showInfo(String message) {
        messageHelper.showMessage(rootView, message);
    }

    @Override
    public void handleAuthResult(String result) {
        activity.importOvpnConfig(result);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDone();
        }
        // Must run only once; the binding throws IllegalStateException on a second unbind.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Each pause releases the view and each resume hands it back with onResult, so this pair
        // can repeat many times before onDestroy's final release.
        presenter.onDone();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResult(this);
    }
}
