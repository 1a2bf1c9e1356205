/*
 * Looks up each bound ActivityStatus view in the given root by resource ID, casts it to the
 * field's type and stores it on the target; unbind() later clears those fields and the stored
 * target. The toolbar uses an optional lookup and may end up null. The five other views are
 * required, so a missing ID or a wrong type makes the constructor throw, with the quoted field
 * name in the message.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.status;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.calvatia.wasabivpnfree.R;

/**
 * Fills ActivityStatus view fields from the given root by resource ID; unbind() releases them.
 */
public class ActivityStatus_ViewBinding implements Unbinder
{
    private ActivityStatus target;

    public ActivityStatus_ViewBinding(ActivityStatus target, View source) {
        this.target = target;

        target.toolbar = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.info_toolbar, "field 'toolbar'", Toolbar.class);
        target.mStatusBack = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.wasabiStatusBackButton, "field 'mStatusBack'", AppCompatButton.class);
        target.mStatusMembershipText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.wasabiStatusMembershipStateText, "field 'mStatusMembershipText'", TextView.class);
        target.mStatusFromText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.wasabiStatusValidFromDateText, "field 'mStatusFromText'", TextView.class);
        target.mStatusUntilText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.wasabiStatusValidUntilDateText, "field 'mStatusUntilText'", TextView.class);
        target.mPurchaseStatsLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.wasabiStoreSubStats, "field 'mPurchaseStatsLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ActivityStatus target = this.target;
        // Only one unbind() call is allowed; target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set, so the activity drops its references to the view
        // tree.
        target.toolbar = null;
        target.mStatusBack = null;
        target.mStatusMembershipText = null;
        target.mStatusFromText = null;
        target.mStatusUntilText = null;
        target.mPurchaseStatsLayout = null;
    }
}
