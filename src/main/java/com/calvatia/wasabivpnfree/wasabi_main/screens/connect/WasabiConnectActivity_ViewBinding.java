/*
 * ButterKnife view binding for the connect activity. The constructor looks up six views under
 * source and stores them in the activity's fields; unbind clears them again. Each lookup is
 * required, so a missing id or a view of the wrong type throws while binding instead of leaving a
 * null field.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.connect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatia.wasabivpnfree.R;

public class WasabiConnectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks a binding that was already cleared.
   */
  private WasabiConnectActivity target;

  public WasabiConnectActivity_ViewBinding(WasabiConnectActivity target, View source) {
    this.target = target;

    target.mLastConnTV = Utils.findRequiredViewAsType(source, R.id.lastConnectionText, "field 'mLastConnTV'", TextView.class);
    target.mLastConnNameTV = Utils.findRequiredViewAsType(source, R.id.lastLocationText, "field 'mLastConnNameTV'", TextView.class);
    target.mConnectTimerTV = Utils.findRequiredViewAsType(source, R.id.connectionTimerText, "field 'mConnectTimerTV'", TextView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.wasabiVpnSwitch, "field 'mSwitch'", ImageView.class);
    target.mTrafficStat = Utils.findRequiredViewAsType(source, R.id.trafficLeftText, "field 'mTrafficStat'", TextView.class);
    target.mMbLeftText = Utils.findRequiredViewAsType(source, R.id.wasabiConnectMbLeftText, "field 'mMbLeftText'", TextView.class);
  }

  @Override
  public void unbind() {
    WasabiConnectActivity target = this.target;
    // Each binding may be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the old views.
    target.mLastConnTV = null;
    target.mLastConnNameTV = null;
    target.mConnectTimerTV = null;
    target.mSwitch = null;
    target.mTrafficStat = null;
    target.mMbLeftText = null;
  }
}
