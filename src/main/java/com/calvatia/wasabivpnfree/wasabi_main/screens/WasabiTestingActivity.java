/*
 * Activity that only inflates activity_wasabi_testing. Its WebView field is annotated for binding
 * to the view with id wasabiTestWebView, which WasabiTestingActivity_ViewBinding assigns.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.calvatia.wasabivpnfree.R;

public class WasabiTestingActivity extends Activity {

    @BindView(R.id.wasabiTestWebView)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wasabi_testing);
    }
}
