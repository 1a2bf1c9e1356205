/*
 * Assigns the about screen's toolbar and four text views from a root view at construction, and
 * clears them all on unbind. After the first unbind, a further unbind throws.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.about;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatia.wasabivpnfree.R;

public class WasabiActivityAbout_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null means the bindings have been cleared.
   */
  private WasabiActivityAbout target;

  public WasabiActivityAbout_ViewBinding(WasabiActivityAbout target, View source) {
    this.target = target;

    // The toolbar is optional, while the text views are required.
    target.toolbar = Utils.findOptionalViewAsType(source,
      R.id.info_toolbar, "field 'toolbar'", Toolbar.class);
    // Each required lookup throws if its id is absent or the view is not a TextView, so a layout
    // that drops one fails at bind time.
    target.mLogoText = Utils.findRequiredViewAsType(source,
      R.id.wasabiAboutLogoText, "field 'mLogoText'", TextView.class);
    target.mVersionText = Utils.findRequiredViewAsType(source,
      R.id.wasabiAboutVersionText, "field 'mVersionText'", TextView.class);
    target.mTOCText = Utils.findRequiredViewAsType(source,
      R.id.wasabiAboutTOCText, "field 'mTOCText'", TextView.class);
    target.mPPText = Utils.findRequiredViewAsType(source,
      R.id.wasabiAboutPPText, "field 'mPPText'", TextView.class);
  }

  @Override
  public void unbind() {
    WasabiActivityAbout target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, including the optional
    // toolbar.
    target.toolbar = null;
    target.mLogoText = null;
    target.mVersionText = null;
    target.mTOCText = null;
    target.mPPText = null;
  }
}
