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

import io.c.g_2;
import io.grpc.aj;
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

    private Exception refreshTokenException = new Exception("EXCEPTION: Refresh token and retry");
    private Exception tokenAuthException = new Exception("EXCEPTION: Token auth error");
    private Exception authException = new Exception("Auth error");
    private Exception serverException = new Exception("EXCEPTION: Could not get data from server");

    private boolean authorized = false;

    private VpnServiceGrpc.VpnServiceStub blockingStub;
    private SubscriptionServiceGrpc.SubscriptionServiceBlockingStub subscriptionStub;

    private final aj channel;

    AppComponent storage;

    public ApiService(SessionState session, aj channel) {

        this.session = session;
        this.channel = channel;

        try {

            blockingStub = VpnServiceGrpc.newStub(getChannel());
            subscriptionStub = SubscriptionServiceGrpc.newBlockingStub(getChannel());
        } catch (Exception e) {

            blockingStub = null;
            subscriptionStub = null;
        }

        timber.log.Timber.d("API Module");
    }


    private Object sendRequest(String theme, String message, VpnServiceMessages.CreateFeedbackRequest.FeedbackType eventType) throws Exception {

        Object response;

        try {

            VpnServiceMessages.CreateFeedbackRequest request = VpnServiceMessages.CreateFeedbackRequest.newBuilder()
                    .setTheme(theme)
                    .setMessage(message)
                    .setType(eventType)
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
            //noinspection ConstantConditions
            response = null;
            throw e;
        }

        return response;
    }

    private VpnServiceMessages.RewardedVideoStatsResponse requestLimits() throws Exception {

        VpnServiceMessages.RewardedVideoStatsResponse response;

        try {

            response = blockingStub.rewardedVideoStats(VpnServiceMessages.RewardedVideoStatsRequest.newBuilder().build());
        } catch (StatusRuntimeException e) {

            //noinspection ConstantConditions
            response = null;
            e.printStackTrace();
            throw e;
        }

        return response;
    }

    private VpnServiceMessages.RewardVideoResponse requestUserInfo() throws Exception {

        VpnServiceMessages.RewardVideoResponse response;

        try {

            response = blockingStub.rewardVideo(VpnServiceMessages.RewardVideoRequest.newBuilder().build());
        } catch (StatusRuntimeException e) {

            //noinspection ConstantConditions
            response = null;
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

            //noinspection ConstantConditions
            response = null;
            e.printStackTrace();

            throw e;
        }

        return response;
    }

    public io.c.f_2<VpnServiceMessages.ChangeRouteResponse> fetchServer(int serverId) {

        return io.c.f_2.b(() -> requestServerInfo(serverId))
                .a((io.c.d.d_2<? super Throwable>) e -> onServerError(e))
                .d(errors -> retryOnRecoverableError(errors))
                .e()
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a())
                .b(response -> handleResultResponse(response))
                .e();
    }

    private VpnServiceMessages.ChangeRouteResponse requestServerInfo(int serverId) throws Exception {

        VpnServiceMessages.ChangeRouteResponse response;

        try {
            response = blockingStub.changeRoute(VpnServiceMessages.ChangeRouteRequest.newBuilder().setRouteName("undefined")
                    .setRouteId(serverId)
                    .build());
        } catch (Exception e) {

            //noinspection ConstantConditions
            response = null;
            e.printStackTrace();

            throw e;
        }

        return response;
    }

    public io.c.f_2<VpnServiceMessages.ResetPasswordResponse> fetchConfig(String email) {

        return io.c.f_2.b(() -> requestConfig(email))
                .e();
    }


    private VpnServiceMessages.ResetPasswordResponse requestConfig(String email) throws Exception {

        VpnServiceMessages.ResetPasswordResponse response;

        try {

            VpnServiceMessages.ResetPasswordRequest request = VpnServiceMessages.ResetPasswordRequest.newBuilder()
                    .setEmail(email)
                    .build();

            response = blockingStub.resetPassword(request);
        } catch (Exception e) {

            //noinspection ConstantConditions
            response = null;
            throw e;
        }
        return response;
    }

    public io.c.f_2<VpnServiceMessages.RegistrationResponse> register(String email, String password,
                                                                      String id, String  country) {

        return io.c.f_2.b(() -> fetchAccountDetails
                (email, password, id, country))
                .e();
    }

    private VpnServiceMessages.RegistrationResponse fetchAccountDetails(String email, String password,
                                                                        String id, String  country) throws Exception {

        VpnServiceMessages.RegistrationResponse response;

        try {

            VpnServiceMessages.RegistrationRequest request =
                    VpnServiceMessages.RegistrationRequest.newBuilder()
                    .setEmail(email)
                            .setPassword(password)
                            .setDeviceId(id)
                            .setCountry(country)
                    .build();

            response = blockingStub.register(request);
        } catch (Exception e) {

            //noinspection ConstantConditions
            response = null;
            throw e;
        }


        return response;
    }

    public io.c.f_2<Object> sendPayloadRequest(String  title, String message, VpnServiceMessages.CreateFeedbackRequest
            .FeedbackType
            eventType) {

        return io.c.f_2.b(() -> sendRequest(title, message, eventType))
                .a((io.c.d.d_2<? super Throwable>) this::onPayloadError)
                .d(errors -> retryOnRecoverableError(errors))
                .e();
    }

    private SubscriptionMessages.PurchasePayloadResponse requestSubscriptionDetails(String productSlug, String purchaseToken) throws Exception {

        SubscriptionMessages.PurchasePayloadResponse response;

        try {
            SubscriptionMessages.PurchasePayloadRequest request = SubscriptionMessages.PurchasePayloadRequest.newBuilder()
                    .setProductSlug(productSlug)
                    .setPurchaseToken(purchaseToken)
                    .build();

            response =
                    subscriptionStub.sendPurchasePayload(request);
        } catch (StatusRuntimeException e) {

            //noinspection ConstantConditions
            response = null;
            throw e;
        }

        return response;

    }

    public io.c.f_2<SubscriptionMessages.PurchasePayloadResponse> fetchSubscriptionDetails(String productSlug, String purchaseToken) {


        return io.c.f_2.b(() -> requestSubscriptionDetails(productSlug, purchaseToken))
                .a(io.c.a.b.a_2.a())
                .b(response -> handleSubscriptionDetails(response))
                .a((io.c.d.d_2<? super Throwable>) e -> onSubscriptionDetailsError(e))
                .d(errors -> retryOnRecoverableError(errors))
                .e();
    }

    public io.c.f_2<VpnServiceMessages.AuthResponse> requestLogin(String username, String
            password, String id, String country) {

        return io.c.f_2.b(() -> login(username, password, id, country))
                .b(response -> handleLoginResponse(username, password, response))
                .a((io.c.d.d_2<? super Throwable>) e -> ignoreLoginError(e))
                .e();
    }

    private static void ignoreLoginError(Throwable e) throws Exception {
    }

    private VpnServiceMessages.AuthResponse login(String username, String password, String id,
                                                  String  country) throws Exception {

        VpnServiceMessages.AuthResponse response;

        try {
            VpnServiceMessages.AuthRequest request = VpnServiceMessages.AuthRequest.newBuilder()
                    .setLogin(username)
                    .setPassword(password)
                    .setDeviceId(id)
                    .setCountry(country)
                    .setIp("127.0.0.1")
                    .setPlatform("Android")
                    .build();

            response = blockingStub.auth(request);

        } catch (Exception e) {
            response = null;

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

            //noinspection ConstantConditions
            response = null;
            e.printStackTrace();

            throw e;
        }

        return response;
    }

    private SubscriptionMessages.SubscriptionStatusResponse requestSubscriptionCheck() throws Exception {

        SubscriptionMessages.SubscriptionStatusResponse response;

        try {

            SubscriptionMessages.SubscriptionStatusRequest request = SubscriptionMessages.SubscriptionStatusRequest.newBuilder().build();

            response = subscriptionStub.getSubscriptionStatus(request);
        } catch (StatusRuntimeException e) {

            response = null;
            e.printStackTrace();

            throw e;
        }

        return response;
    }

    public io.c.f_2<VpnServiceMessages.CanConnectResponse> fetchStatus() {

        return io.c.f_2.b(() -> requestStatus())
                .a(io.c.a.b.a_2.a())
                .b(response -> handleStatusResponse(response))
                .a((io.c.d.d_2<? super Throwable>) e -> onStatusError(e))
                .d(errors -> retryOnRecoverableError(errors))
                .e();
    }

    private VpnServiceMessages.ChangeRouteResponse handleResultResponse(VpnServiceMessages.ChangeRouteResponse response)
            throws Exception {

        if (response.getCode() != 0) {

            if (response.getRetryable()) {

                switch (response.getCode()) {
                    case 3:
                        throw tokenAuthException;
                    case 4:

                        //noinspection UnnecessaryLocalVariable
                        Exception e = refreshTokenException;

                        throw e;
                    case 5:
                        throw serverException;
                }
            } else {

                throw serverException;
            }
        }

        return response;
    }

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

    private SubscriptionMessages.PurchasePayloadResponse handleSubscriptionDetails(SubscriptionMessages.PurchasePayloadResponse response) throws Exception {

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

    private VpnServiceMessages.RewardedVideoStatsResponse  handleLimitsResponse(VpnServiceMessages.RewardedVideoStatsResponse  response) throws Exception {

        getSession().applyLimits(response);
        authorized = true;

        return response;
    }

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

    private g_2 retryAfterRecoverableError(Throwable e) throws Exception {

        g_2 bs;

        if (isRecoverable(e)) {
            CredentialsStore.Credentials creds = storage.getUtils().getCredentials();

            storage.getVpnProfile()
                    .getSession()
                    .setCredentials(creds);

            timber.log.Timber.v("Retry login");

            bs = requestLogin(creds.getLogin(), creds.getPassword(), Settings.Secure.getString(storage.getContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID), creds.getState())
                    .b(1L, TimeUnit.SECONDS)
                    .b(response -> handleRetryLoginResponse(response));

        } else {
            return io.c.f_2.b(e);
        }
        return bs;
    }

    // gRPC codes UNKNOWN (2), UNAVAILABLE (14) and UNAUTHENTICATED (16) trigger a re-login
    private boolean isRecoverable(Throwable e) {

        timber.log.Timber.v("Is recoverable?");

        boolean result = false;

        if (e instanceof StatusRuntimeException) {
            StatusRuntimeException exception = (StatusRuntimeException) e;

            timber.log.Timber.v("Is recoverable code: " + exception.getStatus().getCode().value());


            int c = ((StatusRuntimeException) e).getStatus().getCode().value();

            if (c == 2 ||
                    c == 14 ||
                    c == 16) {
                result = true;
            }
        }

        return result;
    }

    // Logs in again after the first recoverable error; a later error ends the stream
    private io.c.f_2<VpnServiceMessages.AuthResponse> retryOnRecoverableError(io.c.f_2<Throwable> errors) {

        final int[] counter = {0};



        return errors
                .a((io.c.d.e_2<? super Throwable, ? extends g_2<VpnServiceMessages.AuthResponse>>)
                        e -> counter[0] < 1 ? retryAfterRecoverableError(e) : io.c.f_2.b(e))
                .a((io.c.d.h<? super VpnServiceMessages.AuthResponse>)
                        response -> shouldRetry(counter, response))
                .e();
    }

    private static boolean shouldRetry(int[] counter, VpnServiceMessages.AuthResponse response) throws Exception {
        counter[0]++;
        return counter[0] < 2;
    }

    public String getErrorMessage(Throwable e) {
        boolean isGrpcError = e instanceof StatusRuntimeException;
        return storage.getContext().getString(R.string.network_error);
    }

    public io.c.f_2<VpnServiceMessages.TrafficStatisticResponse> fetchTraffic() {
        timber.log.Timber.d("Traffic request");

        return io.c.f_2.b(() -> requestTraffic())
                .a((io.c.d.d_2<? super Throwable>) e -> onTrafficError(e))
                .d(errors -> retryOnRecoverableError(errors))
                .e()
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a())
                .b(response -> handleTrafficResponse(response))
                .a((io.c.d.d_2<? super Throwable>) e -> ignoreTrafficError(e))
                .e();
    }

    public io.c.f_2<VpnServiceMessages.RoutesResponse> fetchServers() {
        timber.log.Timber.d("Get servers request");

        return io.c.f_2.b(() -> requestServers())
                .a((io.c.d.d_2<? super Throwable>) e -> onServersError(e))
                .d(errors -> retryOnRecoverableError(errors))
                .e()
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a())
                .b(response -> handleServersResponse(response))
                .a((io.c.d.d_2<? super Throwable>) e -> ignoreServersError(e))
                .e();
    }

    private void onServerError(Throwable e) throws Exception {
        authorized = false;
    }

    public io.c.f_2<VpnServiceMessages.RewardedVideoStatsResponse>
    fetchLimits() {

        return io.c.f_2.b(() -> requestLimits())
                .a(io.c.a.b.a_2.a())
                .b(response -> handleLimitsResponse(response))
                .a((io.c.d.d_2<? super Throwable>) e -> onLimitsError(e))
                .d(errors -> retryOnRecoverableError(errors))
                .e();
    }

    private void onLimitsError(Throwable e) throws Exception {

        authorized = false;
    }

    public boolean isAuthorized() {
        return authorized;
    }

    private static VpnServiceMessages.RewardVideoResponse  passAccountResponse(VpnServiceMessages.RewardVideoResponse response) throws Exception {
        return response;
    }

    public io.c.f_2<VpnServiceMessages.RewardVideoResponse>
    fetchUserInfo() {
        return io.c.f_2.b(() -> requestUserInfo())
                .a(io.c.a.b.a_2.a())
                .b(response -> passAccountResponse(response))
                .a((io.c.d.d_2<? super Throwable>) e -> onAccountInfoError(e))
                .d(errors -> retryOnRecoverableError(errors))
                .e();
    }

    private void onAccountInfoError(Throwable e) throws Exception {
        authorized = false;
    }

    private aj getChannel() {
        return channel;
    }

    public io.c.f_2<SubscriptionMessages.SubscriptionStatusResponse> checkSubscription() {
        timber.log.Timber.d("Check subscription request");

        return io.c.f_2.b(() -> requestSubscriptionCheck())
                .a(io.c.a.b.a_2.a())
                .b(response -> handleSubscriptionStatus(response))
                .a((io.c.d.d_2<? super Throwable>) e -> onSubscriptionCheckError(e))
                .d(errors -> retryOnRecoverableError(errors))
                .e();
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

    private VpnServiceMessages.AuthResponse handleLoginResponse(String username, String password, VpnServiceMessages.AuthResponse response) throws Exception {

        if (response.getCode() == 0) {

            getSession().applyAuthResponse(response.getData());

            CredentialsStore.Credentials credentials =
                    new CredentialsStore.Credentials(username, password, response.getData().getToken());

            storage.getUtils().saveCredentials(credentials);

            Metadata metadata = new Metadata();

            metadata.put(Metadata.Key.of("token", Metadata.ASCII_STRING_MARSHALLER), response.getData().getToken());

            blockingStub = io.grpc.stub.MetadataUtils.attachHeaders(VpnServiceGrpc.newStub(getChannel()), metadata);
            subscriptionStub = io.grpc.stub.MetadataUtils.attachHeaders(SubscriptionServiceGrpc.newBlockingStub(getChannel()), metadata);
        }

        return response;
    }

    private void onPayloadError(Throwable e) throws Exception {

        authorized = false;
    }

    private void onSubscriptionDetailsError(Throwable e) throws Exception {

        authorized = false;
    }


}
