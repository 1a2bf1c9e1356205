/*
 * Assigns the test activity's WebView field from a given root view and clears it again on unbind.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatia.wasabivpnfree.R;

public class WasabiTestingActivity_ViewBinding implements Unbinder {
  private WasabiTestingActivity target;

  public WasabiTestingActivity_ViewBinding(WasabiTestingActivity target, View source) {
    this.target = target;

    // This is a required lookup: a missing or wrongly typed view makes findRequiredViewAsType
    // throw, so the field is never left null.
    target.mWebView = Utils.findRequiredViewAsType(source,
      R.id.wasabiTestWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WasabiTestingActivity target = this.target;
    // The first unbind clears target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
