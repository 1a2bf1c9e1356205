// Stand-in for the app's gRPC backend (grpc.api.service.VpnService and the subscription service): in-memory state, TLS on localhost.
package backend;

import app.vpn.service.VpnServiceGrpc;
import app.vpn.service.VpnServiceMessages;
import billing.subscription.SubscriptionMessages;
import billing.subscription.SubscriptionServiceGrpc;

import io.grpc.Context;
import io.grpc.Contexts;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.ServerInterceptors;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.netty.GrpcSslContexts;
import io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.ServerCalls;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the app's RPCs from accounts, tokens, routes, rewards, feedback and purchases held in
 * memory. Every call except Registration, Auth and ResetPassword needs the "token" header that
 * Auth handed out; without a known token it fails with UNAUTHENTICATED.
 */
public class VpnBackend {

    public static final File CERTIFICATE = new File("src/main/assets/grpccert.crt");
    public static final File PRIVATE_KEY = new File("stubs/backend/grpckey.pem");

    // Response codes the app interprets: LoginPresenter shows 1 to 3 as its own texts, others as sent
    static final int OK = 0;
    static final int SERVER_ERROR = 1;
    static final int INVALID_EMAIL = 2;
    static final int INVALID_EMAIL_OR_PASSWORD = 3;
    static final int EMAIL_TAKEN = 4;
    static final int FREE_PERIOD_OVER = 6;

    static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    static final int FREE_DAYS = 10;
    static final int REWARD_DAYS = 1;

    private static final Metadata.Key<String> TOKEN_HEADER =
            Metadata.Key.of("token", Metadata.ASCII_STRING_MARSHALLER);
    private static final Context.Key<Account> ACCOUNT = Context.key("account");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern PRODUCT = Pattern.compile("(\\d+)(month|year)");

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final List<VpnServiceMessages.Route> routes = new ArrayList<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private Server server;

    static class Account {
        final int id;
        final String email;
        String password;
        String deviceId;
        String country = "XX";
        int routeId = 1;
        long downloaded;
        long uploaded;
        long freeUntil;
        String productSlug = "";
        String purchaseToken = "";
        long premiumSince;
        long premiumUntil;

        Account(int id, String email) {
            this.id = id;
            this.email = email;
        }

        boolean isPremium(long now) {
            return premiumSince != 0 && premiumSince <= now && now < premiumUntil;
        }
    }

    static class Feedback {
        final String email;
        final String theme;
        final String message;
        final VpnServiceMessages.CreateFeedbackRequest.FeedbackType type;

        Feedback(String email, String theme, String message,
                 VpnServiceMessages.CreateFeedbackRequest.FeedbackType type) {
            this.email = email;
            this.theme = theme;
            this.message = message;
            this.type = type;
        }
    }

    public VpnBackend() {
        addRoute(1, "Germany", "Frankfurt", "DE");
        addRoute(2, "France", "Paris", "FR");
        addRoute(3, "United Kingdom", "London", "GB");
        addRoute(4, "Netherlands", "Amsterdam", "NL");
        addRoute(5, "United States", "New York", "US");
    }

    private void addRoute(int id, String country, String city, String countryCode) {
        routes.add(VpnServiceMessages.Route.newBuilder().setId(id).setCountry(country).setCity(city)
                .setCountryCode(countryCode).setAddress(countryCode.toLowerCase() + ".vpn.localhost").build());
    }

    /**
     * Listens on the loopback address; port 0 takes any free port, which getPort() then tells.
     */
    public VpnBackend start(int port) throws IOException {
        server = NettyServerBuilder.forAddress(new InetSocketAddress(InetAddress.getLoopbackAddress(), port))
                .sslContext(GrpcSslContexts.forServer(CERTIFICATE, PRIVATE_KEY).build())
                .addService(ServerInterceptors.intercept(vpnService(), new TokenInterceptor()))
                .addService(ServerInterceptors.intercept(subscriptionService(), new TokenInterceptor()))
                .build()
                .start();
        return this;
    }

    public int getPort() {
        return server.getPort();
    }

    public static void main(String[] args) throws Exception {
        VpnBackend backend = new VpnBackend().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.getPort());
        backend.server.awaitTermination();
    }

    @SuppressWarnings("deprecation")
    private ServerServiceDefinition vpnService() {
        ServerServiceDefinition.Builder service =
                ServerServiceDefinition.builder(VpnServiceGrpc.AUTH_METHOD.getServiceName());
        add(service, VpnServiceGrpc.REGISTRATION_METHOD, this::registration);
        add(service, VpnServiceGrpc.AUTH_METHOD, this::auth);
        add(service, VpnServiceGrpc.ROUTES_METHOD, this::routes);
        add(service, VpnServiceGrpc.CHANGE_ROUTE_METHOD, this::changeRoute);
        add(service, VpnServiceGrpc.PROFILE_METHOD, request -> VpnServiceMessages.ProfileResponse.getDefaultInstance());
        add(service, VpnServiceGrpc.RESET_PASSWORD_METHOD, this::resetPassword);
        add(service, VpnServiceGrpc.TRAFFIC_STATISTIC_METHOD, this::trafficStatistic);
        add(service, VpnServiceGrpc.CAN_CONNECT_METHOD, this::canConnect);
        add(service, VpnServiceGrpc.CREATE_FEEDBACK_METHOD, this::createFeedback);
        add(service, VpnServiceGrpc.REWARD_VIDEO_METHOD, this::rewardVideo);
        add(service, VpnServiceGrpc.REWARDED_VIDEO_STATS_METHOD, this::rewardedVideoStats);
        return service.build();
    }

    private ServerServiceDefinition subscriptionService() {
        ServerServiceDefinition.Builder service = ServerServiceDefinition.builder(SubscriptionServiceGrpc.SERVICE_NAME);
        add(service, SubscriptionServiceGrpc.SEND_PURCHASE_PAYLOAD_METHOD, this::sendPurchasePayload);
        add(service, SubscriptionServiceGrpc.GET_SUBSCRIPTION_STATUS_METHOD, this::getSubscriptionStatus);
        return service.build();
    }

    /**
     * One unary handler; the state is touched under the backend's lock.
     */
    private <Q, R> void add(ServerServiceDefinition.Builder service, MethodDescriptor<Q, R> method,
                            Function<Q, R> logic) {
        service.addMethod(method, ServerCalls.asyncUnaryCall((request, observer) -> {
            R reply;
            try {
                synchronized (this) {
                    reply = logic.apply(request);
                }
            } catch (StatusRuntimeException e) {
                observer.onError(e);
                return;
            }
            observer.onNext(reply);
            observer.onCompleted();
        }));
    }

    /**
     * Puts the account of the "token" header into the call's context; only the calls made before
     * signing in pass without one.
     */
    private class TokenInterceptor implements ServerInterceptor {
        @Override
        public <Q, R> ServerCall.Listener<Q> interceptCall(ServerCall<Q, R> call, Metadata headers,
                                                           ServerCallHandler<Q, R> next) {
            String method = call.getMethodDescriptor().getBareMethodName();
            if ("Registration".equals(method) || "Auth".equals(method) || "ResetPassword".equals(method)) {
                return next.startCall(call, headers);
            }
            Account account;
            synchronized (VpnBackend.this) {
                account = tokens.get(headers.get(TOKEN_HEADER));
            }
            if (account == null) {
                call.close(Status.UNAUTHENTICATED.withDescription("A valid token is required"), new Metadata());
                return new ServerCall.Listener<Q>() {
                };
            }
            return Contexts.interceptCall(Context.current().withValue(ACCOUNT, account), call, headers, next);
        }
    }

    private static String key(String email) {
        return email.trim().toLowerCase();
    }

    private static boolean isCountryCode(String country) {
        return country.matches("[A-Za-z]{2}");
    }

    private VpnServiceMessages.Route route(int id) {
        for (VpnServiceMessages.Route route : routes) {
            if (route.getId() == id) {
                return route;
            }
        }
        return null;
    }

    private VpnServiceMessages.RegistrationResponse registration(VpnServiceMessages.RegistrationRequest request) {
        String email = key(request.getEmail());
        VpnServiceMessages.RegistrationResponse.Builder response = VpnServiceMessages.RegistrationResponse.newBuilder();
        if (!EMAIL.matcher(email).matches()) {
            return response.setCode(INVALID_EMAIL).setMessage("Invalid e-mail: " + request.getEmail()).build();
        }
        if (accounts.containsKey(email)) {
            return response.setCode(EMAIL_TAKEN).setMessage(email + " is already registered").build();
        }
        Account account = new Account(accounts.size() + 1, email);
        account.password = request.getPassword();
        account.deviceId = request.getDeviceId();
        if (isCountryCode(request.getCountry())) {
            account.country = request.getCountry().toUpperCase();
        }
        account.freeUntil = System.currentTimeMillis() + FREE_DAYS * DAY_MILLIS;
        accounts.put(email, account);
        return response.setCode(OK).setMessage("Account created for " + email).build();
    }

    private VpnServiceMessages.AuthResponse auth(VpnServiceMessages.AuthRequest request) {
        Account account = accounts.get(key(request.getLogin()));
        if (account == null || !account.password.equals(request.getPassword())) {
            return VpnServiceMessages.AuthResponse.newBuilder().setCode(INVALID_EMAIL_OR_PASSWORD)
                    .setMessage("Invalid e-mail or password").build();
        }
        account.deviceId = request.getDeviceId();
        if (isCountryCode(request.getCountry())) {
            account.country = request.getCountry().toUpperCase();
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        return VpnServiceMessages.AuthResponse.newBuilder().setCode(OK).setMessage("Signed in as " + account.email)
                .setData(VpnServiceMessages.AuthResponse.Data.newBuilder()
                        .setToken(token)
                        .setCountryCode(account.country)
                        .setUser(VpnServiceMessages.AuthResponse.User.newBuilder()
                                .setStatus(openVpnConfig(account, token))))
                .build();
    }

    /**
     * The OpenVPN profile of the account's current route; the tunnel signs in with e-mail and token.
     */
    private String openVpnConfig(Account account, String token) {
        VpnServiceMessages.Route route = route(account.routeId);
        return "# " + route.getCountry() + ", " + route.getCity() + " for " + account.email + "\n"
                + "client\n"
                + "dev tun\n"
                + "proto udp\n"
                + "remote " + route.getAddress() + " 1194\n"
                + "resolv-retry infinite\n"
                + "nobind\n"
                + "persist-key\n"
                + "persist-tun\n"
                + "remote-cert-tls server\n"
                + "cipher AES-256-GCM\n"
                + "verb 3\n"
                + "<auth-user-pass>\n" + account.email + "\n" + token + "\n</auth-user-pass>\n";
    }

    private VpnServiceMessages.RoutesResponse routes(VpnServiceMessages.RoutesRequest request) {
        return VpnServiceMessages.RoutesResponse.newBuilder().setCode(OK)
                .setData(VpnServiceMessages.RoutesResponse.Data.newBuilder().addAllRoutes(routes))
                .build();
    }

    private VpnServiceMessages.ChangeRouteResponse changeRoute(VpnServiceMessages.ChangeRouteRequest request) {
        VpnServiceMessages.Route route = route(request.getRouteId());
        if (route == null) {
            throw Status.NOT_FOUND.withDescription("Unknown route " + request.getRouteId()).asRuntimeException();
        }
        ACCOUNT.get().routeId = route.getId();
        return VpnServiceMessages.ChangeRouteResponse.newBuilder().setCode(OK).setRoute(route).build();
    }

    private VpnServiceMessages.ResetPasswordResponse resetPassword(VpnServiceMessages.ResetPasswordRequest request) {
        Account account = accounts.get(key(request.getEmail()));
        if (account == null) {
            return VpnServiceMessages.ResetPasswordResponse.newBuilder().setCode(INVALID_EMAIL)
                    .setMessage("No account for " + request.getEmail()).build();
        }
        return VpnServiceMessages.ResetPasswordResponse.newBuilder().setCode(OK)
                .setMessage("Reset instructions were sent to " + account.email).build();
    }

    private VpnServiceMessages.TrafficStatisticResponse trafficStatistic(
            VpnServiceMessages.TrafficStatisticRequest request) {
        Account account = ACCOUNT.get();
        return VpnServiceMessages.TrafficStatisticResponse.newBuilder().setCode(OK)
                .setPremium(account.isPremium(System.currentTimeMillis()))
                .setDownloaded(account.downloaded)
                .setUploaded(account.uploaded)
                .setUserId(String.valueOf(account.id))
                .build();
    }

    private VpnServiceMessages.CanConnectResponse canConnect(VpnServiceMessages.CanConnectRequest request) {
        Account account = ACCOUNT.get();
        long now = System.currentTimeMillis();
        if (account.isPremium(now) || now < account.freeUntil) {
            return VpnServiceMessages.CanConnectResponse.newBuilder().setCode(OK).build();
        }
        return VpnServiceMessages.CanConnectResponse.newBuilder().setCode(FREE_PERIOD_OVER)
                .setMessage("The free period is over").build();
    }

    private VpnServiceMessages.CreateFeedbackResponse createFeedback(VpnServiceMessages.CreateFeedbackRequest request) {
        if (request.getMessage().trim().isEmpty()) {
            return VpnServiceMessages.CreateFeedbackResponse.newBuilder()
                    .setError(VpnServiceMessages.CreateFeedbackResponse.ErrorCode.EMPTY_MESSAGE)
                    .setErrorMessage("The message is empty").build();
        }
        feedback.add(new Feedback(ACCOUNT.get().email, request.getTheme(), request.getMessage(), request.getType()));
        System.out.println("feedback from " + ACCOUNT.get().email + ": " + request.getType() + " " + request.getTheme());
        return VpnServiceMessages.CreateFeedbackResponse.newBuilder()
                .setError(VpnServiceMessages.CreateFeedbackResponse.ErrorCode.NONE).build();
    }

    /**
     * A watched video adds reward days to the account's free period.
     */
    private VpnServiceMessages.RewardVideoResponse rewardVideo(VpnServiceMessages.RewardVideoRequest request) {
        Account account = ACCOUNT.get();
        account.freeUntil = Math.max(account.freeUntil, System.currentTimeMillis()) + REWARD_DAYS * DAY_MILLIS;
        return VpnServiceMessages.RewardVideoResponse.getDefaultInstance();
    }

    /**
     * The days left of the free period, a day begun counting as one.
     */
    private VpnServiceMessages.RewardedVideoStatsResponse rewardedVideoStats(
            VpnServiceMessages.RewardedVideoStatsRequest request) {
        long left = ACCOUNT.get().freeUntil - System.currentTimeMillis();
        return VpnServiceMessages.RewardedVideoStatsResponse.newBuilder()
                .setRewardDays((int) Math.max(0, (left + DAY_MILLIS - 1) / DAY_MILLIS)).build();
    }

    /**
     * A purchase of "1month", "3month", "1year" ... makes the account premium from now for that
     * period, added to a premium period still running.
     */
    private SubscriptionMessages.PurchasePayloadResponse sendPurchasePayload(
            SubscriptionMessages.PurchasePayloadRequest request) {
        Matcher product = PRODUCT.matcher(request.getProductSlug());
        if (!product.matches() || request.getPurchaseToken().isEmpty()) {
            return SubscriptionMessages.PurchasePayloadResponse.newBuilder().setSuccess(false)
                    .setCode(SERVER_ERROR).build();
        }
        Account account = ACCOUNT.get();
        long now = System.currentTimeMillis();
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(account.isPremium(now) ? account.premiumUntil : now);
        end.add("year".equals(product.group(2)) ? Calendar.YEAR : Calendar.MONTH, Integer.parseInt(product.group(1)));
        if (!account.isPremium(now)) {
            account.premiumSince = now;
        }
        account.premiumUntil = end.getTimeInMillis();
        account.productSlug = request.getProductSlug();
        account.purchaseToken = request.getPurchaseToken();
        return SubscriptionMessages.PurchasePayloadResponse.newBuilder().setSuccess(true).setCode(OK).build();
    }

    private SubscriptionMessages.SubscriptionStatusResponse getSubscriptionStatus(
            SubscriptionMessages.SubscriptionStatusRequest request) {
        Account account = ACCOUNT.get();
        return SubscriptionMessages.SubscriptionStatusResponse.newBuilder().setCode(OK)
                .setIsActive(account.isPremium(System.currentTimeMillis()))
                .setStartTime(account.premiumSince)
                .setEndTime(account.premiumUntil)
                .build();
    }
}
