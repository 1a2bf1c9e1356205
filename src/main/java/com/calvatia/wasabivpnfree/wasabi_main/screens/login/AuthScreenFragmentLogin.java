/*
 * Login form fragment. It prefills the fields from the host activity's preferences, sends email
 * and password to the presenter, and shows presenter messages as snackbars on its root view. The
 * reset and register links post FragmentTag events on the activity's bus instead of switching
 * fragments itself. A config returned through handleAuthResult goes to the activity's
 * importOvpnConfig. The presenter is attached in onResume and released in onPause and onDestroy.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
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

public class AuthScreenFragmentLogin extends dagger.android.support.DaggerFragment implements AuthScreenContract.AuthView {

    @BindView(R.id.wasabiRegEmail)
    TextView mLoginField;
    @BindView(R.id.wasabiRegPassword)
    TextView mPasswordField;
    @BindView(R.id.wasabiUserLoginBtn)
    Button mLoginButton;
    @BindView(R.id.wasabiGoToLogin)
    TextView mSignupButton;
    @BindView(R.id.wasabiPasswordRestore)
    TextView mResetPasswordButton;
    @BindView(R.id.passwordInputWrapper)
    TextInputLayout mPwdTextInputLayout;

    Unbinder unbinder;
    AuthScreenContract.AuthPresenter presenter;
    View rootView;
    private SnackbarHelper messageHelper = new SnackbarHelper();
    /**
     * Host cast in onCreateView, so this fragment works only inside AuthScreenActivity.
     */
    AuthScreenActivity activity;

    public AuthScreenFragmentLogin() {

    }

    private void onResetClicked(View view) {
        activity.bus.post(new AuthScreenActivity.FragmentTag("RESET_FRAG_ID"));
    }

    private void onRegisterClicked(View view) {
        activity.bus.post(new AuthScreenActivity.FragmentTag("REGISTER_FRAG_ID"));
    }

    private void onLoginClicked(View view) {
        attemptLogin();
    }

    /**
     * The argument string is not used; the fragment gets an empty argument bundle.
     */
    public static AuthScreenFragmentLogin newInstance(String presenter) {
        Bundle arguments = new Bundle();
        AuthScreenFragmentLogin fragment = new AuthScreenFragmentLogin();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Hides the keyboard, then saves the login text in the host activity's private preferences,
     * which getPreferences keeps per activity. It removes any saved password and hands both fields
     * to the presenter.
     */
    public void attemptLogin() {
        activity.hideKeyboard();
        android.content.SharedPreferences.Editor wasabiPrefs = this.getActivity().getPreferences(Context.MODE_PRIVATE).edit();
        wasabiPrefs.putString("wasabiLogin", mLoginField.getText().toString());
        // The password is not kept here; a copy kept before is dropped
        wasabiPrefs.remove("wasabiPass");
        wasabiPrefs.apply();
        presenter.login(mLoginField.getText().toString(), mPasswordField.getText().toString());
    }

    @Override
    public void showError(String error) {
        messageHelper.showMessage(rootView, error);
    }

    /**
     * busy true makes the login button unclickable and false restores it; the null check covers
     * calls after the views are unbound.
     */
    @Override
    public void setButtonBusy(boolean busy) {
        if (mLoginButton != null) {
            mLoginButton.setClickable(!busy);
        }
    }

    @Override
    public void showInfo(String info) {
        messageHelper.showMessage(rootView, info);
    }

    @Override
    public void handleAuthResult(String config) {
        activity.importOvpnConfig(config);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.wasabi_login_fields, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        activity = (AuthScreenActivity)getActivity();
        mLoginButton.setOnClickListener(view -> onLoginClicked(view));
        mResetPasswordButton.setOnClickListener(view -> onResetClicked(view));
        mSignupButton.setOnClickListener(view -> onRegisterClicked(view));

        // Reads the keys that attemptLogin writes. Because attemptLogin removes wasabiPass, the
        // password field usually gets the empty default.
        android.content.SharedPreferences wasabiPrefs = this.getActivity().getPreferences(Context.MODE_PRIVATE);
        String wbLoginUsername = wasabiPrefs.getString("wasabiLogin", "");
        String wbLoginPassword = wasabiPrefs.getString("wasabiPass", "");
        mLoginField.setText(wbLoginUsername);
        mPasswordField.setText(wbLoginPassword);
        return rootView;
    }

    /**
     * Calls onDone again even though onPause already did, and unbinds the views before the base
     * class runs.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDone();
        }
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.onDone();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResult(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
