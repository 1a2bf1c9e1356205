/*
 * Tests the app's ApiService against the local backend, and also calls its private handlers and
 * retry logic through reflection. Handlers turn numeric server codes into exceptions, and the
 * tests compare those exceptions' messages with the three constants. call() runs a private method
 * by name and returns either its result or what it threw. message() reads that exception's text.
 * failure() returns the error an observable ends with, using await() from the base class.
 */
package com.calvatia.wasabivpnfree.wasabi_main.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.vpn.service.VpnServiceMessages;
import app.vpn.service.VpnServiceMessages.ChangeRouteResponse;
import billing.subscription.SubscriptionMessages;

import com.calvatia.wasabivpnfree.BackendTestBase;
import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;
import com.calvatia.wasabivpnfree.wasabi_main.utils.CredentialsStore;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own ApiService: the token it saves and then sends, its server-code mapping and its re-login on recoverable errors. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest extends BackendTestBase {

    /**
     * These must match ApiService's messages character for character, because the tests compare
     * strings.
     */
    private static final String SERVER_ERROR = "EXCEPTION: Could not get data from server";
    private static final String TOKEN_AUTH = "EXCEPTION: Token auth error";
    private static final String REFRESH = "EXCEPTION: Refresh token and retry";

    @Test
    public void registersResetsAndLogsInWithTheTokenThenUsed() {
        AppComponent component = component();
        ApiService api = component.getApiService();
        // The backend answers 0 for a new account and 4 for the same address in other letter case,
        // so it compares addresses case-insensitively. It answers 2 for a string with no address
        // form.
        assertEquals(0, await(api.register("acc@api.test", PASSWORD, "robolectric", "undefined")).getCode());
        assertEquals(4, await(api.register("ACC@api.test", PASSWORD, "robolectric", "undefined")).getCode());
        assertEquals(2, await(api.register("no-address", PASSWORD, "robolectric", "undefined")).getCode());
        // A reset answers 0 for a registered address and 2 for an unknown one.
        assertEquals(0, await(api.resetPassword("acc@api.test")).getCode());
        assertEquals(2, await(api.resetPassword("nobody@api.test")).getCode());

        // A wrong password gives code 3, and nothing is saved, so the stored login stays empty.
        assertEquals(3, await(api.requestLogin("acc@api.test", "wrong-pass", "robolectric", "undefined")).getCode());
        assertEquals("", component.getCredentialsStore().getCredentials().getLogin());

        VpnServiceMessages.AuthResponse login = await(api.requestLogin("acc@api.test", PASSWORD, "robolectric", "undefined"));
        assertEquals(0, login.getCode());
        // The user's status text holds a VPN configuration that has a line beginning "remote ".
        assertTrue(login.getData().getUser().getStatus().contains("\nremote "));
        String token = login.getData().getToken();
        assertEquals(token, component.getCredentialsStore().getCredentials().getToken());

        // A fresh account reports no premium, but it does report a user id.
        VpnServiceMessages.TrafficStatisticResponse traffic = await(api.fetchTraffic());
        assertEquals(0, traffic.getCode());
        assertFalse(traffic.getPremium());
        assertFalse(traffic.getUserId().isEmpty());
        // Served with the login's token: a re-login would have saved another one.
        assertEquals(token, component.getCredentialsStore().getCredentials().getToken());
    }

    @Test
    public void unauthenticatedPollLogsInAgainWithTheSavedCredentials() {
        AppComponent component = component();
        ApiService api = component.getApiService();
        await(api.register("poll@api.test", PASSWORD, "robolectric", "undefined"));

        // The saved password no longer holds: the re-login fails and the call ends in the server error.
        component.getCredentialsStore().saveCredentials(new CredentialsStore.Credentials("poll@api.test", "old-pass", ""));
        // With an empty token the call is refused. The re-login with "old-pass" then fails too, so
        // the request ends in the generic server error.
        assertEquals(SERVER_ERROR, failure(api.fetchStatus()).getMessage());

        // A saved login at start: the poll's first CanConnect has no token, re-logs in once and retries.
        component.getCredentialsStore().saveCredentials(new CredentialsStore.Credentials("poll@api.test", PASSWORD, ""));
        // Starts the poll; await() then takes its first emission, which comes only after the
        // re-login has saved a token.
        component.getPollingServerObservable().init();
        Object polled = await(component.getPollingServerObservable().getObservable());
        assertEquals(0, ((VpnServiceMessages.CanConnectResponse) polled).getCode());
        assertTrue(api.isAuthorized());
        assertEquals("poll@api.test", api.getSession().getUsername());
        assertFalse(component.getCredentialsStore().getCredentials().getToken().isEmpty());
    }

    @Test
    public void aLaterLoginSendsItsOwnTokenOnly() {
        // The second login must replace the first token: traffic then reports the second account's
        // user id, not the first one's.
        ApiService api = signIn("first@api.test").getApiService();
        String first = await(api.fetchTraffic()).getUserId();
        await(api.register("second@api.test", PASSWORD, "robolectric", "undefined"));
        await(api.requestLogin("second@api.test", PASSWORD, "robolectric", "undefined"));
        assertNotEquals(first, await(api.fetchTraffic()).getUserId());
    }

    @Test
    public void aRequestFailingAgainAfterTheReLoginEndsInItsError() throws Exception {
        ApiService api = signIn("again@api.test").getApiService();
        // This is the private function that retryWhen uses: it gets the errors stream and returns
        // the stream that triggers a retry.
        Method retry = ApiService.class.getDeclaredMethod("retryOnRecoverableError", Observable.class);
        retry.setAccessible(true);
        int[] sent = {0};
        // Each subscription counts one send and fails with UNAVAILABLE, a code that isRecoverable
        // accepts.
        Observable<Object> request = Observable.fromCallable(() -> {
            sent[0]++;
            throw Status.UNAVAILABLE.asRuntimeException();
        }).retryWhen(errors -> (ObservableSource<?>) retry.invoke(api, errors));
        assertEquals(Status.Code.UNAVAILABLE, ((StatusRuntimeException) failure(request)).getStatus().getCode());
        // Two sends: the first attempt and one retry after the re-login. The second failure is not
        // retried again and reaches the caller.
        assertEquals(2, sent[0]);
    }

    @Test
    public void serverCodesAndRecoverableErrors() throws Exception {
        ApiService api = component().getApiService();
        // For route changes, code 3 gives the token error and 4 gives the refresh request, but
        // only when the response is retryable. Code 3 without retryable, or code 5, gives the
        // server error.
        assertEquals(TOKEN_AUTH, message(api, "handleChangeRouteResponse", changeRoute(3, true)));
        assertEquals(REFRESH, message(api, "handleChangeRouteResponse", changeRoute(4, true)));
        assertEquals(SERVER_ERROR, message(api, "handleChangeRouteResponse", changeRoute(5, true)));
        assertEquals(SERVER_ERROR, message(api, "handleChangeRouteResponse", changeRoute(3, false)));
        ChangeRouteResponse other = changeRoute(7, true);
        // Any other code returns the very same response object, not a copy.
        assertSame(other, call(api, "handleChangeRouteResponse", other));

        assertEquals(TOKEN_AUTH, message(api, "handleStatusResponse", canConnect(3)));
        assertEquals(REFRESH, message(api, "handleStatusResponse", canConnect(4)));
        // Code 6 passes through unchanged; none of these handler calls marks the unsigned service
        // as authorized.
        assertEquals(6, ((VpnServiceMessages.CanConnectResponse) call(api, "handleStatusResponse", canConnect(6))).getCode());
        assertFalse(api.isAuthorized());
        assertEquals(TOKEN_AUTH, message(api, "handleSubscriptionStatus",
                SubscriptionMessages.SubscriptionStatusResponse.newBuilder().setCode(3).build()));
        assertEquals(REFRESH, message(api, "handlePurchasePayloadResponse",
                SubscriptionMessages.PurchasePayloadResponse.newBuilder().setCode(4).build()));
        SubscriptionMessages.PurchasePayloadResponse paid =
                SubscriptionMessages.PurchasePayloadResponse.newBuilder().setSuccess(true).setCode(4).build();
        // success=true takes precedence over code 4: the payload is returned untouched instead of
        // being turned into the refresh error.
        assertSame(paid, call(api, "handlePurchasePayloadResponse", paid));

        // UNKNOWN, UNAVAILABLE and UNAUTHENTICATED count as recoverable; PERMISSION_DENIED and
        // plain exceptions do not, even one carrying the server-error text.
        for (Status status : new Status[] {Status.UNKNOWN, Status.UNAVAILABLE, Status.UNAUTHENTICATED}) {
            assertEquals(true, call(api, "isRecoverable", status.asRuntimeException()));
        }
        assertEquals(false, call(api, "isRecoverable", Status.PERMISSION_DENIED.asRuntimeException()));
        assertEquals(false, call(api, "isRecoverable", new Exception(SERVER_ERROR)));
    }

    private static ChangeRouteResponse changeRoute(int code, boolean retryable) {
        return ChangeRouteResponse.newBuilder().setCode(code).setRetryable(retryable).build();
    }

    private static VpnServiceMessages.CanConnectResponse canConnect(int code) {
        return VpnServiceMessages.CanConnectResponse.newBuilder().setCode(code).build();
    }

    /** ApiService's private handler called with the argument: what it returns, or what it throws. */
    private static Object call(ApiService api, String name, Object argument) throws Exception {
        // The name must be unique among ApiService's declared methods, since getDeclaredMethods
        // returns them in no fixed order.
        for (Method method : ApiService.class.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                try {
                    return method.invoke(api, argument);
                } catch (InvocationTargetException e) {
                    // The handler's exception is returned rather than rethrown, so assertions can
                    // read its message.
                    return e.getCause();
                }
            }
        }
        throw new AssertionError(name);
    }

    private static String message(ApiService api, String name, Object argument) throws Exception {
        // Expects the handler to throw; if it returns a response instead, the cast fails with
        // ClassCastException.
        return ((Exception) call(api, name, argument)).getMessage();
    }

    private static Throwable failure(Observable<?> observable) {
        try {
            await(observable);
        } catch (AssertionError e) {
            // An AssertionError without a cause is await()'s own timeout, so it is rethrown
            // instead of being taken for the observable's error.
            if (e.getCause() == null) {
                throw e;
            }
            return e.getCause();
        }
        // The observable produced an item, so the expected error never came.
        throw new AssertionError("no error");
    }
}
