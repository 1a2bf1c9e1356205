/*
 * Binds the activity's five views from the given root when constructed and clears them in unbind.
 * Each lookup uses findRequiredViewAsType, so a layout missing one of these ids, or holding a view
 * of another type, fails at bind time with a message naming the field.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatia.wasabivpnfree.R;

public class AuthScreenActivity_ViewBinding implements Unbinder {
    private AuthScreenActivity target;

    public AuthScreenActivity_ViewBinding(AuthScreenActivity target, View source) {
        this.target = target;

        target.authLayout = Utils.findRequiredViewAsType(source, R.id.authLayout, "field 'authLayout'", FrameLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.wasabiAuthFrameLayout, "field 'content'", LinearLayout.class);
        target.splashImage = Utils.findRequiredViewAsType(source, R.id.splashImage, "field 'splashImage'", ImageView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.wasabi_auth_logo, "field 'logo'", ImageView.class);
        target.mAuthTOSText = Utils.findRequiredViewAsType(source, R.id.auth_tos_textview, "field 'mAuthTOSText'", TextView.class);
    }

    /**
     * Can run only once: a second call throws because target is already null. It nulls every bound
     * field so the activity stops holding the views.
     */
    @Override
    public void unbind() {
        AuthScreenActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.authLayout = null;
            target.content = null;
            target.splashImage = null;
            target.logo = null;
            target.mAuthTOSText = null;
        }
    }
}
