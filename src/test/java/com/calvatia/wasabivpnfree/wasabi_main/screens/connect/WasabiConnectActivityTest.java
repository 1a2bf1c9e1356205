/*
 * Tests the main connect screen against the local backend, with Robolectric standing in for the
 * VPN pipeline. The screen starts LaunchVPN, LaunchVPN starts TunnelService, and the tests start
 * these by hand from the recorded intents, so VpnStatus changes and the screen updates.
 * showMainScreen() sets the state a login would leave: a signed-in session, the fetched routes, a
 * saved "wasabi" profile, and VPN permission already granted. Tests cover the switch, picking
 * servers, the permission prompt, the background poll, the menu destinations, and pause/resume
 * churn. @After resets the shared VpnStatus state.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import app.vpn.service.VpnServiceMessages;

import com.calvatia.wasabivpnfree.BackendTestBase;
import com.calvatia.wasabivpnfree.LaunchVPN;
import com.calvatia.wasabivpnfree.R;
import com.calvatia.wasabivpnfree.VpnProfile;
import com.calvatia.wasabivpnfree.core.ProfileManager;
import com.calvatia.wasabivpnfree.core.TunnelService;
import com.calvatia.wasabivpnfree.core.VpnStatus;
import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;
import com.calvatia.wasabivpnfree.wasabi_main.screens.about.WasabiActivityAbout;
import com.calvatia.wasabivpnfree.wasabi_main.screens.buyplan.BuyPlan;
import com.calvatia.wasabivpnfree.wasabi_main.screens.feedback.WasabiFeedbackActivity;
import com.calvatia.wasabivpnfree.wasabi_main.screens.langSelect.LangSelect;
import com.calvatia.wasabivpnfree.wasabi_main.screens.login.AuthScreenActivity;
import com.calvatia.wasabivpnfree.wasabi_main.screens.server_select.WasabiServerSelect;
import com.calvatia.wasabivpnfree.wasabi_main.screens.status.ActivityStatus;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class WasabiConnectActivityTest extends BackendTestBase {

    /**
     * The Robolectric application: it records the services that were started and backs the profile
     * manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<WasabiConnectActivity> screen;

    @After
    public void leaveDisconnected() {
        if (screen != null) {
            screen.pause();
        }
        // VpnStatus is static, so forcing DISCONNECTED keeps one test's connection from leaking
        // into the next.
        VpnStatus.updateState(VpnStatus.ConnectionState.DISCONNECTED);
    }

    /** Signed in, with the routes fetched and the "wasabi" profile imported as after a login; the main screen shows. */
    private WasabiConnectActivity showMainScreen(String email) {
        AppComponent component = signIn(email);
        // Fills the session's route list, which the switch and the server list read from.
        await(component.getApiService().fetchServers());
        ProfileManager.getInstance(app).saveProfile(app, new VpnProfile("wasabi"));
        // With a null prepare result, VpnService.prepare reports that permission is already
        // granted, so LaunchVPN does not ask the user.
        ShadowVpnService.setPrepareResult(null);
        screen = Robolectric.buildActivity(WasabiConnectActivity.class).setup();
        return screen.get();
    }

    /** Runs what the screen started: LaunchVPN, then the tunnel that it starts. */
    private void runLaunchAndTunnel(WasabiConnectActivity activity) {
        // The screen must have started LaunchVPN; setting it up makes LaunchVPN start the tunnel
        // service intent that runTunnel() picks up.
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals(LaunchVPN.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(LaunchVPN.class, launch).setup();
        runTunnel();
    }

    private void runTunnel() {
        Intent tunnel = shadowOf(app).getNextStartedService();
        // Starts the service with the recorded intent and start id 1; idling then delivers the
        // status changes to the screen.
        Robolectric.buildService(TunnelService.class, tunnel).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
    }

    private static String name(VpnServiceMessages.Route route) {
        // Uses the same "country, city" form as the screen's last-connection label.
        return route.getCountry() + ", " + route.getCity();
    }

    @Test
    public void switchConnectsAndDisconnectsTheProfile() throws Exception {
        WasabiConnectActivity activity = showMainScreen("connect-switch@example.com");
        // Loads the ads so the interstitial shown on toggle is ready. The private field is read
        // later: once that ad has been shown, it reports isLoaded false.
        activity.appComponent.getAdsManager().loadAds();
        ShadowLooper.idleMainLooper();
        Field vpnOnAd = activity.appComponent.getAdsManager().getClass().getDeclaredField("interstitialVpnOn");
        vpnOnAd.setAccessible(true);

        activity.mSwitch.performClick();
        runLaunchAndTunnel(activity);

        assertTrue(VpnStatus.isConnected());
        assertFalse("the toggle ad was shown", ((InterstitialAd) vpnOnAd.get(activity.appComponent.getAdsManager())).isLoaded());
        // The switch connects to the first route in the session's list, and that route's id is
        // saved as the last connection.
        VpnServiceMessages.Route first = activity.appComponent.getApiService().getSession().getServers().get(0);
        assertEquals(first.getId(), activity.appComponent.getCredentialsStore().getLastConnection().routeId);
        assertEquals(name(first), activity.mLastConnNameTV.getText().toString());
        assertEquals(activity.getString(R.string.connected_to), activity.mLastConnTV.getText().toString());
        assertEquals(View.VISIBLE, activity.mConnectTimerTV.getVisibility());
        // The "turn_on_vpn" event must carry this route's country code.
        assertTrue(FirebaseAnalytics.getInstance(app).getLoggedEvents().stream().anyMatch(event -> event.first.equals("turn_on_vpn")
                && first.getCountryCode().equals(event.second.getString("server_country"))));

        activity.mSwitch.performClick();
        // Turning the switch off sends another command to the tunnel service, which brings the
        // state to DISCONNECTED and hides the timer.
        runTunnel();
        assertEquals(VpnStatus.ConnectionState.DISCONNECTED, VpnStatus.getState());
        assertEquals(View.INVISIBLE, activity.mConnectTimerTV.getVisibility());
    }

    /** Opens the server list from the menu, picks a row and hands its answer back to the screen. */
    private void pickServer(WasabiConnectActivity activity, int row) {
        // The activity fills the menu itself; item 0 opens the server list for a result.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.getItem(0));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        WasabiServerSelect list = Robolectric.buildActivity(WasabiServerSelect.class, request.intent).setup().get();
        // The first child of freeRecyclerView holds the rows, so row indexes match positions in
        // the session's route list.
        ViewGroup rows = (ViewGroup) ((ViewGroup) list.findViewById(R.id.freeRecyclerView)).getChildAt(0);
        rows.getChildAt(row).performClick();
        waitFor(list::isFinishing);
        // Hands the list's result code and intent back to the screen, as the framework would after
        // the list finishes.
        shadowOf(activity).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    @Test
    public void serverListConnectsAndSwitches() {
        WasabiConnectActivity activity = showMainScreen("connect-pick@example.com");
        List<VpnServiceMessages.Route> routes = activity.appComponent.getApiService().getSession().getServers();

        pickServer(activity, 1);
        runLaunchAndTunnel(activity);
        assertTrue(VpnStatus.isConnected());
        assertEquals(name(routes.get(1)), activity.mLastConnNameTV.getText().toString());

        // Picking another route while connected first disconnects, which is the runTunnel() call,
        // and then starts LaunchVPN again for the new route.
        pickServer(activity, 2);
        runTunnel();
        assertEquals(VpnStatus.ConnectionState.DISCONNECTED, VpnStatus.getState());
        runLaunchAndTunnel(activity);
        assertTrue(VpnStatus.isConnected());
        assertEquals(name(routes.get(2)), activity.mLastConnNameTV.getText().toString());
        // Only the first connect logs "turn_on_vpn"; changing route does not log it a second time.
        assertEquals(1, FirebaseAnalytics.getInstance(app).getLoggedEvents().stream().filter(event -> event.first.equals("turn_on_vpn")).count());
    }

    @Test
    public void launchVpnStartsTheTunnelOnlyOnceTheUserAllows() {
        signIn("connect-permission@example.com");
        // No prepare result is set here, so LaunchVPN asks for permission. Cancelling finishes it
        // without starting any service.
        LaunchVPN denied = Robolectric.buildActivity(LaunchVPN.class).setup().get();
        shadowOf(denied).receiveResult(shadowOf(denied).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(denied.isFinishing());
        assertNull(shadowOf(app).getNextStartedService());

        ShadowActivity allowed = shadowOf(Robolectric.buildActivity(LaunchVPN.class).setup().get());
        allowed.receiveResult(allowed.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // Allowing it starts the tunnel for the profile named "wasabi".
        assertEquals("wasabi", shadowOf(app).getNextStartedService().getStringExtra(TunnelService.EXTRA_PROFILE_NAME));
    }

    @Test
    public void pollStartedAtLaunchReachesTheBackendWhileTheScreenShows() {
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler becomes the test clock, so the poll's timer only moves when
        // advanced; each waitFor round moves it on 15 seconds.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            signIn("connect-poll@example.com");
            // The auth screen starts first, as at launch; the poll it starts must reach the
            // backend while the connect screen is showing.
            Robolectric.buildActivity(AuthScreenActivity.class).setup();
            screen = Robolectric.buildActivity(WasabiConnectActivity.class).setup();
            waitFor(() -> {
                clock.advanceTimeBy(15, TimeUnit.SECONDS);
                return ShadowLog.getLogsForTag("Timber").stream().anyMatch(log -> log.msg.startsWith("Server status"));
            });
        } finally {
            // Restores the real schedulers even after a failure, so later tests are not driven by
            // this clock.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void menuOpensEachScreen() {
        WasabiConnectActivity activity = showMainScreen("connect-menu@example.com");
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        Class<?>[] screens = {WasabiServerSelect.class, ActivityStatus.class, BuyPlan.class, BuyPlan.class,
                WasabiFeedbackActivity.class, LangSelect.class, WasabiActivityAbout.class};
        // The expected "type" extra for each menu item in order: the two BuyPlan entries open
        // types 1 and 2, and the other screens get no extra, which reads as 0.
        int[] types = {0, 0, 1, 2, 0, 0, 0};
        assertEquals(screens.length, menu.size());
        for (int i = 0; i < menu.size(); i++) {
            activity.onOptionsItemSelected(menu.getItem(i));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getIntExtra("type", 0));
        }
        activity.appComponent.getApiService().getSession().setTraffic(
                VpnServiceMessages.TrafficStatisticResponse.newBuilder().setDownloaded(60L << 20).build());
        activity.onOptionsItemSelected(menu.getItem(3));
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("type", 0));
    }

    @Test
    public void leavingWithItsRequestsOutEndsInNoUncaughtException() throws Exception {
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Errors thrown on any thread without a handler are collected here instead of ending the
        // test JVM.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try {
            showMainScreen("connect-leave@example.com");
            // Twenty pause/resume cycles, each cutting short the request that the previous resume
            // sent.
            for (int i = 0; i < 20; i++) {
                screen.pause(); // the traffic request that the last resume sent is still out
                screen.resume();
            }
            Thread.sleep(1000); // the interrupted calls fail meanwhile
            // None of the cancelled calls may fail on any thread; the old handler is restored in
            // all cases.
            assertEquals(List.of(), uncaught);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
