/*
 * Wraps blocking gRPC calls to the VPN and subscription services in RxJava Observables and keeps
 * the shared SessionState and an authorized flag in step with the replies. Each public method runs
 * a private request* method through fromCallable. It passes the reply to a handle* method, which
 * turns codes 3 and 4 into exceptions and copies data into the session, and sends failures to
 * retryOnRecoverableError. That retry path logs in once more with the stored credentials. A
 * successful login rebuilds both stubs with a token header, so later calls carry it. appComponent
 * must be injected before any retry or login reply is handled.
 */
package com.calvatia.wasabivpnfree.wasabi_main.api;

import android.provider.Settings;
import android.util.Log;

import app.vpn.service.VpnServiceGrpc;
import app.vpn.service.VpnServiceMessages;

import billing.subscription.SubscriptionMessages;
import billing.subscription.SubscriptionServiceGrpc;

import com.calvatia.wasabivpnfree.R;
import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;
import com.calvatia.wasabivpnfree.wasabi_main.utils.CredentialsStore;

import io.reactivex.ObservableSource;
import io.grpc.ManagedChannel;
import io.grpc.Metadata;
import io.grpc.StatusRuntimeException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.TimeUnit;

public class ApiService {
    private final SessionState session;

    public SessionState getSession() {
        return session;
    }

    /**
     * Each exception is created once with the service and rethrown as the same instance, so its
     * stack trace shows where it was built, not where it was thrown. None is a
     * StatusRuntimeException, so isRecoverable never treats one as grounds for a re-login.
     */
    private Exception refreshTokenException = new Exception("EXCEPTION: Refresh token and retry");
    private Exception tokenAuthException = new Exception("EXCEPTION: Token auth error");
    private Exception authException = new Exception("Auth error");
    private Exception serverException = new Exception("EXCEPTION: Could not get data from server");

    /**
     * Set true by a code-0 status reply, by any limits reply and by a code-0 servers or traffic
     * reply. Cleared by every on*Error handler and by a servers or traffic reply that has a
     * nonzero code and an empty message.
     */
    private boolean authorized = false;

    /**
     * Replaced by handleLoginResponse after each successful login with stubs that send the token
     * header. The request* lambdas read this field when they run, so a retry after a re-login uses
     * the new stub.
     */
    private VpnServiceGrpc.VpnServiceStub blockingStub;
    private SubscriptionServiceGrpc.SubscriptionServiceBlockingStub subscriptionStub;

    private final ManagedChannel channel;

    /**
     * Filled by ApiServiceMembersInjector only after the constructor returns; retries, login
     * handling and getErrorMessage need it set.
     */
    AppComponent appComponent;

    public ApiService(SessionState session, ManagedChannel channel) {

        this.session = session;
        this.channel = channel;

        // If either stub creation throws, both stubs are left null.
        try {

            blockingStub = VpnServiceGrpc.newBlockingStub(getChannel());
            subscriptionStub = SubscriptionServiceGrpc.newBlockingStub(getChannel());
        } catch (Exception e) {

            blockingStub = null;
            subscriptionStub = null;
        }

        timber.log.Timber.d("API Module");
    }


    /**
     * Returns the createFeedback reply typed as Object. Any failure is logged under the tag
     * Network request and rethrown unchanged, so the retry logic in sendFeedback can inspect it.
     */
    private Object requestFeedback(String theme, String message, VpnServiceMessages.CreateFeedbackRequest.FeedbackType feedbackType) throws Exception {

        Object response;

        try {

            VpnServiceMessages.CreateFeedbackRequest request = VpnServiceMessages.CreateFeedbackRequest.newBuilder()
                    .setTheme(theme)
                    .setMessage(message)
                    .setType(feedbackType)
                    .build();

            response = blockingStub.createFeedback(request);
        } catch (Exception e) {

            e.printStackTrace();

            StringWriter errors = new StringWriter();
            PrintWriter pw = new PrintWriter(errors);
            e.printStackTrace(pw);
            pw.flush();

            Log.e("Network request", "Failure", e);
            throw e;
        }

        return response;
    }

    private VpnServiceMessages.RoutesResponse requestServers() throws Exception {

        VpnServiceMessages.RoutesResponse response;

        try {

            response = blockingStub.routes(VpnServiceMessages.RoutesRequest.newBuilder().build());
        } catch (Exception e) {

            e.printStackTrace();
            throw e;
        }

        return response;
    }

    /**
     * Only gRPC status failures are caught and printed here; other exceptions propagate without
     * logging.
     */
    private VpnServiceMessages.RewardedVideoStatsResponse requestLimits() throws Exception {

        VpnServiceMessages.RewardedVideoStatsResponse response;

        try {

            response = blockingStub.rewardedVideoStats(VpnServiceMessages.RewardedVideoStatsRequest.newBuilder().build());
        } catch (StatusRuntimeException e) {

            e.printStackTrace();
            throw e;
        }

        return response;
    }

    private VpnServiceMessages.RewardVideoResponse requestRewardVideo() throws Exception {

        VpnServiceMessages.RewardVideoResponse response;

        try {

            response = blockingStub.rewardVideo(VpnServiceMessages.RewardVideoRequest.newBuilder().build());
        } catch (StatusRuntimeException e) {

            e.printStackTrace();
            throw e;
        }

        return response;
    }

    private VpnServiceMessages.TrafficStatisticResponse requestTraffic() throws Exception {

        VpnServiceMessages.TrafficStatisticResponse response;

        try {

            response = blockingStub.trafficStatistic(VpnServiceMessages.TrafficStatisticRequest.newBuilder().build());
        } catch (Exception e) {

            e.printStackTrace();

            throw e;
        }

        return response;
    }

    /**
     * retryWhen sits before the scheduler switches and before map, so only failures of the
     * blocking call itself are retried. The call runs on the io scheduler, and exceptions from
     * handleChangeRouteResponse, raised on the main thread, end the stream without a retry.
     */
    public io.reactivex.Observable<VpnServiceMessages.ChangeRouteResponse> changeRoute(int serverId) {

        return io.reactivex.Observable.fromCallable(() -> requestChangeRoute(serverId))
                .doOnError(e -> onChangeRouteError(e))
                .retryWhen(errors -> retryOnRecoverableError(errors))
                .share()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(response -> handleChangeRouteResponse(response))
                .share();
    }

    private VpnServiceMessages.ChangeRouteResponse requestChangeRoute(int serverId) throws Exception {

        VpnServiceMessages.ChangeRouteResponse response;

        try {
            // The route name is a fixed string; the server id alone selects the route.
            response = blockingStub.changeRoute(VpnServiceMessages.ChangeRouteRequest.newBuilder().setRouteName("undefined")
                    .setRouteId(serverId)
                    .build());
        } catch (Exception e) {

            e.printStackTrace();

            throw e;
        }

        return response;
    }

    /**
     * No scheduler, error handler or retry: the call runs on the subscribing thread and failures
     * go straight to the subscriber.
     */
    public io.reactivex.Observable<VpnServiceMessages.ResetPasswordResponse> resetPassword(String email) {

        return io.reactivex.Observable.fromCallable(() -> requestPasswordReset(email))
                .share();
    }


    private VpnServiceMessages.ResetPasswordResponse requestPasswordReset(String email) throws Exception {

        VpnServiceMessages.ResetPasswordResponse response;

        try {

            VpnServiceMessages.ResetPasswordRequest request = VpnServiceMessages.ResetPasswordRequest.newBuilder()
                    .setEmail(email)
                    .build();

            response = blockingStub.resetPassword(request);
        } catch (Exception e) {

            throw e;
        }
        return response;
    }

    /**
     * Same shape as resetPassword: the call runs on the subscribing thread and is not retried.
     */
    public io.reactivex.Observable<VpnServiceMessages.RegistrationResponse> register(String email, String password,
                                                                      String deviceId, String  country) {

        return io.reactivex.Observable.fromCallable(() -> requestRegistration
                (email, password, deviceId, country))
                .share();
    }

    private VpnServiceMessages.RegistrationResponse requestRegistration(String email, String password,
                                                                        String deviceId, String  country) throws Exception {

        VpnServiceMessages.RegistrationResponse response;

        try {

            VpnServiceMessages.RegistrationRequest request =
                    VpnServiceMessages.RegistrationRequest.newBuilder()
                    .setEmail(email)
                            .setPassword(password)
                            .setDeviceId(deviceId)
                            .setCountry(country)
                    .build();

            response = blockingStub.register(request);
        } catch (Exception e) {

            throw e;
        }


        return response;
    }

    /**
     * Each failed attempt clears authorized before the retry logic decides whether to log in
     * again. No scheduler is set, so the call runs on the subscribing thread.
     */
    public io.reactivex.Observable<Object> sendFeedback(String  title, String message, VpnServiceMessages.CreateFeedbackRequest
            .FeedbackType
            feedbackType) {

        return io.reactivex.Observable.fromCallable(() -> requestFeedback(title, message, feedbackType))
                .doOnError(this::onFeedbackError)
                .retryWhen(errors -> retryOnRecoverableError(errors))
                .share();
    }

    private SubscriptionMessages.PurchasePayloadResponse requestPurchasePayload(String productSlug, String purchaseToken) throws Exception {

        SubscriptionMessages.PurchasePayloadResponse response;

        try {
            SubscriptionMessages.PurchasePayloadRequest request = SubscriptionMessages.PurchasePayloadRequest.newBuilder()
                    .setProductSlug(productSlug)
                    .setPurchaseToken(purchaseToken)
                    .build();

            response =
                    subscriptionStub.sendPurchasePayload(request);
        } catch (StatusRuntimeException e) {

            throw e;
        }

        return response;

    }

    /**
     * Here map comes before retryWhen, so code 3 or 4 exceptions from
     * handlePurchasePayloadResponse also reach the retry logic. They are not gRPC status errors,
     * so that logic ends the stream with them.
     */
    public io.reactivex.Observable<SubscriptionMessages.PurchasePayloadResponse> sendPurchasePayload(String productSlug, String purchaseToken) {


        return io.reactivex.Observable.fromCallable(() -> requestPurchasePayload(productSlug, purchaseToken))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(response -> handlePurchasePayloadResponse(response))
                .doOnError(e -> onPurchasePayloadError(e))
                .retryWhen(errors -> retryOnRecoverableError(errors))
                .share();
    }

    /**
     * Also used by the retry path. On a code-0 reply handleLoginResponse saves the credentials and
     * swaps in stubs that carry the token. ignoreLoginError does nothing, so errors still reach
     * the subscriber, and there is no retry.
     */
    public io.reactivex.Observable<VpnServiceMessages.AuthResponse> requestLogin(String username, String
            password, String deviceId, String country) {

        return io.reactivex.Observable.fromCallable(() -> login(username, password, deviceId, country))
                .map(response -> handleLoginResponse(username, password, response))
                .doOnError(e -> ignoreLoginError(e))
                .share();
    }

    private static void ignoreLoginError(Throwable e) throws Exception {
    }

    /**
     * IP and platform are sent as fixed values; device id and country come from the caller.
     */
    private VpnServiceMessages.AuthResponse login(String username, String password, String deviceId,
                                                  String  country) throws Exception {

        VpnServiceMessages.AuthResponse response;

        try {
            VpnServiceMessages.AuthRequest request = VpnServiceMessages.AuthRequest.newBuilder()
                    .setLogin(username)
                    .setPassword(password)
                    .setDeviceId(deviceId)
                    .setCountry(country)
                    .setIp("127.0.0.1")
                    .setPlatform("Android")
                    .build();

            response = blockingStub.auth(request);

        } catch (Exception e) {

            Log.e("Network request", "Failure", e);

            throw e;
        }

        return response;
    }

    private VpnServiceMessages.CanConnectResponse requestStatus() throws Exception {

        VpnServiceMessages.CanConnectResponse response;

        try {

            response = blockingStub.canConnect(VpnServiceMessages.CanConnectRequest.newBuilder().build());
        } catch (StatusRuntimeException e) {

            e.printStackTrace();

            throw e;
        }

        return response;
    }

    /**
     * Uses the subscription stub, which carries the token header only after a successful login.
     */
    private SubscriptionMessages.SubscriptionStatusResponse requestSubscriptionCheck() throws Exception {

        SubscriptionMessages.SubscriptionStatusResponse response;

        try {

            SubscriptionMessages.SubscriptionStatusRequest request = SubscriptionMessages.SubscriptionStatusRequest.newBuilder().build();

            response = subscriptionStub.getSubscriptionStatus(request);
        } catch (StatusRuntimeException e) {

            e.printStackTrace();

            throw e;
        }

        return response;
    }

    /**
     * With no subscribeOn, the blocking canConnect call runs on the subscribing thread; only the
     * handler and the steps after it move to the main thread.
     */
    public io.reactivex.Observable<VpnServiceMessages.CanConnectResponse> fetchStatus() {

        return io.reactivex.Observable.fromCallable(() -> requestStatus())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(response -> handleStatusResponse(response))
                .doOnError(e -> onStatusError(e))
                .retryWhen(errors -> retryOnRecoverableError(errors))
                .share();
    }

    /**
     * Nonzero codes split on the retryable flag. If it is set, codes 3, 4 and 5 map to their
     * exceptions and any other code is returned as is; for example, a retryable code 7 passes
     * through. If it is not set, every nonzero code throws serverException.
     */
    private VpnServiceMessages.ChangeRouteResponse handleChangeRouteResponse(VpnServiceMessages.ChangeRouteResponse response)
            throws Exception {

        if (response.getCode() != 0) {

            if (response.getRetryable()) {

                switch (response.getCode()) {
                    case 3:
                        throw tokenAuthException;
                    case 4:

                        throw refreshTokenException;
                    case 5:
                        throw serverException;
                }
            } else {

                throw serverException;
            }
        }

        return response;
    }

    /**
     * Only codes 3 and 4 throw; every other reply, nonzero codes included, is written into the
     * session.
     */
    private SubscriptionMessages.SubscriptionStatusResponse handleSubscriptionStatus(SubscriptionMessages.SubscriptionStatusResponse response) throws Exception {

        switch (response.getCode()) {
            case 3:
                throw tokenAuthException;
            case 4:
                throw refreshTokenException;
        }

        getSession().setSubscriptionStatus(response);

        return response;
    }

    /**
     * Throws only when success is false and the code is 3 or 4; a reply with success false and
     * code 2, for example, is returned unchanged.
     */
    private SubscriptionMessages.PurchasePayloadResponse handlePurchasePayloadResponse(SubscriptionMessages.PurchasePayloadResponse response) throws Exception {

        if (!response.getSuccess() && response.getCode() != 0) {

            switch (response.getCode()) {
                case 3:
                    throw tokenAuthException;
                case 4:
                    throw refreshTokenException;
            }
        }

        return response;
    }

    /**
     * Code 0 marks the service authorized. Codes 3 and 4 throw, and other nonzero codes are
     * returned without touching authorized.
     */
    private VpnServiceMessages.CanConnectResponse handleStatusResponse(VpnServiceMessages.CanConnectResponse response)
            throws Exception {

        if (response.getCode() != 0) {
            response.getMessage();

            switch (response.getCode()) {
                case 3:
                    throw tokenAuthException;
                case 4:
                    throw refreshTokenException;
                default:
                    break;
            }
        } else {

            authorized = true;
        }

        return response;
    }

    /**
     * No code check: every limits reply is copied into the session and marks the service
     * authorized.
     */
    private VpnServiceMessages.RewardedVideoStatsResponse  handleLimitsResponse(VpnServiceMessages.RewardedVideoStatsResponse  response) throws Exception {

        getSession().applyLimits(response);
        authorized = true;

        return response;
    }

    /**
     * Three outcomes. Code 0 stores the routes and sets authorized. A nonzero code with a message
     * throws serverException and leaves authorized as it was. A nonzero code with an empty message
     * clears authorized and returns the reply.
     */
    private VpnServiceMessages.RoutesResponse handleServersResponse(VpnServiceMessages.RoutesResponse response) throws Exception {

        boolean success = true;

        if (response.getCode() == 0) {
            getSession().setServers(response.getData());
        } else {
            if (!response.getMessage().isEmpty()) {
                throw serverException;
            } else {
                success = false;
            }
        }

        authorized = success;

        return response;
    }

    /**
     * Same three outcomes as handleServersResponse, storing traffic figures instead of routes.
     */
    private VpnServiceMessages.TrafficStatisticResponse handleTrafficResponse(VpnServiceMessages.TrafficStatisticResponse response) throws Exception {

        boolean success = true;

        if (response.getCode() == 0) {
            getSession().setTraffic(response);
        } else {
            if (!response.getMessage().isEmpty()) {
                throw serverException;
            } else {
                success = false;
            }
        }

        authorized = success;

        return response;
    }

    /**
     * For a recoverable error, copies the stored credentials into the session and logs in again
     * with the device's ANDROID_ID. It then delays the reply by one second and checks it with
     * handleRetryLoginResponse, whose serverException on a nonzero code ends the retried stream.
     * Any other error comes back as an error Observable, which ends the stream with the original
     * exception.
     */
    private ObservableSource retryAfterRecoverableError(Throwable e) throws Exception {

        ObservableSource relogin;

        if (isRecoverable(e)) {
            CredentialsStore.Credentials creds = appComponent.getCredentialsStore().getCredentials();

            appComponent.getApiService()
                    .getSession()
                    .setCredentials(creds);

            timber.log.Timber.v("Retry login");

            // requestLogin runs handleLoginResponse first, so the stubs already carry the new
            // token when retryWhen resubscribes.
            relogin = requestLogin(creds.getLogin(), creds.getPassword(), Settings.Secure.getString(appComponent.getContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID), creds.getCountry())
                    .delay(1L, TimeUnit.SECONDS)
                    .map(response -> handleRetryLoginResponse(response));

        } else {
            return io.reactivex.Observable.error(e);
        }
        return relogin;
    }

    // gRPC codes UNKNOWN (2), UNAVAILABLE (14) and UNAUTHENTICATED (16) trigger a re-login
    private boolean isRecoverable(Throwable e) {

        timber.log.Timber.v("Is recoverable?");

        boolean result = false;

        // Anything other than a StatusRuntimeException, including this class's own handler
        // exceptions, yields false.
        if (e instanceof StatusRuntimeException) {
            StatusRuntimeException exception = (StatusRuntimeException) e;

            timber.log.Timber.v("Is recoverable code: " + exception.getStatus().getCode().value());


            int code = exception.getStatus().getCode().value();

            if (code == io.grpc.Status.Code.UNKNOWN.value() ||
                    code == io.grpc.Status.Code.UNAVAILABLE.value() ||
                    code == io.grpc.Status.Code.UNAUTHENTICATED.value()) {
                result = true;
            }
        }

        return result;
    }

    // Logs in again after the first recoverable error; a later error ends the stream
    private io.reactivex.Observable<VpnServiceMessages.AuthResponse> retryOnRecoverableError(io.reactivex.Observable<Throwable> errors) {

        // A one-element array so the lambdas can update it. retryWhen calls this method once per
        // subscription, so each subscription starts counting at zero.
        final int[] counter = {0};



        // Trace: a first error sees counter 0 and triggers a re-login. Its reply passes
        // shouldRetry, the counter becomes 1, and the emission makes retryWhen resubscribe. A
        // second error sees counter 1 and is re-emitted as an error, which ends the stream.
        return errors
                .flatMap((io.reactivex.functions.Function<? super Throwable, ? extends ObservableSource<VpnServiceMessages.AuthResponse>>)
                        e -> counter[0] < 1 ? retryAfterRecoverableError(e) : io.reactivex.Observable.error(e))
                .filter(
                        response -> shouldRetry(counter, response))
                .share();
    }

    /**
     * Counts every login reply and returns true while the count is below 2, so at most one
     * resubscription happens.
     */
    private static boolean shouldRetry(int[] counter, VpnServiceMessages.AuthResponse response) throws Exception {
        counter[0]++;
        return counter[0] < 2;
    }

    /**
     * Ignores the throwable and always returns the network_error string resource; needs
     * appComponent injected.
     */
    public String getErrorMessage(Throwable e) {
        return appComponent.getContext().getString(R.string.network_error);
    }

    /**
     * Only the blocking call is retried, because the handler comes after retryWhen.
     * ignoreTrafficError does nothing, so errors still reach the subscriber.
     */
    public io.reactivex.Observable<VpnServiceMessages.TrafficStatisticResponse> fetchTraffic() {
        timber.log.Timber.d("Traffic request");

        return io.reactivex.Observable.fromCallable(() -> requestTraffic())
                .doOnError(e -> onTrafficError(e))
                .retryWhen(errors -> retryOnRecoverableError(errors))
                .share()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(response -> handleTrafficResponse(response))
                .doOnError(e -> ignoreTrafficError(e))
                .share();
    }

    /**
     * Same pipeline as fetchTraffic, using the servers request and handler.
     */
    public io.reactivex.Observable<VpnServiceMessages.RoutesResponse> fetchServers() {
        timber.log.Timber.d("Get servers request");

        return io.reactivex.Observable.fromCallable(() -> requestServers())
                .doOnError(e -> onServersError(e))
                .retryWhen(errors -> retryOnRecoverableError(errors))
                .share()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(response -> handleServersResponse(response))
                .doOnError(e -> ignoreServersError(e))
                .share();
    }

    /**
     * Like the other on*Error handlers, this runs on every failed attempt, before the retry
     * decision.
     */
    private void onChangeRouteError(Throwable e) throws Exception {
        authorized = false;
    }

    /**
     * No subscribeOn, so the blocking call runs on the subscribing thread. Handler exceptions pass
     * through retryWhen and end the stream.
     */
    public io.reactivex.Observable<VpnServiceMessages.RewardedVideoStatsResponse>
    fetchLimits() {

        return io.reactivex.Observable.fromCallable(() -> requestLimits())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(response -> handleLimitsResponse(response))
                .doOnError(e -> onLimitsError(e))
                .retryWhen(errors -> retryOnRecoverableError(errors))
                .share();
    }

    private void onLimitsError(Throwable e) throws Exception {

        authorized = false;
    }

    public boolean isAuthorized() {
        return authorized;
    }

    /**
     * Identity mapping: reward video replies get no code handling.
     */
    private static VpnServiceMessages.RewardVideoResponse  passRewardVideoResponse(VpnServiceMessages.RewardVideoResponse response) throws Exception {
        return response;
    }

    public io.reactivex.Observable<VpnServiceMessages.RewardVideoResponse>
    fetchRewardVideo() {
        return io.reactivex.Observable.fromCallable(() -> requestRewardVideo())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(response -> passRewardVideoResponse(response))
                .doOnError(e -> onRewardVideoError(e))
                .retryWhen(errors -> retryOnRecoverableError(errors))
                .share();
    }

    private void onRewardVideoError(Throwable e) throws Exception {
        authorized = false;
    }

    private ManagedChannel getChannel() {
        return channel;
    }

    /**
     * Same ordering as fetchStatus; the session receives the subscription status on the main
     * thread.
     */
    public io.reactivex.Observable<SubscriptionMessages.SubscriptionStatusResponse> checkSubscription() {
        timber.log.Timber.d("Check subscription request");

        return io.reactivex.Observable.fromCallable(() -> requestSubscriptionCheck())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(response -> handleSubscriptionStatus(response))
                .doOnError(e -> onSubscriptionCheckError(e))
                .retryWhen(errors -> retryOnRecoverableError(errors))
                .share();
    }

    private void onSubscriptionCheckError(Throwable e) throws Exception {

        authorized = false;
    }

    private static void ignoreServersError(Throwable e) throws Exception {
    }

    private static void ignoreTrafficError(Throwable e) throws Exception {

    }

    private void onServersError(Throwable e) throws Exception {
        authorized = false;

    }

    private void onTrafficError(Throwable e) throws Exception {

        authorized = false;

    }

    private void onStatusError(Throwable e) throws Exception {

        authorized = false;
    }

    /**
     * A nonzero code throws serverException, which leaves the retry stream as an error. Success
     * applies the auth data to the session again, after handleLoginResponse has already done so.
     */
    private VpnServiceMessages.AuthResponse handleRetryLoginResponse(VpnServiceMessages.AuthResponse response) throws Exception {

        if (response.getCode() != 0) {
            timber.log.Timber.v("Retry login error");
            throw serverException;
        } else {
            timber.log.Timber.v("Retry login SUCCESS");
            getSession().applyAuthResponse(response.getData());
        }

        return response;
    }

    /**
     * Only a code-0 reply changes state: session data, saved credentials and both stubs. Other
     * codes are returned unchanged without an exception, so direct callers of requestLogin must
     * check the code themselves.
     */
    private VpnServiceMessages.AuthResponse handleLoginResponse(String username, String password, VpnServiceMessages.AuthResponse response) throws Exception {

        if (response.getCode() == 0) {

            getSession().applyAuthResponse(response.getData());

            CredentialsStore.Credentials credentials =
                    new CredentialsStore.Credentials(username, password, response.getData().getToken());

            appComponent.getCredentialsStore().saveCredentials(credentials);

            Metadata metadata = new Metadata();

            // The token goes out as an ASCII header named token on every call made through the
            // rebuilt stubs.
            metadata.put(Metadata.Key.of("token", Metadata.ASCII_STRING_MARSHALLER), response.getData().getToken());

            blockingStub = io.grpc.stub.MetadataUtils.attachHeaders(VpnServiceGrpc.newBlockingStub(getChannel()), metadata);
            subscriptionStub = io.grpc.stub.MetadataUtils.attachHeaders(SubscriptionServiceGrpc.newBlockingStub(getChannel()), metadata);
        }

        return response;
    }

    private void onFeedbackError(Throwable e) throws Exception {

        authorized = false;
    }

    private void onPurchasePayloadError(Throwable e) throws Exception {

        authorized = false;
    }


}
