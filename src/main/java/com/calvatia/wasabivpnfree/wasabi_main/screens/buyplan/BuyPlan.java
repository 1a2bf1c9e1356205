/*
 * Runs a subscription store screen with three selectable plan cards. The "type" intent extra picks
 * the layout: an upgrade layout with a toolbar, or a rewarded-video layout with a close button. A
 * tap on a card goes through selectItem, which records selectedItemView. The purchase button then
 * starts a BillingProcessor subscription for the matching plan id, and onProductPurchased sends
 * the purchase token to the API. The API reply reaches onPurchaseVerified, which marks the session
 * premium and closes the screen. A rewarded video goes through onRewarded to an API check that
 * also closes the screen. purchaseInProgress is shared by checkout, the billing and verification
 * outcomes and back handling. appComponent is read after super.onCreate and cleared in onDestroy.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.buyplan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import billing.subscription.SubscriptionMessages;

import app.vpn.service.VpnServiceMessages;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.calvatia.wasabivpnfree.R;
import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;
import com.calvatia.wasabivpnfree.wasabi_main.screens.connect.WasabiConnectActivity;

import dagger.android.support.DaggerAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BuyPlan extends DaggerAppCompatActivity implements BillingProcessor.IBillingHandler, RewardedVideoAdListener {

    /**
     * Scale of the selected plan card; selectItem animates between this and normalScale, so a
     * chosen card ends 18% larger than the other two.
     */
    private final float enlargedScale = 1.18f;
    private final float normalScale = 1.0f;
    @BindView(R.id.wasabi_subscription_item1)
    LinearLayout subItem1;
    @BindView(R.id.wasabi_subscription_item2)
    LinearLayout subItem2;
    @BindView(R.id.wasabi_subscription_item3)
    LinearLayout subItem3;
    @BindView(R.id.wasabiStoreHeader1)
    ImageView mHeader1;
    @BindView(R.id.wasabiStoreHeader2)
    ImageView mHeader2;
    @BindView(R.id.wasabiStoreHeader3)
    ImageView mHeader3;
    @BindView(R.id.wasabiStoreMonthText1)
    TextView wasabiStoreMonthText1;
    @BindView(R.id.wasabiStoreMonthText2)
    TextView wasabiStoreMonthText2;
    @BindView(R.id.wasabiStoreMonthText3)
    TextView wasabiStoreMonthText3;
    @BindView(R.id.slash3Months)
    TextView wasabiPer3Months;
    @BindView(R.id.slash12Months)
    TextView wasabiPer12Months;
    @BindView(R.id.wasabiStoreSaveText1)
    TextView wasabiStoreSaveText1;
    @BindView(R.id.wasabiStoreSaveText2)
    TextView wasabiStoreSaveText2;
    @BindView(R.id.wasabiStoreSaveText3)
    TextView wasabiStoreSaveText3;

    @BindView(R.id.wasabiUpgradePlanBtn)
    AppCompatButton mUpgradePlanButton;
    @BindView(R.id.wasabWatchVideoButton)
    AppCompatButton mWatchVideoButton;
    @BindView(R.id.buyplanCloseButton)
    ImageView mCloseButton;
    @BindView(R.id.wasabiBuyPlanSittingNinja)
    ImageView mNinjaImage;

    @BindView(R.id.buyplantoolbar)
    Toolbar toolbar;
    @BindView(R.id.buyplanappbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.wasabiBuyPlanGridDescription)
    GridLayout mDescriptionGridLayout;
    @BindView(R.id.wasabiBuySubLayout)
    LinearLayout mSubscriptionRootLayout;

    @BindView(R.id.wasabiStoreHeaderText1)
    TextView mHeaderText1;
    @BindView(R.id.wasabiStoreHeaderText2)
    TextView mHeaderText2;
    @BindView(R.id.wasabiStoreInstructionText)
    TextView mVideoDescriptionText;

    /**
     * The chosen plan card; onCreate sets it to subItem2, so it is set before the purchase button
     * can be tapped.
     */
    private View selectedItemView = null;
    private BillingProcessor billingProcessor;
    Activity activity;
    AppComponent appComponent;

    /**
     * Pending purchase verification request; disposeAndFinish disposes it before closing the
     * screen.
     */
    Disposable purchaseDisposable;
    /**
     * Store details for planIds; null until onBillingInitialized runs, and read only through
     * findSkuDetails.
     */
    List<SkuDetails> skuDetails;
    /**
     * The order matters: index 0, 1 and 2 belong to subItem1, subItem2 and subItem3 in
     * startCheckout, and onBillingInitialized uses the same list to load the plan details.
     */
    List<String> planIds = Arrays.asList("1month", "3month", "1year");
    Unbinder unbinder;
    /**
     * Screen variant from the "type" extra. 1, which is also the default when the extra is
     * missing, shows the upgrade layout; any other value shows the rewarded layout, and 2 and 3
     * also change the video text.
     */
    int planType;
    /**
     * Set by startCheckout and cleared by each purchase outcome; while true, checkout, hardware
     * back and toolbar home are ignored.
     */
    boolean purchaseInProgress = false;

    /**
     * purchaseToken and productId hold the last purchase's values, taken in onProductPurchased and
     * sent for verification.
     */
    String purchaseToken = "";
    String productId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind below, which looks the views up in
        // it.
        setContentView(R.layout.activity_buy_plan);

        Window window = getWindow();
        // Turns off status bar translucency and paints the bar green on versions that support each
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.wasabiTopBarGreen));
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        unbinder = ButterKnife.bind(this);
        // toolbar is an optional binding and may be null, so its setup is guarded; the action bar
        // call below is wrapped as well, and any failure there is only printed.
        if(toolbar!=null){
            toolbar.setTitle(R.string.upgrade_plan);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                toolbar.setElevation(0);
            }
        }
        
        setSupportActionBar(toolbar);
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Builds the shown labels from the layout text: the period labels get a leading "/ " and
        // the two longer plans' saving texts get an amount appended, so this must run only once
        // per view.
        wasabiPer3Months.setText("/ " + wasabiPer3Months.getText());
        wasabiPer12Months.setText("/ " + wasabiPer12Months.getText());
        wasabiStoreSaveText2.setText(wasabiStoreSaveText2.getText() + " 6$");
        wasabiStoreSaveText3.setText(wasabiStoreSaveText3.getText() + " 72$");

            planType = getIntent().getIntExtra("type", 1);

            // Upgrade variant: green background, app bar and description grid shown; header texts,
            // video text, close button and watch-video button hidden.
            if (planType == 1) {
                mSubscriptionRootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.wasabiBasicGreen));

                mAppBarLayout.setVisibility(View.VISIBLE);
                mDescriptionGridLayout.setVisibility(View.VISIBLE);

                mHeaderText1.setVisibility(View.GONE);
                mHeaderText2.setVisibility(View.GONE);
                mVideoDescriptionText.setVisibility(View.GONE);
                mCloseButton.setVisibility(View.GONE);

                mUpgradePlanButton.setText(getResources().getString(R.string.upgrade_plan));

                mWatchVideoButton.setVisibility(View.GONE);
            } else {
                mSubscriptionRootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.md_white_1000));

                mAppBarLayout.setVisibility(View.GONE);
                mDescriptionGridLayout.setVisibility(View.GONE);

                mHeaderText1.setVisibility(View.VISIBLE);
                mHeaderText2.setVisibility(View.VISIBLE);
                mVideoDescriptionText.setVisibility(View.VISIBLE);
                mCloseButton.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mUpgradePlanButton.setBackgroundTintList(null);
                }

                mUpgradePlanButton.setText(getResources().getString(R.string.get_now));

                mWatchVideoButton.setVisibility(View.VISIBLE);
            }

            mWatchVideoButton.setOnClickListener(this::onWatchVideoClicked);
            // Registers this screen for rewarded-video callbacks on the shared ad object;
            // onDestroy removes it again.
            appComponent.getAdsManager().getRewardedVideoAd().setRewardedVideoAdListener(this);

            // Types 2 and 3 adjust the video text and button; type 1 and other values keep the
            // layout set above.
            switch (planType) {
                case 2:
                    showVideoNotReady();
                    break;
                case 3:
                    showNoFreeMbState();
                    break;
                default:
                    break;
            }

            activity = this;
            // The image grows from nothing to full size around its centre over 900 ms and keeps
            // that size.
            Animation anim = new ScaleAnimation(
                    0f, 1f, // Start and end values for the X axis scaling
                    0f, 1f, // Start and end values for the Y axis scaling
                    Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                    Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
            anim.setFillAfter(true); // Needed to keep the result of the animation
            anim.setDuration(900);
            mNinjaImage.startAnimation(anim);

            mUpgradePlanButton.setOnClickListener(this::onPurchaseClicked);
            // mCloseButton is optional in the binding, hence the null check.
            if(mCloseButton!=null){
                mCloseButton.setOnClickListener(this::onNavigateBack);
            }
            subItem1.setOnClickListener(this::selectItem);
            subItem2.setOnClickListener(this::selectItem);
            subItem3.setOnClickListener(this::selectItem);

            // Preselects the middle plan, so selectedItemView is never null when startCheckout
            // compares it.
            selectItem(subItem2);
            // Released in onDestroy; onBillingInitialized fills skuDetails from this processor.
            billingProcessor = new BillingProcessor(this, null, this);
            billingProcessor.initialize();
    }

    private void onNavigateBack(View view) {
        onBackPressed();
    }

    private void showVideoNotReady() {
        mVideoDescriptionText.setText(R.string.not_ready_to_commit_yet);
        mWatchVideoButton.setText(R.string.get_50_mb_free);
        // Runs last, so that when no ad is loaded its disabled text replaces the text just set.
        updateVideoButtonState();
    }

    private void showNoFreeMbState() {
        // Fills the free-MB limit from the current session into the message and hides the video
        // button.
        mVideoDescriptionText.setText(String.format(getString(R.string.no_free_mb_left_please_purchase), appComponent.getApiService().getSession().getFreeMbLimit()));
        mWatchVideoButton.setVisibility(View.GONE);
    }

    /**
     * Acts only when no ad is loaded: it turns the button into the disabled orange-outline style;
     * when an ad is loaded the button keeps the state set by the caller.
     */
    private void updateVideoButtonState() {
        if (!appComponent.getAdsManager().getRewardedVideoAd().isLoaded()) {
            timber.log.Timber.d("Ad loaded: " + appComponent.getAdsManager().getRewardedVideoAd().isLoaded());
            mWatchVideoButton.setText(R.string.no_free_videos_left);
            mWatchVideoButton.setTextColor(ContextCompat.getColor(this, R.color.wasabiOrange));
            mWatchVideoButton.setEnabled(false);
            mWatchVideoButton.setTextSize(14);
            mWatchVideoButton.setBackgroundResource(R.drawable.wasabi_button_outline_disabled);
        }
    }

    /**
     * Shows a generic network error; the throwable itself is not used.
     */
    private void onNetworkError(Throwable throwable) throws Exception {
        showErrorSnackbar(getString(R.string.network_error));
    }

    private void showErrorSnackbar(String message) {
        Snackbar.make(findViewById(R.id.wasabiBuySubLayout), message,
                Snackbar.LENGTH_LONG).show();
    }

    private void onPurchaseClicked(View view) {
        startCheckout();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Both hardware back and the toolbar home button come here, so leaving is blocked the same way
     * while a purchase runs.
     */
    private void handleBackPress() {
        if (purchaseInProgress) {
            return;
        }
        super.onBackPressed();
    }

    private void onWatchVideoClicked(View view) {
        appComponent.getAdsManager().showRewardedAd();
    }

    /**
     * The flag blocks a double tap from opening a second billing flow. The three checks are
     * exclusive, so exactly one plan is launched. Analytics gets null details if onBillingInitialized has not run
     * yet.
     */
    private void startCheckout() {
        if (purchaseInProgress) return;
        // Set before subscribe, so a second tap during the billing flow returns at the check
        // above.
        purchaseInProgress = true;

        // Example: with subItem3 selected, only the third check matches and "1year" is subscribed.
        if (selectedItemView.equals(subItem1)) {
            appComponent.getAnalytics().logBeginCheckout(findSkuDetails(planIds.get(0)));
            timber.log.Timber.v("Begin checkout: " + planIds.get(0));
            billingProcessor.subscribe(this, planIds.get(0));
        }
        if (selectedItemView.equals(subItem2)) {
            appComponent.getAnalytics().logBeginCheckout(findSkuDetails(planIds.get(1)));
            timber.log.Timber.v("Begin checkout: " + planIds.get(1));
            billingProcessor.subscribe(this, planIds.get(1));
        }
        if (selectedItemView.equals(subItem3)) {
            appComponent.getAnalytics().logBeginCheckout(findSkuDetails(planIds.get(2)));
            timber.log.Timber.v("Begin checkout: " + planIds.get(2));
            billingProcessor.subscribe(this, planIds.get(2));
        }
    }

    /**
     * A code of 0 means success. Premium is set only when the response says so. On success the
     * screen closes after 2000 ms, and the flag is cleared on both branches.
     */
    private void onPurchaseVerified(SubscriptionMessages.PurchasePayloadResponse verificationResponse) throws Exception {
        if (verificationResponse.getCode() != 0) {
            showErrorSnackbar(getString(R.string.purchase_error));
        } else {
            showSnackbar(getString(R.string.purchase_successful));
            if (verificationResponse.getSuccess()) {
                appComponent.getApiService().getSession().setPremium(true);
            }
            purchaseInProgress = false;

            // closeAfterDelay runs when the 2000 ms timer fires; the empty subscribe ignores the 0
            // it returns.
            Observable.timer(2000L, TimeUnit.MILLISECONDS)
                    .map(this::closeAfterDelay)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
        purchaseInProgress = false;
    }

    /**
     * Adapter for the timer's map step; the Long tick value is not used.
     */
    private Integer closeAfterDelay(Long aLong) throws Exception {
        disposeAndFinish();
        return 0;
    }

    /**
     * Shared ending for purchase success and reward verification: it cancels the verification
     * request if it is still pending, then closes the screen.
     */
    private void disposeAndFinish() {
        if (purchaseDisposable != null && !purchaseDisposable.isDisposed()) {
            purchaseDisposable.dispose();
        }
        finish();
    }

    private void showSnackbar(String message) {
        Snackbar.make(findViewById(R.id.wasabiBuySubLayout), message,
                Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onPause() {
        // Forwards the pause to the rewarded ad; onResume resumes it the same way.
        appComponent.getAdsManager().getRewardedVideoAd().pause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Type 1 logs the upgrade screen, types 2 and 3 log the rewarded screen, and other values
        // log nothing.
        if (planType == 1) {
            appComponent.getAnalytics().logUpgradePlanScreen();
        }
        if(planType == 2 || planType == 3){
            appComponent.getAnalytics().logRewardedScreen();
        }
        appComponent.getAdsManager().getRewardedVideoAd().resume(this);
        // Sets the connect screen's shared static state to 3 on every resume.
        WasabiConnectActivity.state = 3;
        super.onResume();
    }

    @Override
    public void onBillingError(int errorCode, Throwable throwable) {
        // 1: the user cancelled the purchase flow
        if (errorCode != 1) {
            showErrorSnackbar(getString(R.string.purchase_error));
        } else {
            showErrorSnackbar(getString(R.string.purchase_cancelled));
        }
        // Cleared for both cancel and failure, so checkout and back work again.
        purchaseInProgress = false;
    }

    @Override
    public void onProductPurchased(String sku, TransactionDetails transactionDetails) {
        timber.log.Timber.v("Result for purchase: " + sku);
        // A null result counts as a failed purchase and unlocks the screen; otherwise the flag
        // stays set until verification ends.
        if (transactionDetails == null) {
            showErrorSnackbar(getString(R.string.purchase_error));
            purchaseInProgress = false;
            return;
        }

        purchaseToken = transactionDetails.purchaseInfo.purchaseData.purchaseToken;
        productId = transactionDetails.purchaseInfo.purchaseData.productId;

        // Analytics gets null SKU details if the plan list has not been loaded.
        appComponent.getAnalytics().logSubscription(transactionDetails, findSkuDetails(productId));
        // The request runs on the io scheduler, and its result comes back on the main thread to
        // onPurchaseVerified or onPurchaseError.
        purchaseDisposable = appComponent.getApiService().sendPurchasePayload(productId, purchaseToken)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPurchaseVerified, this::onPurchaseError);
    }

    /**
     * Ends the purchase attempt when the verification request fails, so the user can retry.
     */
    private void onPurchaseError(Throwable throwable) throws Exception {
        purchaseInProgress = false;
        timber.log.Timber.v(throwable);
        showErrorSnackbar(getString(R.string.network_error));
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingInitialized() {
        // Queries the subscription details for all three plan ids, passing a mutable copy of the
        // fixed-size list.
        skuDetails = billingProcessor.getSubscriptionListingDetails(new ArrayList<>(planIds));
    }

    /**
     * Linear search by productId. It returns null when details are not loaded yet or no entry
     * matches; for example, findSkuDetails("1year") before onBillingInitialized gives null.
     */
    private SkuDetails findSkuDetails(String sku) {
        if (skuDetails == null) {
            return null;
        }
        for (SkuDetails sd : skuDetails) {
            if (sd.productId.equals(sku)) {
                return sd;
            }
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow behaves like back; the event is still passed to super afterwards.
        switch (item.getItemId()) {
            case android.R.id.home: {
                handleBackPress();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * The listener is removed before appComponent is cleared, because the removal goes through
     * appComponent.
     */
    @Override
    public void onDestroy() {
        // Released only if it was created.
        if (billingProcessor != null) {
            billingProcessor.release();
        }
        appComponent.getAdsManager().getRewardedVideoAd().setRewardedVideoAdListener(null);
        activity = null;
        appComponent = null;
        super.onDestroy();
    }

    /**
     * Selecting the current card again returns at once, so it is not animated twice. Otherwise the
     * old card shrinks from 1.18 to 1.0 and the new card grows from 1.0 to 1.18. All three cards
     * are reset to grey, and only the matching card turns green. Example: going from subItem2 to
     * subItem3 shrinks subItem2, grows subItem3 and turns header 3 and its texts green.
     */
    private void selectItem(View view) {

        if ((selectedItemView != null) && selectedItemView.equals(view)) {
            return;
        }
        // On the first call from onCreate nothing is selected yet, so only the growing animation
        // runs.
        if (selectedItemView != null)
            animateScale(selectedItemView, enlargedScale, normalScale);

        animateScale(view, normalScale, enlargedScale);

        // Resets every card to the unselected style before one is highlighted.
        mHeader1.setBackground(ContextCompat.getDrawable(this, R.drawable.wasabi_grey_border2));
        wasabiStoreMonthText1.setTextColor(ContextCompat.getColor(this, R.color.greyTextColor));
        wasabiStoreSaveText1.setTextColor(ContextCompat.getColor(this, R.color.greyTextColor));

        mHeader2.setBackground(ContextCompat.getDrawable(this, R.drawable.wasabi_grey_border2));
        wasabiStoreMonthText2.setTextColor(ContextCompat.getColor(this, R.color.greyTextColor));
        wasabiStoreSaveText2.setTextColor(ContextCompat.getColor(this, R.color.greyTextColor));

        mHeader3.setBackground(ContextCompat.getDrawable(this, R.drawable.wasabi_grey_border2));
        wasabiStoreMonthText3.setTextColor(ContextCompat.getColor(this, R.color.greyTextColor));
        wasabiStoreSaveText3.setTextColor(ContextCompat.getColor(this, R.color.greyTextColor));


        if (view.equals(subItem1)) {
            mHeader1.setBackground(ContextCompat.getDrawable(this, R.drawable.wasabi_gray_border));
            wasabiStoreMonthText1.setTextColor(ContextCompat.getColor(this, R.color.wasabiBasicGreen));
            wasabiStoreSaveText1.setTextColor(ContextCompat.getColor(this, R.color.wasabiBasicGreen));
        }
        if (view.equals(subItem2)) {
            mHeader2.setBackground(ContextCompat.getDrawable(this, R.drawable.wasabi_gray_border));
            wasabiStoreMonthText2.setTextColor(ContextCompat.getColor(this, R.color.wasabiBasicGreen));
            wasabiStoreSaveText2.setTextColor(ContextCompat.getColor(this, R.color.wasabiBasicGreen));
        }
        if (view.equals(subItem3)) {
            mHeader3.setBackground(ContextCompat.getDrawable(this, R.drawable.wasabi_gray_border));
            wasabiStoreMonthText3.setTextColor(ContextCompat.getColor(this, R.color.wasabiBasicGreen));
            wasabiStoreSaveText3.setTextColor(ContextCompat.getColor(this, R.color.wasabiBasicGreen));
        }
        selectedItemView = view;
    }

    /**
     * x is the start scale and y the end scale, used on both axes around the view's centre;
     * fill-after keeps the end scale after the 700 ms run.
     */
    private void animateScale(View view, float x, float y) {
        Animation anim = new ScaleAnimation(
                x, y, // Start and end values for the X axis scaling
                x, y, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        anim.setFillAfter(true); // Needed to keep the result of the animation
        anim.setDuration(700);
        view.startAnimation(anim);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing library gets the result first; only results it does not handle go to super.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {
        appComponent.getAnalytics().logRewardedVideoOpened();
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Requests a new ad each time one closes.
        appComponent.getAdsManager().reloadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        verifyRewardedVideo();
    }

    /**
     * The reward is confirmed with the API before the screen closes; the reply reaches
     * onRewardVerified on the main thread, and failures reach onNetworkError.
     */
    private void verifyRewardedVideo() {
        appComponent.getApiService().fetchRewardVideo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRewardVerified, this::onNetworkError);
    }

    /**
     * The response content is not inspected: receiving any reply logs the reward and closes the
     * screen.
     */
    private void onRewardVerified(VpnServiceMessages.RewardVideoResponse verifyRewardResponse) throws Exception {
        appComponent.getAnalytics().logRewarded();
        disposeAndFinish();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }


}
