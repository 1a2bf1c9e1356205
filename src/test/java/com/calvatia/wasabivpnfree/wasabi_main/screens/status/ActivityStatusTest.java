/*
 * Checks the account status screen for a free and a premium account, both reached as a user would
 * reach them. The main screen loads the account first, then its menu item 2 starts ActivityStatus,
 * and the test builds the screen from that started intent. The premium case first buys a one-month
 * plan. The screen must then show today's date and the date one month on, both as day.month.year.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.calvatia.wasabivpnfree.BackendTestBase;
import com.calvatia.wasabivpnfree.R;
import com.calvatia.wasabivpnfree.wasabi_main.api.ApiService;
import com.calvatia.wasabivpnfree.wasabi_main.screens.buyplan.BuyPlan;
import com.calvatia.wasabivpnfree.wasabi_main.screens.connect.WasabiConnectActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityStatusTest extends BackendTestBase {

    /** The main screen fetches the account's state, then its menu opens "my account". */
    private static ActivityStatus openFromMainScreen(ApiService api) {
        WasabiConnectActivity main = Robolectric.buildActivity(WasabiConnectActivity.class).setup().get();
        // Polls until the session holds a non-empty start date, so the status screen is opened
        // only after the main screen's account fetch has landed.
        waitFor(() -> !api.getSession().getStartDate().isEmpty());
        shadowOf(main).clickMenuItem(2);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ActivityStatus.class, intent).setup().get();
    }

    private static String date(Calendar calendar) {
        // Calendar.MONTH counts from 0, hence the +1, and nothing is zero-padded: day 5 of month
        // index 2 gives "5.3." followed by the year.
        return calendar.get(Calendar.DAY_OF_MONTH) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.YEAR);
    }

    @Test
    public void freeAccountShowsFreeVersionAndUpgradeOpensPlans() {
        ActivityStatus status = openFromMainScreen(signIn("status-free@example.com").getApiService());

        assertEquals(status.getString(R.string.you_are_using_free_version), status.mStatusMembershipText.getText().toString());
        // INVISIBLE rather than GONE, so the hidden purchase dates keep their space in the layout.
        assertEquals(View.INVISIBLE, status.mPurchaseStatsLayout.getVisibility());
        assertEquals(status.getString(R.string.upgrade_plan), status.mStatusBack.getText().toString());
        // For a free account the bottom button is the upgrade action and opens BuyPlan instead of
        // closing the screen.
        status.mStatusBack.performClick();
        assertEquals(BuyPlan.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void premiumAccountShowsSubscriptionDatesAndButtonGoesBack() {
        ApiService api = signIn("status-premium@example.com").getApiService();
        // Both calls are awaited, so the purchase exists before the main screen loads the account.
        await(api.sendPurchasePayload("1month", "status-token"));
        await(api.fetchTraffic());
        // Taken right after the purchase, this is the expected start date; adding one month to it
        // gives the expected end date.
        Calendar now = Calendar.getInstance();
        ActivityStatus status = openFromMainScreen(api);

        assertEquals(status.getString(R.string.premium_version), status.mStatusMembershipText.getText().toString());
        assertEquals(View.VISIBLE, status.mPurchaseStatsLayout.getVisibility());
        assertEquals(date(now), status.mStatusFromText.getText().toString());
        now.add(Calendar.MONTH, 1);
        assertEquals(date(now), status.mStatusUntilText.getText().toString());
        // For a premium account the same button only finishes the screen.
        status.mStatusBack.performClick();
        assertTrue(status.isFinishing());
    }
}
