/*
 * Finds the reset fragment's email field, reset button and login link by id in the inflated layout
 * and assigns them to its fields; unbind nulls them. Each lookup throws if the view is missing or
 * has the wrong type.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.calvatia.wasabivpnfree.R;

public class AuthScreenFragmentReset_ViewBinding implements Unbinder {
  private AuthScreenFragmentReset target;

  public AuthScreenFragmentReset_ViewBinding(AuthScreenFragmentReset target, View source) {
    this.target = target;

    target.mLoginField = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.wasabiRegEmail, "field 'mLoginField'", TextView.class);
    target.mResetButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.wasabiResetBtn, "field 'mResetButton'", Button.class);
    target.mGoToLoginButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.wasabiGoToLogin, "field 'mGoToLoginButton'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthScreenFragmentReset target = this.target;
    // A second unbind throws; target is cleared first so the binding no longer references the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginField = null;
    target.mResetButton = null;
    target.mGoToLoginButton = null;
  }
}
