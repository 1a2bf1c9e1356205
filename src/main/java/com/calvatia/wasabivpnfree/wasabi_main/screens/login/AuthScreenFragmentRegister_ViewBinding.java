/*
 * Looks up the register fragment's eight views by id in the inflated layout and stores them in the
 * fragment's fields; unbind clears them again. ButterKnife.bind in the fragment's onCreateView
 * creates this binding and returns it as the fragment's Unbinder, which onDestroy calls once.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.calvatia.wasabivpnfree.R;

public class AuthScreenFragmentRegister_ViewBinding implements Unbinder {
  private AuthScreenFragmentRegister target;

  public AuthScreenFragmentRegister_ViewBinding(AuthScreenFragmentRegister target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // given class; the quoted field name appears in that error message.
    target.mLoginField = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.wasabiRegEmail, "field 'mLoginField'", TextView.class);
    target.mPasswordField = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.wasabiRegPassword, "field 'mPasswordField'", TextView.class);
    target.mPasswordValidationText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.passwordCheckText, "field 'mPasswordValidationText'", TextView.class);
    target.mPasswordCheckMark = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.passwordCheckMark, "field 'mPasswordCheckMark'", ImageView.class);
    target.mRegisterButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.wasabiResisterBtn, "field 'mRegisterButton'", Button.class);
    target.mTOSCheckBox = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.wasabiTOSCheckBox, "field 'mTOSCheckBox'", CheckBox.class);
    target.mTOSText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.wasabiTOSTextView, "field 'mTOSText'", TextView.class);
    target.mGoToLoginButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.wasabiGoToLogin, "field 'mGoToLoginButton'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthScreenFragmentRegister target = this.target;
    // A second unbind fails fast. target is nulled before the fields, so the binding keeps no
    // reference to the fragment afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginField = null;
    target.mPasswordField = null;
    target.mPasswordValidationText = null;
    target.mPasswordCheckMark = null;
    target.mRegisterButton = null;
    target.mTOSCheckBox = null;
    target.mTOSText = null;
    target.mGoToLoginButton = null;
  }
}
