/*
 * Builds a blocking gRPC client for the remote service "grpc.api.service.VpnService", which has
 * eleven unary methods, with requests and responses carried as protobuf-lite messages from
 * VpnServiceMessages. A caller passes a Channel to newBlockingStub. Each stub method fetches the
 * matching MethodDescriptor from a private getter and hands channel, descriptor, call options and
 * request to ClientCalls.blockingUnaryCall, which waits for the single response. The descriptors
 * are held in eleven volatile static caches shared by all stubs and filled under the class lock.
 * The stub has blocking calls for ten methods; the Profile descriptor is reachable only through
 * PROFILE_METHOD.
 */
package app.vpn.service;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;

/**
 * Static holder only: the private constructor blocks instances, so all access goes through the
 * public constants, newBlockingStub and the nested stub type. Class initialization runs the eleven
 * constant initializers in order, and each one calls its getter, which fills the matching cache
 * field. The cache fields have no initializers of their own, so their later textual position does
 * not reset them to null.
 */
public final class VpnServiceGrpc {

    /**
     * Refers to the same instance that getRegistrationMethod returns, because the getter stores
     * its result in registrationMethodCache before returning it, and later calls return the cached
     * object.
     */
    @Deprecated
    public static final MethodDescriptor<VpnServiceMessages.RegistrationRequest,
            VpnServiceMessages.RegistrationResponse> REGISTRATION_METHOD = getRegistrationMethod();
    /**
     * Same instance as authMethodCache; code in this class uses getAuthMethod instead of this
     * field.
     */
    @Deprecated
    public static final MethodDescriptor<VpnServiceMessages.AuthRequest,
            VpnServiceMessages.AuthResponse> AUTH_METHOD = getAuthMethod();
    /**
     * Same instance as routesMethodCache, built by getRoutesMethod during class initialization.
     */
    @Deprecated
    public static final MethodDescriptor<VpnServiceMessages.RoutesRequest,
            VpnServiceMessages.RoutesResponse> ROUTES_METHOD = getRoutesMethod();
    @Deprecated
    public static final MethodDescriptor<VpnServiceMessages.ChangeRouteRequest,
            VpnServiceMessages.ChangeRouteResponse> CHANGE_ROUTE_METHOD = getChangeRouteMethod();
    /**
     * Only public way to reach the Profile descriptor, since VpnServiceStub has no method that
     * calls getProfileMethod. A caller who needs this call must pass this descriptor to the gRPC
     * call API directly.
     */
    @Deprecated
    public static final MethodDescriptor<VpnServiceMessages.ProfileRequest,
            VpnServiceMessages.ProfileResponse> PROFILE_METHOD = getProfileMethod();
    @Deprecated
    public static final MethodDescriptor<VpnServiceMessages.ResetPasswordRequest,
            VpnServiceMessages.ResetPasswordResponse> RESET_PASSWORD_METHOD = getResetPasswordMethod();
    @Deprecated
    public static final MethodDescriptor<VpnServiceMessages.TrafficStatisticRequest,
            VpnServiceMessages.TrafficStatisticResponse> TRAFFIC_STATISTIC_METHOD = getTrafficStatisticMethod();
    @Deprecated
    public static final MethodDescriptor<VpnServiceMessages.CanConnectRequest,
            VpnServiceMessages.CanConnectResponse> CAN_CONNECT_METHOD = getCanConnectMethod();
    @Deprecated
    public static final MethodDescriptor<VpnServiceMessages.CreateFeedbackRequest,
            VpnServiceMessages.CreateFeedbackResponse> CREATE_FEEDBACK_METHOD = getCreateFeedbackMethod();
    @Deprecated
    public static final MethodDescriptor<VpnServiceMessages.RewardVideoRequest,
            VpnServiceMessages.RewardVideoResponse> REWARD_VIDEO_METHOD = getRewardVideoMethod();
    /**
     * Last constant initialized; when its getter returns, all eleven caches are non-null, so any
     * later getter call takes the fast path with no lock.
     */
    @Deprecated
    public static final MethodDescriptor<VpnServiceMessages.RewardedVideoStatsRequest,
            VpnServiceMessages.RewardedVideoStatsResponse> REWARDED_VIDEO_STATS_METHOD = getRewardedVideoStatsMethod();
    // Descriptors are built lazily on first use and cached; creation is guarded by the class lock.
    private static volatile MethodDescriptor<VpnServiceMessages.RegistrationRequest, VpnServiceMessages
            .RegistrationResponse> registrationMethodCache;
    /**
     * Read once per getter call into a local variable, so the method returns the value it checked
     * and not a second read of the field.
     */
    private static volatile MethodDescriptor<VpnServiceMessages.AuthRequest, VpnServiceMessages
            .AuthResponse> authMethodCache;
    private static volatile MethodDescriptor<VpnServiceMessages.RoutesRequest, VpnServiceMessages
            .RoutesResponse> routesMethodCache;
    private static volatile MethodDescriptor<VpnServiceMessages.ChangeRouteRequest, VpnServiceMessages
            .ChangeRouteResponse> changeRouteMethodCache;
    private static volatile MethodDescriptor<VpnServiceMessages.ProfileRequest, VpnServiceMessages
            .ProfileResponse> profileMethodCache;
    private static volatile MethodDescriptor<VpnServiceMessages.ResetPasswordRequest, VpnServiceMessages
            .ResetPasswordResponse> resetPasswordMethodCache;
    private static volatile MethodDescriptor<VpnServiceMessages.TrafficStatisticRequest, VpnServiceMessages
            .TrafficStatisticResponse> trafficStatisticMethodCache;
    private static volatile MethodDescriptor<VpnServiceMessages.CanConnectRequest, VpnServiceMessages
            .CanConnectResponse> canConnectMethodCache;
    private static volatile MethodDescriptor<VpnServiceMessages.CreateFeedbackRequest, VpnServiceMessages
            .CreateFeedbackResponse> createFeedbackMethodCache;
    private static volatile MethodDescriptor<VpnServiceMessages.RewardVideoRequest, VpnServiceMessages
            .RewardVideoResponse> rewardVideoMethodCache;
    private static volatile MethodDescriptor<VpnServiceMessages.RewardedVideoStatsRequest, VpnServiceMessages
            .RewardedVideoStatsResponse> rewardedVideoStatsMethodCache;

    /**
     * Prevents instances; every member used by callers is static or lives on the nested stub.
     */
    private VpnServiceGrpc() {
    }

    /**
     * Wraps the given channel with default call options. Every call on the
     * returned stub blocks. The stub never shuts the channel down, so the channel's lifetime stays
     * with the caller.
     */
    public static VpnServiceStub newBlockingStub(Channel channel) {
        // The constructor takes no CallOptions, so the stub starts with the default options that
        // AbstractStub supplies; deadlines or other options are applied through the with-methods
        // AbstractStub provides, which create a new stub through build.
        return new VpnServiceStub(channel);
    }

    /**
     * Returns the descriptor for the Registration call, building it at most once per class load.
     * The other ten getters follow the same double-checked pattern and differ only in cache field,
     * message types and method name.
     */
    private static MethodDescriptor<VpnServiceMessages.RegistrationRequest,
            VpnServiceMessages.RegistrationResponse> getRegistrationMethod() {
        MethodDescriptor<VpnServiceMessages.RegistrationRequest, VpnServiceMessages
                .RegistrationResponse> getRegistrationMethod;
        // Fast path: one volatile read, and if a descriptor is already cached it is returned with
        // no locking. The volatile field ensures a thread that sees a non-null value also sees the
        // fully built descriptor.
        if ((getRegistrationMethod = registrationMethodCache) == null) {
            // The lock is the class object, shared by all eleven getters, so only one descriptor
            // is being built at a time across the whole class.
            synchronized (VpnServiceGrpc.class) {
                // Second check inside the lock: another thread may have built and stored the
                // descriptor while this one waited, and without this check two different
                // descriptor objects could be handed out for the same call.
                if ((getRegistrationMethod = registrationMethodCache) == null) {
                    // The full name joins service and method with a slash, giving
                    // "grpc.api.service.VpnService/Registration", which must match the server's
                    // method path. Each marshaller is built from the message's default instance,
                    // whose parser turns received bytes back into a message of that type; UNARY
                    // means one request and one response.
                    registrationMethodCache = getRegistrationMethod = MethodDescriptor
                            .<VpnServiceMessages.RegistrationRequest,
                                    VpnServiceMessages.RegistrationResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                    "grpc.api.service.VpnService", "Registration"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                    VpnServiceMessages.RegistrationRequest.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(VpnServiceMessages.
                                    RegistrationResponse.getDefaultInstance()))
                            .build();
                }
            }
        }
        // Never null: either the cached value read earlier or the one just built and stored.
        return getRegistrationMethod;
    }

    /**
     * Same pattern as getRegistrationMethod, for the method path
     * "grpc.api.service.VpnService/Auth" with AuthRequest and AuthResponse messages.
     */
    private static MethodDescriptor<VpnServiceMessages.AuthRequest,
            VpnServiceMessages.AuthResponse> getAuthMethod() {
        MethodDescriptor<VpnServiceMessages.AuthRequest, VpnServiceMessages.AuthResponse>
                getAuthMethod;
        // Lock-free read of the cache; only a null value leads into the synchronized block.
        if ((getAuthMethod = authMethodCache) == null) {
            synchronized (VpnServiceGrpc.class) {
                if ((getAuthMethod = authMethodCache) == null) {
                    authMethodCache = getAuthMethod = MethodDescriptor
                            .<VpnServiceMessages.AuthRequest, VpnServiceMessages.AuthResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                    "grpc.api.service.VpnService", "Auth"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(VpnServiceMessages.AuthRequest
                                    .getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(VpnServiceMessages.AuthResponse
                                    .getDefaultInstance()))
                            .build();
                }
            }
        }
        return getAuthMethod;
    }

    /**
     * Builds or returns the descriptor for "grpc.api.service.VpnService/Routes", used by the
     * stub's routes call.
     */
    private static MethodDescriptor<VpnServiceMessages.RoutesRequest,
            VpnServiceMessages.RoutesResponse> getRoutesMethod() {
        MethodDescriptor<VpnServiceMessages.RoutesRequest, VpnServiceMessages
                .RoutesResponse> getRoutesMethod;
        if ((getRoutesMethod = routesMethodCache) == null) {
            synchronized (VpnServiceGrpc.class) {
                if ((getRoutesMethod = routesMethodCache) == null) {
                    routesMethodCache = getRoutesMethod = MethodDescriptor
                            .<VpnServiceMessages.RoutesRequest, VpnServiceMessages.RoutesResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                    "grpc.api.service.VpnService", "Routes"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(VpnServiceMessages
                                    .RoutesRequest.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(VpnServiceMessages
                                    .RoutesResponse.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getRoutesMethod;
    }

    /**
     * Builds or returns the descriptor for "grpc.api.service.VpnService/ChangeRoute" under the
     * shared class lock.
     */
    private static MethodDescriptor<VpnServiceMessages.ChangeRouteRequest,
            VpnServiceMessages.ChangeRouteResponse> getChangeRouteMethod() {
        MethodDescriptor<VpnServiceMessages.ChangeRouteRequest, VpnServiceMessages
                .ChangeRouteResponse> getChangeRouteMethod;
        if ((getChangeRouteMethod = changeRouteMethodCache) == null) {
            synchronized (VpnServiceGrpc.class) {
                if ((getChangeRouteMethod = changeRouteMethodCache) == null) {
                    changeRouteMethodCache = getChangeRouteMethod = MethodDescriptor
                            .<VpnServiceMessages.ChangeRouteRequest,
                                    VpnServiceMessages.ChangeRouteResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                    "grpc.api.service.VpnService", "ChangeRoute"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(VpnServiceMessages
                                    .ChangeRouteRequest.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(VpnServiceMessages
                                    .ChangeRouteResponse.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getChangeRouteMethod;
    }

    /**
     * Builds or returns the Profile descriptor; code in this class calls it only from the
     * PROFILE_METHOD initializer, since no stub method uses it.
     */
    private static MethodDescriptor<VpnServiceMessages.ProfileRequest,
            VpnServiceMessages.ProfileResponse> getProfileMethod() {
        MethodDescriptor<VpnServiceMessages.ProfileRequest, VpnServiceMessages
                .ProfileResponse> getProfileMethod;
        if ((getProfileMethod = profileMethodCache) == null) {
            synchronized (VpnServiceGrpc.class) {
                if ((getProfileMethod = profileMethodCache) == null) {
                    profileMethodCache = getProfileMethod = MethodDescriptor
                            .<VpnServiceMessages.ProfileRequest, VpnServiceMessages.ProfileResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                    "grpc.api.service.VpnService", "Profile"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(VpnServiceMessages
                                    .ProfileRequest.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                    VpnServiceMessages.ProfileResponse.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getProfileMethod;
    }

    /**
     * Builds or returns the descriptor for "grpc.api.service.VpnService/ResetPassword", with the
     * same two null checks around the class lock.
     */
    private static MethodDescriptor<VpnServiceMessages.ResetPasswordRequest,
            VpnServiceMessages.ResetPasswordResponse> getResetPasswordMethod() {
        MethodDescriptor<VpnServiceMessages.ResetPasswordRequest,
                VpnServiceMessages.ResetPasswordResponse> getResetPasswordMethod;
        if ((getResetPasswordMethod = resetPasswordMethodCache) == null) {
            synchronized (VpnServiceGrpc.class) {
                if ((getResetPasswordMethod = resetPasswordMethodCache) == null) {
                    resetPasswordMethodCache = getResetPasswordMethod = MethodDescriptor
                            .<VpnServiceMessages.ResetPasswordRequest,
                                    VpnServiceMessages.ResetPasswordResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                    "grpc.api.service.VpnService", "ResetPassword"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                    VpnServiceMessages.ResetPasswordRequest.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                    VpnServiceMessages.ResetPasswordResponse.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getResetPasswordMethod;
    }

    /**
     * Builds or returns the descriptor for "grpc.api.service.VpnService/TrafficStatistic".
     */
    private static MethodDescriptor<VpnServiceMessages.TrafficStatisticRequest,
            VpnServiceMessages.TrafficStatisticResponse> getTrafficStatisticMethod() {
        MethodDescriptor<VpnServiceMessages.TrafficStatisticRequest, VpnServiceMessages
                .TrafficStatisticResponse> getTrafficStatisticMethod;
        if ((getTrafficStatisticMethod = trafficStatisticMethodCache) == null) {
            synchronized (VpnServiceGrpc.class) {
                if ((getTrafficStatisticMethod = trafficStatisticMethodCache) == null) {
                    trafficStatisticMethodCache = getTrafficStatisticMethod = MethodDescriptor
                            .<VpnServiceMessages.TrafficStatisticRequest,
                                    VpnServiceMessages.TrafficStatisticResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                    "grpc.api.service.VpnService", "TrafficStatistic"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                    VpnServiceMessages.TrafficStatisticRequest.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                    VpnServiceMessages.TrafficStatisticResponse.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getTrafficStatisticMethod;
    }

    /**
     * Builds or returns the descriptor for "grpc.api.service.VpnService/CanConnect", called by the
     * stub's canConnect.
     */
    private static MethodDescriptor<VpnServiceMessages.CanConnectRequest,
            VpnServiceMessages.CanConnectResponse> getCanConnectMethod() {
        MethodDescriptor<VpnServiceMessages.CanConnectRequest,
                VpnServiceMessages.CanConnectResponse> getCanConnectMethod;
        if ((getCanConnectMethod = canConnectMethodCache) == null) {
            synchronized (VpnServiceGrpc.class) {
                if ((getCanConnectMethod = canConnectMethodCache) == null) {
                    canConnectMethodCache = getCanConnectMethod = MethodDescriptor
                            .<VpnServiceMessages.CanConnectRequest,
                                    VpnServiceMessages.CanConnectResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                    "grpc.api.service.VpnService", "CanConnect"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(VpnServiceMessages
                                    .CanConnectRequest.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                    VpnServiceMessages.CanConnectResponse.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getCanConnectMethod;
    }

    /**
     * Builds or returns the descriptor for "grpc.api.service.VpnService/CreateFeedback".
     */
    private static MethodDescriptor<VpnServiceMessages.CreateFeedbackRequest,
            VpnServiceMessages.CreateFeedbackResponse> getCreateFeedbackMethod() {
        MethodDescriptor<VpnServiceMessages.CreateFeedbackRequest,
                VpnServiceMessages.CreateFeedbackResponse> getCreateFeedbackMethod;
        if ((getCreateFeedbackMethod = createFeedbackMethodCache) == null) {
            synchronized (VpnServiceGrpc.class) {
                if ((getCreateFeedbackMethod = createFeedbackMethodCache) == null) {
                    createFeedbackMethodCache = getCreateFeedbackMethod = MethodDescriptor
                            .<VpnServiceMessages.CreateFeedbackRequest,
                                    VpnServiceMessages.CreateFeedbackResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                    "grpc.api.service.VpnService", "CreateFeedback"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                    VpnServiceMessages.CreateFeedbackRequest.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                    VpnServiceMessages.CreateFeedbackResponse.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getCreateFeedbackMethod;
    }

    /**
     * Builds or returns the descriptor for "grpc.api.service.VpnService/RewardVideo".
     */
    private static MethodDescriptor<VpnServiceMessages.RewardVideoRequest,
            VpnServiceMessages.RewardVideoResponse> getRewardVideoMethod() {
        MethodDescriptor<VpnServiceMessages.RewardVideoRequest,
                VpnServiceMessages.RewardVideoResponse> getRewardVideoMethod;
        if ((getRewardVideoMethod = rewardVideoMethodCache) == null) {
            synchronized (VpnServiceGrpc.class) {
                if ((getRewardVideoMethod = rewardVideoMethodCache) == null) {
                    rewardVideoMethodCache = getRewardVideoMethod = MethodDescriptor
                            .<VpnServiceMessages.RewardVideoRequest,
                                    VpnServiceMessages.RewardVideoResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                    "grpc.api.service.VpnService", "RewardVideo"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(VpnServiceMessages.RewardVideoRequest
                                    .getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(VpnServiceMessages.RewardVideoResponse
                                    .getDefaultInstance()))
                            .build();
                }
            }
        }
        return getRewardVideoMethod;
    }

    /**
     * Builds or returns the descriptor for "grpc.api.service.VpnService/RewardedVideoStats"; the
     * method name is passed exactly as the server expects it, and a changed string would send
     * calls to a different path.
     */
    private static MethodDescriptor<VpnServiceMessages.RewardedVideoStatsRequest,
            VpnServiceMessages.RewardedVideoStatsResponse> getRewardedVideoStatsMethod() {
        MethodDescriptor<VpnServiceMessages.RewardedVideoStatsRequest,
                VpnServiceMessages.RewardedVideoStatsResponse> getRewardedVideoStatsMethod;
        if ((getRewardedVideoStatsMethod = rewardedVideoStatsMethodCache) == null) {
            synchronized (VpnServiceGrpc.class) {
                if ((getRewardedVideoStatsMethod = rewardedVideoStatsMethodCache) == null) {
                    rewardedVideoStatsMethodCache = getRewardedVideoStatsMethod =
                            MethodDescriptor
                                    .<VpnServiceMessages.RewardedVideoStatsRequest,
                                            VpnServiceMessages.RewardedVideoStatsResponse>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                            "grpc.api.service.VpnService",
                                            "RewardedVideoStats"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(VpnServiceMessages.
                                            RewardedVideoStatsRequest.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            VpnServiceMessages
                                                    .RewardedVideoStatsResponse.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getRewardedVideoStatsMethod;
    }

    /**
     * Immutable client bound to one Channel and one CallOptions; changing options yields a new
     * stub through build and leaves this one as it was. Every call method blocks the calling
     * thread until the server answers or the call fails, so none of them should run on a thread
     * that must stay responsive.
     */
    public static final class VpnServiceStub extends AbstractStub<VpnServiceStub> {
        /**
         * Used only by newBlockingStub; the options come from AbstractStub's default.
         */
        private VpnServiceStub(Channel channel) {
            super(channel);
        }

        /**
         * Used only by build, so each derived stub keeps the channel and carries the new options.
         */
        private VpnServiceStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Factory hook that AbstractStub calls when a with-method produces changed options;
         * returning this concrete type keeps the derived stub's call methods available.
         */
        @Override
        protected VpnServiceStub build(Channel channel,
                                       CallOptions callOptions) {
            return new VpnServiceStub(channel, callOptions);
        }

        /**
         * Sends one RegistrationRequest and returns the single response. As with every method
         * below, a non-OK status from the server or transport reaches the caller as an unchecked
         * StatusRuntimeException thrown by blockingUnaryCall, not as a null or empty response.
         */
        public VpnServiceMessages.RegistrationResponse register(VpnServiceMessages
                                                                        .RegistrationRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getRegistrationMethod(), getCallOptions(), request);
        }

        /**
         * Blocking unary ResetPassword call; the current deadline and other options come from
         * getCallOptions, so they are the ones this stub instance was built with.
         */
        public VpnServiceMessages.ResetPasswordResponse resetPassword(
                VpnServiceMessages.ResetPasswordRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getResetPasswordMethod(), getCallOptions(), request);
        }

        /**
         * Blocking unary RewardVideo call, using the descriptor cached in rewardVideoMethodCache.
         */
        public VpnServiceMessages.RewardVideoResponse rewardVideo(VpnServiceMessages
                                                                          .RewardVideoRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getRewardVideoMethod(), getCallOptions(), request);
        }

        /**
         * Blocking unary RewardedVideoStats call; the request is serialized by the protobuf-lite
         * marshaller set in the descriptor.
         */
        public VpnServiceMessages.RewardedVideoStatsResponse rewardedVideoStats(
                VpnServiceMessages.RewardedVideoStatsRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getRewardedVideoStatsMethod(), getCallOptions(), request);
        }

        /**
         * Blocking unary Routes call, returning the RoutesResponse parsed from the server's reply.
         */
        public VpnServiceMessages.RoutesResponse routes(VpnServiceMessages
                                                                .RoutesRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getRoutesMethod(), getCallOptions(), request);
        }

        /**
         * Blocking unary TrafficStatistic call on this stub's channel.
         */
        public VpnServiceMessages.TrafficStatisticResponse trafficStatistic(
                VpnServiceMessages.TrafficStatisticRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getTrafficStatisticMethod(), getCallOptions(), request);
        }

        /**
         * Blocking unary CanConnect call; its result is whatever the server returned, and a failed
         * call throws instead of returning.
         */
        public VpnServiceMessages.CanConnectResponse canConnect(VpnServiceMessages
                                                                        .CanConnectRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getCanConnectMethod(), getCallOptions(), request);
        }

        /**
         * Blocking unary Auth call, using the descriptor built during class initialization.
         */
        public VpnServiceMessages.AuthResponse auth(VpnServiceMessages.AuthRequest
                                                            request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getAuthMethod(), getCallOptions(), request);
        }

        /**
         * Blocking unary ChangeRoute call; the request object is passed to the library unchanged
         * and serialized there.
         */
        public VpnServiceMessages.ChangeRouteResponse changeRoute(VpnServiceMessages
                                                                          .ChangeRouteRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getChangeRouteMethod(), getCallOptions(), request);
        }

        /**
         * Blocking unary CreateFeedback call, the last of the ten stub methods, each of which
         * differs from the others only in the descriptor getter and message types.
         */
        public VpnServiceMessages.CreateFeedbackResponse createFeedback(
                VpnServiceMessages.CreateFeedbackRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getCreateFeedbackMethod(), getCallOptions(), request);
        }
    }
}
