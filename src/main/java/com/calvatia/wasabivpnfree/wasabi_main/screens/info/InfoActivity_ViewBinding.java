/*
 * Binds an InfoActivity's toolbar and WebView by view id, and clears them again on unbind.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.info;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatia.wasabivpnfree.R;

public class InfoActivity_ViewBinding implements Unbinder {
    private InfoActivity target;

    public InfoActivity_ViewBinding(InfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, naming the field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.info_toolbar, "field 'toolbar'", Toolbar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wasabi_info_webview, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        InfoActivity target = this.target;
        // Because target is cleared below, a second unbind fails with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mWebView = null;
    }
}
