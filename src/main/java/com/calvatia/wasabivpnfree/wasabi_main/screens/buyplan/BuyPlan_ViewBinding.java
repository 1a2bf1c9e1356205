/*
 * Connects BuyPlan's view fields to the views of its layout and later disconnects them. The
 * constructor finds each view in source by its id and writes it into the matching BuyPlan field.
 * Most lookups are required, so a missing view or a view of another type fails binding; the close
 * button and toolbar are optional and may be left null. unbind can run once: it clears target and
 * then sets every view field back to null.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.buyplan;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatia.wasabivpnfree.R;

public class BuyPlan_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the binding as cleared.
   */
  private BuyPlan target;

  /**
   * Runs before BuyPlan's onCreate touches any view, since onCreate calls ButterKnife.bind first.
   * The layout must keep every required id with a view of the stated type, or the lookup throws
   * here.
   */
  public BuyPlan_ViewBinding(BuyPlan target, View source) {
    this.target = target;

    // Required lookup: it fails when the id is absent or the view cannot be cast to the given
    // class; the quoted field name is used in that failure message.
    target.subItem1 = Utils.findRequiredViewAsType(source, R.id.wasabi_subscription_item1, "field 'subItem1'", LinearLayout.class);
    target.subItem2 = Utils.findRequiredViewAsType(source, R.id.wasabi_subscription_item2, "field 'subItem2'", LinearLayout.class);
    target.subItem3 = Utils.findRequiredViewAsType(source, R.id.wasabi_subscription_item3, "field 'subItem3'", LinearLayout.class);
    target.mHeader1 = Utils.findRequiredViewAsType(source, R.id.wasabiStoreHeader1, "field 'mHeader1'", ImageView.class);
    target.mHeader2 = Utils.findRequiredViewAsType(source, R.id.wasabiStoreHeader2, "field 'mHeader2'", ImageView.class);
    target.mHeader3 = Utils.findRequiredViewAsType(source, R.id.wasabiStoreHeader3, "field 'mHeader3'", ImageView.class);
    target.wasabiStoreMonthText1 = Utils.findRequiredViewAsType(source, R.id.wasabiStoreMonthText1, "field 'wasabiStoreMonthText1'", TextView.class);
    target.wasabiStoreMonthText2 = Utils.findRequiredViewAsType(source, R.id.wasabiStoreMonthText2, "field 'wasabiStoreMonthText2'", TextView.class);
    target.wasabiStoreMonthText3 = Utils.findRequiredViewAsType(source, R.id.wasabiStoreMonthText3, "field 'wasabiStoreMonthText3'", TextView.class);
    target.wasabiPer3Months = Utils.findRequiredViewAsType(source, R.id.slash3Months, "field 'wasabiPer3Months'", TextView.class);
    target.wasabiPer12Months = Utils.findRequiredViewAsType(source, R.id.slash12Months, "field 'wasabiPer12Months'", TextView.class);
    target.wasabiStoreSaveText1 = Utils.findRequiredViewAsType(source, R.id.wasabiStoreSaveText1, "field 'wasabiStoreSaveText1'", TextView.class);
    target.wasabiStoreSaveText2 = Utils.findRequiredViewAsType(source, R.id.wasabiStoreSaveText2, "field 'wasabiStoreSaveText2'", TextView.class);
    target.wasabiStoreSaveText3 = Utils.findRequiredViewAsType(source, R.id.wasabiStoreSaveText3, "field 'wasabiStoreSaveText3'", TextView.class);
    target.mUpgradePlanButton = Utils.findRequiredViewAsType(source, R.id.wasabiUpgradePlanBtn, "field 'mUpgradePlanButton'", AppCompatButton.class);
    target.mWatchVideoButton = Utils.findRequiredViewAsType(source, R.id.wasabWatchVideoButton, "field 'mWatchVideoButton'", AppCompatButton.class);
    // The close button and toolbar are optional and become null when the layout lacks them;
    // BuyPlan checks both before use.
    target.mCloseButton = Utils.findOptionalViewAsType(source, R.id.buyplanCloseButton, "field 'mCloseButton'", ImageView.class);
    target.mNinjaImage = Utils.findRequiredViewAsType(source, R.id.wasabiBuyPlanSittingNinja, "field 'mNinjaImage'", ImageView.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.buyplantoolbar, "field 'toolbar'", Toolbar.class);
    // The remaining lookups are required again, so the app bar, grid, root layout, header texts
    // and video description must exist in every layout variant.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.buyplanappbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mDescriptionGridLayout = Utils.findRequiredViewAsType(source, R.id.wasabiBuyPlanGridDescription, "field 'mDescriptionGridLayout'", GridLayout.class);
    target.mSubscriptionRootLayout = Utils.findRequiredViewAsType(source, R.id.wasabiBuySubLayout, "field 'mSubscriptionRootLayout'", LinearLayout.class);
    target.mHeaderText1 = Utils.findRequiredViewAsType(source, R.id.wasabiStoreHeaderText1, "field 'mHeaderText1'", TextView.class);
    target.mHeaderText2 = Utils.findRequiredViewAsType(source, R.id.wasabiStoreHeaderText2, "field 'mHeaderText2'", TextView.class);
    target.mVideoDescriptionText = Utils.findRequiredViewAsType(source, R.id.wasabiStoreInstructionText, "field 'mVideoDescriptionText'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyPlan target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field in BuyPlan; code that reads these fields afterwards gets null.
    target.subItem1 = null;
    target.subItem2 = null;
    target.subItem3 = null;
    target.mHeader1 = null;
    target.mHeader2 = null;
    target.mHeader3 = null;
    target.wasabiStoreMonthText1 = null;
    target.wasabiStoreMonthText2 = null;
    target.wasabiStoreMonthText3 = null;
    target.wasabiPer3Months = null;
    target.wasabiPer12Months = null;
    target.wasabiStoreSaveText1 = null;
    target.wasabiStoreSaveText2 = null;
    target.wasabiStoreSaveText3 = null;
    target.mUpgradePlanButton = null;
    target.mWatchVideoButton = null;
    target.mCloseButton = null;
    target.mNinjaImage = null;
    target.toolbar = null;
    target.mAppBarLayout = null;
    target.mDescriptionGridLayout = null;
    target.mSubscriptionRootLayout = null;
    target.mHeaderText1 = null;
    target.mHeaderText2 = null;
    target.mVideoDescriptionText = null;
  }
}
