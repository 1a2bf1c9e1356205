/*
 * Opens the plans screen with a "type" extra that picks its form. Type 1 offers paid plans, 2 is
 * the free-limit page with a rewarded video, and 3 is the free-limit page with no free megabytes
 * left. The tests click through checkout, billing callbacks and the rewarded video, and judge the
 * results by the snackbar text, the AppsFlyer and Firebase event logs, and the backend account.
 * Purchase tests sign in and queue a test purchase on BillingProcessor, so the backend decides
 * whether the token is valid. The reward test compares the reward days from before and after.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.buyplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AppsFlyerLib;
import com.calvatia.wasabivpnfree.BackendTestBase;
import com.calvatia.wasabivpnfree.R;
import com.calvatia.wasabivpnfree.wasabi_main.api.ApiService;
import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BuyPlanTest extends BackendTestBase {

    /**
     * Idles after setup so that work posted during startup, such as loading plans or limits, has
     * finished before assertions run.
     */
    private static BuyPlan open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyPlan.class).putExtra("type", type);
        BuyPlan plans = Robolectric.buildActivity(BuyPlan.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return plans;
    }

    private static String snackbar(Activity activity) {
        // Reads the text of the snackbar view found by its library id; findViewById returns the
        // first match.
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }

    /**
     * Scans from the newest event, so the product of the latest checkout is returned; the result
     * is null if no checkout was tracked.
     */
    private static Object lastCheckoutProduct() {
        List<Pair<String, Map<String, Object>>> events = AppsFlyerLib.getInstance().getTrackedEvents();
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).first.equals("af_initiated_checkout")) {
                return events.get(i).second.get(AFInAppEventParameterName.CONTENT_ID);
            }
        }
        return null;
    }

    private static boolean logged(Activity activity, String event) {
        for (Pair<String, ?> logged : FirebaseAnalytics.getInstance(activity).getLoggedEvents()) {
            if (logged.first.equals(event)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void unpaidCheckoutOfTheSelectedPlanShowsCancelAndAnotherCanStart() {
        BuyPlan plans = open(1);
        int green = ContextCompat.getColor(plans, R.color.wasabiBasicGreen);
        // Type 1 starts with the second plan selected, shown in green.
        assertEquals(green, plans.wasabiStoreMonthText2.getCurrentTextColor());

        plans.subItem3.performClick();
        assertEquals(green, plans.wasabiStoreMonthText3.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(plans, R.color.greyTextColor), plans.wasabiStoreMonthText2.getCurrentTextColor());
        // No test purchase is queued, so this checkout is for "1year", the third item, and ends as
        // cancelled once the looper runs.
        plans.mUpgradePlanButton.performClick();
        assertEquals("1year", lastCheckoutProduct());
        ShadowLooper.idleMainLooper();
        assertEquals(plans.getString(R.string.purchase_cancelled), snackbar(plans));

        plans.subItem1.performClick();
        plans.mUpgradePlanButton.performClick();
        assertEquals("1month", lastCheckoutProduct());
        // Billing error code 3 with no cause shows the error snackbar and clears
        // purchaseInProgress, so a new checkout can start.
        plans.onBillingError(3, null);
        assertEquals(plans.getString(R.string.purchase_error), snackbar(plans));
        assertFalse(plans.purchaseInProgress);
    }

    @Test
    public void testPurchaseIsVerifiedByTheBackendAndMakesTheAccountPremium() {
        ApiService api = signIn("plans-premium@example.com").getApiService();
        // "3month" matches the plan selected by default, and "plans-token" is what the backend
        // checks; the empty token in the rejected test fails that check.
        BillingProcessor.setTestPurchase("3month", "plans-token");
        BuyPlan plans = open(1);

        plans.mUpgradePlanButton.performClick();
        // Back is ignored while a purchase is in progress, so the screen stays open until the
        // backend has answered.
        plans.onBackPressed();
        assertFalse(plans.isFinishing());
        // Waits until the backend's verification has made the session premium; only after that
        // does the screen show success and later finish.
        waitFor(() -> api.getSession().isPremium());
        assertEquals(plans.getString(R.string.purchase_successful), snackbar(plans));
        assertTrue(await(api.checkSubscription()).getIsActive());
        waitFor(plans::isFinishing);
    }

    @Test
    public void rejectedPurchaseShowsTheErrorAndLeavesTheAccountFree() {
        ApiService api = signIn("plans-rejected@example.com").getApiService();
        BillingProcessor.setTestPurchase("3month", "");
        BuyPlan plans = open(1);

        plans.mUpgradePlanButton.performClick();
        // Waits for the backend's rejection to clear the in-progress flag before checking the
        // error and the account.
        waitFor(() -> !plans.purchaseInProgress);
        assertEquals(plans.getString(R.string.purchase_error), snackbar(plans));
        assertFalse(api.getSession().isPremium());
        assertFalse(plans.isFinishing());
    }

    @Test
    public void watchedVideoClaimsTheRewardAndCloses() {
        AppComponent component = signIn("plans-reward@example.com");
        // Loads the ads first, so the rewarded video is ready when the type 2 screen opens and its
        // button is enabled.
        component.getAdsManager().loadAds();
        ShadowLooper.idleMainLooper();
        int daysBefore = await(component.getApiService().fetchLimits()).getRewardDays();
        BuyPlan freeLimit = open(2);
        RewardedVideoAd video = component.getAdsManager().getRewardedVideoAd();
        assertTrue(freeLimit.mWatchVideoButton.isEnabled());
        assertEquals(freeLimit.getString(R.string.get_50_mb_free), freeLimit.mWatchVideoButton.getText().toString());

        freeLimit.mWatchVideoButton.performClick();
        // Showing the video uses up the loaded ad.
        assertFalse(video.isLoaded());
        // Finishing the video sends a reward claim to the backend and then closes the screen; the
        // backend's reward days go up by exactly one.
        video.finishVideo();
        waitFor(freeLimit::isFinishing);
        assertTrue(logged(freeLimit, "got_rewarded"));
        assertEquals(daysBefore + 1, await(component.getApiService().fetchLimits()).getRewardDays());
        // After idling, a new rewarded video has been loaded for the next time.
        ShadowLooper.idleMainLooper();
        assertTrue(video.isLoaded());
    }

    @Test
    public void freeLimitTextsForEachType() {
        // No ads have been loaded here, so type 2 shows the "no videos left" label on a disabled
        // button, hides the app bar and labels the upgrade button "get now".
        BuyPlan noVideo = open(2);
        assertEquals(noVideo.getString(R.string.not_ready_to_commit_yet), noVideo.mVideoDescriptionText.getText().toString());
        assertEquals(noVideo.getString(R.string.no_free_videos_left), noVideo.mWatchVideoButton.getText().toString());
        assertFalse(noVideo.mWatchVideoButton.isEnabled());
        assertEquals(View.GONE, noVideo.mAppBarLayout.getVisibility());
        assertEquals(noVideo.getString(R.string.get_now), noVideo.mUpgradePlanButton.getText().toString());

        BuyPlan noFreeMb = open(3);
        // Type 3 formats its description with 50, hides the video button completely, and finishes
        // when the close button is pressed.
        assertEquals(noFreeMb.getString(R.string.no_free_mb_left_please_purchase, 50), noFreeMb.mVideoDescriptionText.getText().toString());
        assertEquals(View.GONE, noFreeMb.mWatchVideoButton.getVisibility());
        noFreeMb.mCloseButton.performClick();
        assertTrue(noFreeMb.isFinishing());
    }
}
