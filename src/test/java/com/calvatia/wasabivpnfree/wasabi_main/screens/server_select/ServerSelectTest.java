/*
 * Checks the server list screen under Robolectric. Each test fills the session's route cache,
 * either by hand or by fetching servers after signing in, then opens WasabiServerSelect and clicks
 * rows of its list. Each pick is judged by several effects: the result intent the screen finishes
 * with, the last connection kept in the CredentialsStore, logged analytics events, toasts, and the
 * network error snackbar. VpnStatus is static, so one test's CONNECTED state would leak into the
 * next ones; the @After hook resets it to DISCONNECTED for that reason.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.server_select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vpn.service.VpnServiceMessages;

import com.calvatia.wasabivpnfree.BackendTestBase;
import com.calvatia.wasabivpnfree.LaunchVPN;
import com.calvatia.wasabivpnfree.R;
import com.calvatia.wasabivpnfree.core.VpnStatus;
import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;
import com.calvatia.wasabivpnfree.wasabi_main.screens.connect.WasabiConnectActivity;
import com.calvatia.wasabivpnfree.wasabi_main.utils.CredentialsStore;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerSelectTest extends BackendTestBase {

    @After
    public void disconnect() {
        VpnStatus.updateState(VpnStatus.ConnectionState.DISCONNECTED);
    }

    /**
     * Builds the activity with the given intent (null for a plain start) and takes it through
     * setup, which creates, starts and resumes it, so its rows are bound before the test reads
     * them.
     */
    private static WasabiServerSelect open(Intent intent) {
        return Robolectric.buildActivity(WasabiServerSelect.class, intent).setup().get();
    }

    /**
     * The RecyclerView is a ScrollView holding a single vertical LinearLayout whose children are
     * the rows, so child 0 of the list is the row container.
     */
    private static ViewGroup rows(Activity list) {
        return (ViewGroup) ((ViewGroup) list.findViewById(R.id.freeRecyclerView)).getChildAt(0);
    }

    /**
     * Gives the resource id the status icon's drawable was created from, or 0 when no drawable is
     * set, so tests can compare it with R.drawable ids.
     */
    private static int statusIcon(View row) {
        ImageView icon = row.findViewById(R.id.wasabi_location_status);
        return icon.getDrawable() == null ? 0 : shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /**
     * Polls until a view with the snackbar_text id is shown with exactly the network_error string;
     * a snackbar with any other text does not end the wait.
     */
    private static void waitForError(WasabiServerSelect list) {
        String message = list.getString(R.string.network_error);
        waitFor(() -> {
            TextView text = list.findViewById(R.id.snackbar_text);
            return text != null && text.isShown() && message.equals(text.getText().toString());
        });
    }

    @Test
    public void aPickWhoseReLoginIsRefusedShowsTheError() {
        AppComponent app = component(); // a saved login whose password no longer holds, and no token yet
        app.getCredentialsStore().saveCredentials(new CredentialsStore.Credentials("list-relogin@example.com", "old-pass", ""));
        // Only one route is cached, so row 0 is Frankfurt with route id 1.
        app.getApiService().getSession().setServers(VpnServiceMessages.RoutesResponse.Data.newBuilder()
                .addRoutes(VpnServiceMessages.Route.newBuilder().setId(1).setCountry("Germany").setCity("Frankfurt").setCountryCode("DE"))
                .build());
        WasabiServerSelect list = open(null);
        rows(list).getChildAt(0).performClick();
        waitForError(list);
        // The server name is still an empty string, so a pick whose sign-in was refused saves
        // nothing.
        assertEquals("", app.getCredentialsStore().getLastConnection().server);
    }

    @Test
    public void pickFromMainScreenStoresSelectionReturnsConnectAndIsShownNextTime() {
        AppComponent app = signIn("list-pick@example.com");
        await(app.getApiService().fetchServers());
        WasabiConnectActivity main = Robolectric.buildActivity(WasabiConnectActivity.class).setup().get();
        // Menu item 1 starts the list; its intent is kept so the second open below starts the same
        // way.
        shadowOf(main).clickMenuItem(1);
        Intent opened = shadowOf(main).getNextStartedActivity();
        WasabiServerSelect list = open(opened);

        // Five fetched routes give five rows in the order received, so row 1 is the second route:
        // France, Paris, id 2, code FR.
        assertEquals(5, rows(list).getChildCount());
        View row = rows(list).getChildAt(1);
        assertEquals("France, Paris", ((TextView) row.findViewById(R.id.wasabi_location_country_name)).getText().toString());
        ImageView flag = row.findViewById(R.id.wasabi_location_country_flag);
        assertNotNull(((BitmapDrawable) flag.getDrawable()).getBitmap());
        // The VIP badge is gone, and with no pick saved yet the row has no status drawable at all.
        assertEquals(View.GONE, row.findViewById(R.id.wasabi_location_VIP).getVisibility());
        assertEquals(0, statusIcon(row));

        row.performClick();
        // The screen finishes after the pick's request returns, not within the click, so the test
        // polls isFinishing instead of asserting right away.
        waitFor(list::isFinishing);
        Intent result = shadowOf(list).getResultIntent();
        // Not connected, so the result asks for CONNECT and carries no SWITCH extra.
        assertTrue(result.getBooleanExtra("CONNECT", false));
        assertFalse(result.hasExtra("SWITCH"));
        CredentialsStore.LastConnection last = app.getCredentialsStore().getLastConnection();
        assertEquals("France, Paris", last.server);
        assertEquals("FR", last.countryCode);
        assertEquals(2, last.routeId);
        // The pick also logs a change_country event whose server_country is the picked code, FR.
        assertTrue(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents().stream()
                .anyMatch(event -> event.first.equals("change_country") && "FR".equals(event.second.getString("server_country"))));

        // The main screen connects on CONNECT; the list shows the pick as selected next time.
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, result);
        assertEquals(LaunchVPN.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Reopened after the pick: row 1 (route 2) gets the inactive-selected drawable because the
        // state is not CONNECTED; the next test shows the active one. Row 0 has none.
        WasabiServerSelect again = open(opened);
        assertEquals(R.drawable.wasabi_server_inactive_selected, statusIcon(rows(again).getChildAt(1)));
        assertEquals(0, statusIcon(rows(again).getChildAt(0)));
    }

    @Test
    public void whileConnectedTheSelectionShowsActiveAndAPickReturnsSwitch() {
        AppComponent app = signIn("list-switch@example.com");
        await(app.getApiService().fetchServers());
        // The saved pick is route 1, Frankfurt, which is row 0 of the fetched list.
        app.getCredentialsStore().saveLastConnection("Germany, Frankfurt", "DE", 1);
        VpnStatus.updateState(VpnStatus.ConnectionState.CONNECTED);
        WasabiServerSelect list = open(null);

        assertEquals(R.drawable.wasabi_server_active, statusIcon(rows(list).getChildAt(0)));
        // Its views rebound to a plain row, as on scrolling, show no icon.
        list.adapter.bindServer(new ServerAdapter.ServerViewHolder((LinearLayout) rows(list).getChildAt(0)), 4);
        // Position 4 is New York, not the saved route, so the icon must be cleared on rebind
        // rather than kept from row 0's earlier bind.
        assertEquals(0, statusIcon(rows(list).getChildAt(0)));
        // Row 3 is Netherlands, Amsterdam; while connected the result asks for SWITCH instead of
        // CONNECT.
        rows(list).getChildAt(3).performClick();
        waitFor(list::isFinishing);
        Intent result = shadowOf(list).getResultIntent();
        assertTrue(result.getBooleanExtra("SWITCH", false));
        assertFalse(result.hasExtra("CONNECT"));
        // The new pick replaces the saved Frankfurt one even though the VPN is still up.
        assertEquals("Netherlands, Amsterdam", app.getCredentialsStore().getLastConnection().server);
    }

    @Test
    public void emptyCacheOpensMainScreenAndServerErrorShowsPicksAreThrottledUnavailableRowsDoNothing() {
        AppComponent app = signIn("list-error@example.com");
        WasabiServerSelect empty = open(null);
        // With nothing cached the list does not stay on screen; it starts the main screen.
        assertEquals(WasabiConnectActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());

        // A cached route the backend no longer has (it answers NOT_FOUND), and one marked unavailable.
        app.getApiService().getSession().setServers(VpnServiceMessages.RoutesResponse.Data.newBuilder()
                .addRoutes(VpnServiceMessages.Route.newBuilder().setId(99).setCountry("Spain").setCity("Madrid").setCountryCode("ES"))
                .addRoutes(VpnServiceMessages.Route.newBuilder().setId(-1).setCountry("Italy").setCity("Rome").setCountryCode("IT"))
                .build());
        WasabiServerSelect list = open(null);
        View stale = rows(list).getChildAt(0);
        View unavailable = rows(list).getChildAt(1);
        // The route with id -1 is drawn as unavailable: half alpha and its status view hidden.
        assertEquals(0.5f, unavailable.getAlpha(), 0f);
        assertEquals(View.GONE, unavailable.findViewById(R.id.wasabi_location_status).getVisibility());
        // Rebinding the same views to position 0, a usable route, restores full alpha and status
        // visibility, so bindServer sets both on every bind, not only on unavailable rows.
        list.adapter.bindServer(new ServerAdapter.ServerViewHolder((LinearLayout) unavailable), 0);
        assertEquals(1f, unavailable.getAlpha(), 0f);
        assertEquals(View.VISIBLE, unavailable.findViewById(R.id.wasabi_location_status).getVisibility());
        // Bound back to position 1 so the row is unavailable again before the clicks below.
        list.adapter.bindServer(new ServerAdapter.ServerViewHolder((LinearLayout) unavailable), 1);

        stale.performClick();
        stale.performClick();
        // The second pick of route 99 comes within the throttle window, so it only raises the wait
        // toast and sends nothing.
        assertEquals(list.getString(R.string.wait_before_switching_server), ShadowToast.getTextOfLatestToast());
        // Clearing the toast lets the next assertion tell whether the unavailable row raises one
        // of its own.
        ShadowToast.reset();
        unavailable.performClick();
        // No toast, not even the throttle one that is still due, so a click on an unavailable row
        // is dropped before the throttle check.
        assertNull(ShadowToast.getLatestToast());

        // Route 99 is refused by the backend, which ends in the network error snackbar; the screen
        // stays open and no pick is saved.
        waitForError(list);
        assertFalse(list.isFinishing());
        assertEquals("", app.getCredentialsStore().getLastConnection().server);

        // Three seconds after the first pick, a pick is sent again.
        waitFor(() -> {
            // Each poll clears toasts and clicks again; the wait ends on the first click that
            // raises no throttle toast, meaning the window has passed and the pick went out.
            ShadowToast.reset();
            stale.performClick();
            return ShadowToast.getLatestToast() == null;
        });
    }
}
