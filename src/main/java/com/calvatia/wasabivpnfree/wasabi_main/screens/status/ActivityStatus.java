/*
 * Shows the My Account screen. After ButterKnife binds the views in onCreate, the session from
 * appComponent's API service picks one of two layouts: for a free session, a button that opens
 * BuyPlan; for a premium session, the subscription's start and end dates. appComponent must be
 * injected before onCreate reads it and is cleared in onDestroy. The bound toolbar serves as the
 * action bar, and its home item finishes the activity.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.status;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calvatia.wasabivpnfree.R;
import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;
import com.calvatia.wasabivpnfree.wasabi_main.screens.buyplan.BuyPlan;

public class ActivityStatus extends dagger.android.support.DaggerAppCompatActivity
{
    /**
     * Set by ActivityStatus_MembersInjector and set to null in onDestroy, so nothing running after
     * onDestroy may read it.
     */
    AppComponent appComponent;

    @BindView(R.id.info_toolbar)
    Toolbar toolbar;

    @BindView(R.id.wasabiStatusBackButton)
    AppCompatButton mStatusBack;

    @BindView(R.id.wasabiStatusMembershipStateText)
    TextView mStatusMembershipText;

    @BindView(R.id.wasabiStatusValidFromDateText)
    TextView mStatusFromText;

    @BindView(R.id.wasabiStatusValidUntilDateText)
    TextView mStatusUntilText;

    @BindView(R.id.wasabiStoreSubStats)
    LinearLayout mPurchaseStatsLayout;


    /**
     * Holds the result of ButterKnife.bind in onCreate; its unbind() nulls every bound view field,
     * and a second unbind() throws.
     */
    Unbinder unbinder;

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    public void onResume() {
        // appComponent is set by ActivityStatus_MembersInjector and read here and in onCreate,
        // so injection must happen before either runs or these calls throw.
        appComponent.getAnalytics().logMyAccountScreen();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the finished activity no longer holds a reference to
        // the component.
        appComponent = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);

        Window window = this.getWindow();

        // FLAG_TRANSLUCENT_STATUS exists from KitKat and setStatusBarColor from Lollipop, so each
        // call is gated on the API level. The color shows only once the translucent flag is
        // cleared and the system-bar-background flag is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.support.v4.content.ContextCompat.getColor(this,R.color.wasabiTopBarGreen));
        }

        // Must run before any use of the view fields below, which are null until binding fills
        // them.
        unbinder = ButterKnife.bind(this);

        // toolbar is bound with an optional lookup, so it is null when the layout lacks
        // info_toolbar.
        assert toolbar != null;
        toolbar.setTitle(R.string.my_account);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            toolbar.setElevation(0);

        setSupportActionBar(toolbar);

        // getSupportActionBar() can return null; any exception from this call is caught, and the
        // up arrow then stays off.
        try
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        catch (Exception ex)
        {
            // ignore exception
        }

        // Default action is going back. The free-version branch below replaces this listener,
        // because a View keeps only one click listener.
        mStatusBack.setOnClickListener((view)->{
            onBackClick(view);
        });

        // For a free session the date fields stay unfilled and the stats layout becomes INVISIBLE,
        // which still takes its space, unlike GONE. The same button then reads upgrade_plan and
        // opens BuyPlan instead of going back.
        if (!appComponent.getApiService().getSession().isPremium())
        {
            mStatusMembershipText.setText( R.string.you_are_using_free_version);
            mPurchaseStatsLayout.setVisibility(View.INVISIBLE);
            mStatusBack.setOnClickListener((view)->{
                onUpgradeClick(view);
            });
            mStatusBack.setText(R.string.upgrade_plan);
        }
        else {

            mStatusFromText.setText(appComponent.getApiService().getSession().getStartDate());
            mStatusUntilText.setText(appComponent.getApiService().getSession().getEndDate());
        }

        setupViews();
    }

    private void setupViews() {


    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onUpgradeClick(View view) {
        openBuyPlan();
    }


    private void openBuyPlan()
    {
        Intent i = new Intent(this, BuyPlan.class);
        startActivity(i);
    }

    //menu handling
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled here; other items go to the superclass, and its
        // return value is passed on.
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; close this screen
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
