/*
 * Shows the registration form and enables its register button only while the password has at least
 * 8 characters and the terms box is ticked. A tap on the button sends the email and password to
 * the injected presenter. onCreateView binds the views, wires the click handlers and turns text
 * and checkbox changes into Flowables, which setupFormValidation combines; each combined emission
 * also recolors the password hint. The fragment is handed to the presenter in onResume and
 * released in onPause and onDestroy. The presenter reaches back through the AuthView methods to
 * show snackbars, block the button or pass a result string to the host activity. Returning to
 * login goes through the activity's bus.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calvatia.wasabivpnfree.R;
import com.calvatia.wasabivpnfree.wasabi_main.utils.SnackbarHelper;

public class AuthScreenFragmentRegister extends dagger.android.support.DaggerFragment implements View.OnClickListener,
        AuthScreenContract.AuthView {

    /**
     * Keys read in onCreate. newInstance attaches no arguments bundle, so getArguments() returns
     * null and both strings stay null unless a caller sets a bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * These view fields are set by the generated ViewBinding during onCreateView and nulled by
     * unbind in onDestroy, so they hold views only between those two calls.
     */
    @BindView(R.id.wasabiRegEmail) TextView mLoginField;
    @BindView(R.id.wasabiRegPassword)   TextView mPasswordField;
    @BindView(R.id.passwordCheckText)   TextView mPasswordValidationText;
    @BindView(R.id.passwordCheckMark)   ImageView mPasswordCheckMark;
    @BindView(R.id.wasabiResisterBtn)   Button mRegisterButton;
    @BindView(R.id.wasabiTOSCheckBox)   CheckBox mTOSCheckBox;
    @BindView(R.id.wasabiTOSTextView)   TextView mTOSText;
    @BindView(R.id.wasabiGoToLogin) TextView mGoToLoginButton;

    private String firstArgument;
    private String secondArgument;
    Unbinder unbinder;
    View rootView;

    /**
     * Obtained by a cast in onCreateView, so hosting this fragment in any other activity throws
     * ClassCastException. Its bus, hideKeyboard and importOvpnConfig are all used here.
     */
    AuthScreenActivity activity;

    /**
     * Built in onCreateView and consumed once by combineLatest in setupFormValidation.
     */
    io.reactivex.Flowable<CharSequence> emailObservable;
    io.reactivex.Flowable<CharSequence> passwordObservable;
    io.reactivex.Flowable<Boolean> tosObservable;

    /**
     * Written directly by AuthScreenFragmentRegister_MembersInjector when Dagger injects the
     * fragment.
     */
    AuthScreenContract.AuthPresenter presenter;

    private SnackbarHelper messageHelper = new SnackbarHelper();
    /**
     * Held so onDestroy can dispose the combined validation subscription. It stays null until
     * setupFormValidation runs.
     */
    private io.reactivex.subscribers.DisposableSubscriber<Boolean> registerSubscriber = null;
    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment AuthScreenFragmentRegister.
     */
    public static AuthScreenFragmentRegister newInstance() {
        return new AuthScreenFragmentRegister();
    }

    public AuthScreenFragmentRegister() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArgument = getArguments().getString(ARG_PARAM1);
            secondArgument = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.wasabi_reg_fields, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        // The cast happens here, not in onAttach, so activity is null until the view has been
        // created.
        activity = (AuthScreenActivity) getActivity();

        mRegisterButton.setOnClickListener(this::onRegisterClicked);
        // The span covers index 0 through the full length, underlining the whole login label.
        SpannableString content = new SpannableString(getString(R.string.login));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        mGoToLoginButton.setText(content);
        mGoToLoginButton.setOnClickListener(this::navigateToLogin);


        // Html.fromHtml turns the resource markup into spans; without LinkMovementMethod, link
        // spans in the text would not react to taps.
        mTOSText.setText(Html.fromHtml(getResources().getString(R.string.wasabi_reg_tos_pp)));
        mTOSText.setClickable(true);
        mTOSText.setMovementMethod(LinkMovementMethod.getInstance());

        // RxBinding emits the current text on subscription and on every change after that. LATEST
        // keeps only the newest value if the subscriber lags behind.
        emailObservable = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(mLoginField)
                .toFlowable(io.reactivex.BackpressureStrategy.LATEST);
        passwordObservable = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(mPasswordField)
                .toFlowable(io.reactivex.BackpressureStrategy.LATEST);
        tosObservable = com.jakewharton.rxbinding2.widget.RxCompoundButton.checkedChanges(mTOSCheckBox)
                .toFlowable(io.reactivex.BackpressureStrategy.LATEST);

        // Must follow the three assignments above, because combineLatest reads the fields when it
        // is called.
        setupFormValidation();

         return rootView;
    }

    private void setupFormValidation() {
        // No scheduler is applied and the view streams emit on the main thread, so onNext can
        // change the button directly.
        registerSubscriber = new io.reactivex.subscribers.DisposableSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean formIsValid) {
                mRegisterButton.setEnabled(formIsValid);
            }

            @Override
            public void onError(Throwable e) {
                // An error, for example one thrown from isFormValid, ends the combined stream.
                // After that the button state no longer follows the form.
                timber.log.Timber.v(e, "there was an error");
            }

            @Override
            public void onComplete() {
                timber.log.Timber.v("completed");
            }
        };
        // combineLatest stays silent until all three sources have emitted once. After that it
        // calls the combiner on every change with the newest value of each source. Example:
        // password "abcdefgh" with the box ticked yields true; unticking the box yields false.
        io.reactivex.Flowable.combineLatest(emailObservable, passwordObservable, tosObservable,
                (email, password, checked) -> {
                    return isFormValid(email, password, checked);
                })
                .subscribe(registerSubscriber);
    }

    private Boolean isFormValid(CharSequence email, CharSequence password, Boolean checked) throws Exception {
        // TextUtils.isEmpty also accepts null. Example: "abcdefg" has 7 characters and fails,
        // "abcdefgh" has 8 and passes.
        boolean validPassword = !TextUtils.isEmpty(password) && !(password.length() < 8);
        // Runs on every emission, including checkbox ticks, so the hint color always matches the
        // latest password.
        updatePasswordValidation(!validPassword);
        // checked is unboxed here, so a null Boolean would throw and end the stream through
        // onError.
        return validPassword && checked;
    }

    private void navigateToLogin(View view) {
        // The fragment does not replace itself; it posts a FragmentTag carrying this id on the
        // activity's bus.
        activity.bus.post(new AuthScreenActivity.FragmentTag("AUTH_FRAG_ID"));
    }

    private void onRegisterClicked(View view) {
        submitRegistration();
    }

    public void submitRegistration() {
        // Email and password are read from the fields at click time, not taken from the validation
        // stream.
        activity.hideKeyboard();
        presenter.register(
                mLoginField.getText().toString(),
                mPasswordField.getText().toString()
        );
    }

    @Override
    public void showError(String message) {
        messageHelper.showMessage(rootView, message);
    }

    @Override
    public void setButtonBusy(boolean busy) {
        // The null check covers calls that arrive after unbind has cleared the fields. Only
        // clickability changes here; the enabled state stays under the validation stream's
        // control.
        if (mRegisterButton != null) {
            mRegisterButton.setClickable(!busy);
        }
    }

    @Override
    public void showInfo(String message) {
        messageHelper.showMessage(rootView, message);
    }

    @Override
    public void handleAuthResult(String result) {
        // The presenter's result string goes to the activity unchanged.
        activity.importOvpnConfig(result);
    }

    /**
     * isError true turns the hint to the TOS text color and tints the mark light gray; false turns
     * the text black and removes the tint.
     */
    public void updatePasswordValidation(boolean isError) {
        if (isError) {
            mPasswordValidationText.setTextColor(getResources().getColor(R.color.tosTextColor));
            mPasswordCheckMark.setColorFilter( getResources().getColor(R.color.wasabiLightGray));
        } else {
            mPasswordValidationText.setTextColor(getResources().getColor(R.color.wasabiBlack));
            mPasswordCheckMark.setColorFilter(null);
        }
    }

    @Override
    @Deprecated
    public void onClick(View view) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // The order is: release the presenter, unbind the views, then dispose the validation
        // subscription. unbind throws IllegalStateException if it is called a second time.
        if (presenter != null) {
            presenter.onDone();
        }
        unbinder.unbind();
        // After unbind mRegisterButton is null, so a later onNext would fail if this subscription
        // stayed live.
        registerSubscriber.dispose();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Paired with onResult in onResume: the fragment is handed to the presenter while resumed
        // and released on every pause.
        presenter.onDone();
        super.onPause();
    }

    @Override
    public void onResume() {
        presenter.onResult(this);
        super.onResume();
    }


}
