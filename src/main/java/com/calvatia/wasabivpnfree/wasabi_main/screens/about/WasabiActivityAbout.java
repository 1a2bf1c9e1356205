/*
 * About screen. It shows the product name with a bold part, the app version, and two links that
 * open InfoActivity with an INFO_TYPE extra of 1 for terms and 2 for the privacy policy. onCreate
 * sets the layout, colours the status bar, binds the views with ButterKnife, installs the toolbar
 * as the action bar with an up button, and wires the link clicks. onResume logs the screen through
 * the injected appComponent. onDestroy nulls that field, and the up button finishes the activity.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.about;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calvatia.wasabivpnfree.R;
import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;
import com.calvatia.wasabivpnfree.wasabi_main.screens.info.InfoActivity;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * appComponent comes from WasabiActivityAboutMembersInjector. onResume dereferences it, so injection
 * must happen before the first resume.
 */
public class WasabiActivityAbout extends DaggerAppCompatActivity {

    Unbinder unbinder;
    AppComponent appComponent;

    @BindView(R.id.info_toolbar)
    Toolbar toolbar;

    @BindView(R.id.wasabiAboutLogoText)
    TextView mLogoText;

    @BindView(R.id.wasabiAboutVersionText)
    TextView mVersionText;

    @BindView(R.id.wasabiAboutTOCText)
    TextView mTOCText;

    @BindView(R.id.wasabiAboutPPText)
    TextView mPPText;

    private void openInfo(int infoType) {
        Intent intent = new Intent(this, InfoActivity.class);
        // The two click helpers below are the only callers and pass either 1 or 2 under this key.
        intent.putExtra("INFO_TYPE", infoType);
        startActivity(intent);
    }

    private void showTermsAndConditions(View sender) {
        openInfo(1);
    }

    private void showPrivacyPolicy(View sender) {
        openInfo(2);
    }

    /**
     * Reads versionName from this app's own PackageInfo; flags of 0 request no extra data.
     */
    private String getVersionName() {
        // Get current version.
        String version = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
        }
        return version;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wasabi_about);
        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A translucent status bar would override the colour set below, so the flag is cleared
            // first on KitKat and newer.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);   // both are needed to set color
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.wasabiTopBarGreen));
        }
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        unbinder = ButterKnife.bind(this);
        // The toolbar binding is optional, so the field can be null if the layout lacks
        // info_toolbar; the assert checks this only when assertions are enabled.
        assert toolbar != null;
        toolbar.setTitle(R.string.about);
        //noinspection ConstantConditions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0);
        }
        setSupportActionBar(toolbar);
        // Enable the toolbar back button.
        try {
            // getSupportActionBar may return null; any exception is printed and the screen
            // continues without an up button.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception x) {
            x.printStackTrace();
        }

        // Define stylized text.
        String metaText = "Wasabi " + "VPN";

        SpannableString spanString = new SpannableString(metaText);
        // Bolds "VPN" in "Wasabi VPN": the span starts at the length of "Wasabi ", which is 7, and
        // ends at 7 + 3 = 10. EXCLUSIVE_EXCLUSIVE keeps the style from spreading to text inserted
        // at either edge.
        spanString.setSpan(new StyleSpan(Typeface.BOLD),
                "Wasabi ".length(),
                "Wasabi ".length() + 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mLogoText.setText(spanString);

        // The version resource is a format string, and the version name, which may be empty, fills
        // its placeholder.
        mVersionText.setText(String.format(getString(R.string.version), getVersionName()));

        mTOCText.setOnClickListener(view -> showTermsAndConditions(view));
        mPPText.setOnClickListener(view -> showPrivacyPolicy(view));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        appComponent = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up button enabled in onCreate; it finishes this activity rather
        // than navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every resume, including each return from InfoActivity, so one visit to the screen
     * can be logged more than once.
     */
    @Override
    protected void onResume() {
        // Needs appComponent to be injected already; it is null before injection and after onDestroy.
        appComponent.getAnalytics().logAboutScreen();
        super.onResume();
    }
}
