/*
 * Binds the login fragment's six views from the inflated root given to the constructor, writing
 * straight into the fragment's package-private fields, and clears them in unbind. Each lookup uses
 * findRequiredViewAsType, so a layout without one of these ids, or with a view of another type
 * under it, fails at bind time with a message naming the field. The fragment calls unbind from
 * onDestroy, after which every field here is null.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatia.wasabivpnfree.R;

public class AuthScreenFragmentLogin_ViewBinding implements Unbinder {
    private AuthScreenFragmentLogin target;

    public AuthScreenFragmentLogin_ViewBinding(AuthScreenFragmentLogin target, View source) {
        this.target = target;

        target.mLoginField = Utils.findRequiredViewAsType(source, R.id.wasabiRegEmail, "field 'mLoginField'", TextView.class);
        target.mPasswordField = Utils.findRequiredViewAsType(source, R.id.wasabiRegPassword, "field 'mPasswordField'", TextView.class);
        target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.wasabiUserLoginBtn, "field 'mLoginButton'", Button.class);
        target.mSignupButton = Utils.findRequiredViewAsType(source, R.id.wasabiGoToLogin, "field 'mSignupButton'", TextView.class);
        target.mResetPasswordButton = Utils.findRequiredViewAsType(source, R.id.wasabiPasswordRestore, "field 'mResetPasswordButton'", TextView.class);
        target.mPwdTextInputLayout = Utils.findRequiredViewAsType(source, R.id.passwordInputWrapper, "field 'mPwdTextInputLayout'", TextInputLayout.class);
    }

    /**
     * Can run only once: a second call throws because target is already null. It nulls all six
     * fields so the fragment no longer holds its views.
     */
    @Override
    public void unbind() {
        AuthScreenFragmentLogin target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mLoginField = null;
            target.mPasswordField = null;
            target.mLoginButton = null;
            target.mSignupButton = null;
            target.mResetPasswordButton = null;
            target.mPwdTextInputLayout = null;
        }
    }
}
