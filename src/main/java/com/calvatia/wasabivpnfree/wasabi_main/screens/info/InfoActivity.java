/*
 * Shows either the terms page or the privacy policy page in a WebView. The choice comes from an
 * "INFO_TYPE" int, read from the intent extras or the saved state, and the first path segment of
 * the intent's data URI overrides it. Every request the WebView makes is fetched again through
 * OkHttp with an "X-Mobile: true" header and handed back as a WebResourceResponse, while link
 * navigation and drag scrolling are blocked. The toolbar serves as the action bar, with an up
 * arrow that closes the screen. Each resume logs a screen event through mainComponent, which must
 * be injected before onResume runs.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.info;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvatia.wasabivpnfree.R;
import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;

import dagger.android.support.DaggerAppCompatActivity;

import java.io.InputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class InfoActivity extends DaggerAppCompatActivity {

    private static String termsUrl = "https://app.example/terms.html";
    private static String privacyUrl = "https://app.example/privacy.html";
    /**
     * Set by InfoActivityMembersInjector and cleared in onDestroy; onResume uses it without a null
     * check.
     */
    AppComponent mainComponent;

    @BindView(R.id.info_toolbar)
    Toolbar toolbar;
    @BindView(R.id.wasabi_info_webview)
    WebView mWebView;


    /**
     * Used as the WebView touch listener: returning true for ACTION_MOVE consumes drag events, so
     * the page never scrolls by touch, while taps and other actions return false and reach the
     * WebView.
     */
    private static boolean isActionMove(View view, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public void onBackPressed(){
        this.finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wasabi_activity_info);

        ButterKnife.bind(this);

        // Stays 0 when there are no extras, no saved value and no matching URI; the final switch
        // then loads nothing and the toolbar title is not set.
        int id = 0;
        // 1 shows the terms, 2 the privacy policy
        if (savedInstanceState == null) {
            Bundle data = getIntent().getExtras();
            if (data != null) {
                id = data.getInt("INFO_TYPE");
            }
        } else {
            // On recreation the value that onSaveInstanceState stored is read back as a Serializable
            // and unboxed. If it is null or not an Integer, the cast throws, the exception is
            // printed, and id stays 0.
            try {
                Object infoType = savedInstanceState.getSerializable("INFO_TYPE");
                id = (int) infoType;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mWebView.setWebViewClient(new WebViewClient() {

            // Fetches the URL synchronously with a new OkHttpClient on whatever thread the WebView
            // calls from. Any exception yields null, and a null response lets the WebView load the
            // resource itself. Example: a "text/html; charset=ISO-8859-1" header gives MIME
            // "text/html" and encoding "ISO-8859-1", while a missing content-type gives a null
            // MIME type.
            private WebResourceResponse fetchResource(String urlNow) {
                WebResourceResponse wr = null;
                try {
                    Response response = new OkHttpClient()
                        .newCall(new Request.Builder()
                            .url(urlNow.trim())
                            .header("X-Mobile","true")
                            .build())
                        .execute();
                    assert null != response.body();
                    // The MIME type and charset come from the content-type header; the charset
                    // defaults to "utf-8" when the header names none.
                    MediaType type = response.body().contentType();
                    String encoding = type != null && type.charset() != null ? type.charset().name() : "utf-8";
                    // The body goes to the WebView as a stream rather than being read into memory,
                    // so the WebView reads the content directly from the network response.
                    InputStream bodyByteStream = response.body().byteStream();
                    wr = new WebResourceResponse(
                        type != null ? type.type() + "/" + type.subtype() : null,
                        encoding,
                        bodyByteStream);

                } catch (Exception e) {
                }
                return wr;
            }

            // Both overloads forward to fetchResource, so requests are intercepted the same way
            // whether the WebView calls the request-object variant or the URL-string variant.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return fetchResource(request.getUrl().toString());

            }


            @SuppressWarnings("deprecation")
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String urlNow) {
                return fetchResource(urlNow);
            }

            // Returning true tells the WebView not to follow link navigations, so only the page
            // passed to loadUrl is shown.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        // Together with the move-consuming touch listener, these settings hide scroll bars and
        // fading edges entirely.
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setHorizontalFadingEdgeEnabled(false);
        mWebView.setScrollbarFadingEnabled(false);
        mWebView.setScrollBarSize(0);
        mWebView.setFadingEdgeLength(0);
        mWebView.setOnTouchListener((view, event) -> isActionMove(view, event));

        // Deep-link path: for a URI whose path is "/privacy", getPathSegments() returns
        // ["privacy"] and id becomes 2, replacing any extra. An unrecognised first segment leaves
        // id unchanged.
        Uri data = getIntent().getData();
        if (null != data) {
            List<String> strings = data.getPathSegments();
            if (strings.size() > 0) {
                switch (strings.get(0)) {
                    case "terms":
                        id = 1;
                        break;
                    case "privacy":
                        id = 2;
                        break;
                }
            }
        }

        switch (id) {
            case 1:
                try {
                    mWebView.loadUrl(termsUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                toolbar.setTitle(R.string.terms_and_conditions);
                break;

            case 2:
                try {
                    mWebView.loadUrl(privacyUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                toolbar.setTitle(R.string.privacy_policy);
                break;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0);
        }

        // Installs the toolbar as the action bar, so that getSupportActionBar below returns it and
        // the up arrow can be shown on it.
        setSupportActionBar(toolbar);
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(InfoActivity.this, R.color.wasabiTopBarGreen));
        }

        try {
            ActionBar supportActionBar = getSupportActionBar();
            assert null != supportActionBar;
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the intent's extra (0 if absent), not the id worked out in onCreate; on recreation
        // the data URI, if present, is applied again after this value is read back.
        outState.putSerializable("INFO_TYPE", getIntent().getIntExtra("INFO_TYPE", 0));
    }

    @Override
    public void onDestroy() {
        mainComponent = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Logs the privacy-screen event on every resume, whichever of the two pages is shown.
        mainComponent.getAnalytics().logPrivacyScreen();
        super.onResume();
    }
}
