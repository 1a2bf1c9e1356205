package billing.subscription;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;

/**
 * Client bindings for the service "grpc.api.subscription.SubscriptionService". There is one
 * unary method descriptor per RPC, plus a stub whose calls block.
 */
public final class SubscriptionServiceGrpc {

    public static final String SERVICE_NAME = "grpc.api.subscription.SubscriptionService";

    public static final MethodDescriptor<SubscriptionMessages.PurchasePayloadRequest,
            SubscriptionMessages.PurchasePayloadResponse> SEND_PURCHASE_PAYLOAD_METHOD = MethodDescriptor
            .<SubscriptionMessages.PurchasePayloadRequest,
                    SubscriptionMessages.PurchasePayloadResponse>newBuilder()
            .setType(MethodDescriptor.MethodType.UNARY)
            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SendPurchasePayload"))
            .setSampledToLocalTracing(true)
            .setRequestMarshaller(ProtoLiteUtils.marshaller(
                    SubscriptionMessages.PurchasePayloadRequest.getDefaultInstance()))
            .setResponseMarshaller(ProtoLiteUtils.marshaller(
                    SubscriptionMessages.PurchasePayloadResponse.getDefaultInstance()))
            .build();

    public static final MethodDescriptor<SubscriptionMessages.SubscriptionStatusRequest,
            SubscriptionMessages.SubscriptionStatusResponse> GET_SUBSCRIPTION_STATUS_METHOD = MethodDescriptor
            .<SubscriptionMessages.SubscriptionStatusRequest,
                    SubscriptionMessages.SubscriptionStatusResponse>newBuilder()
            .setType(MethodDescriptor.MethodType.UNARY)
            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetSubscriptionStatus"))
            .setSampledToLocalTracing(true)
            .setRequestMarshaller(ProtoLiteUtils.marshaller(
                    SubscriptionMessages.SubscriptionStatusRequest.getDefaultInstance()))
            .setResponseMarshaller(ProtoLiteUtils.marshaller(
                    SubscriptionMessages.SubscriptionStatusResponse.getDefaultInstance()))
            .build();

    /**
     * Holds static members only and is never instantiated.
     */
    private SubscriptionServiceGrpc() {
    }

    /**
     * Wraps the given channel with default call options. The stub never shuts the channel down.
     */
    public static SubscriptionServiceBlockingStub newBlockingStub(Channel channel) {
        return new SubscriptionServiceBlockingStub(channel);
    }

    /**
     * Immutable stub; every method blocks until the server answers, and throws
     * StatusRuntimeException when the call fails.
     */
    public static final class SubscriptionServiceBlockingStub extends AbstractStub<SubscriptionServiceBlockingStub> {
        private SubscriptionServiceBlockingStub(Channel channel) {
            super(channel);
        }

        private SubscriptionServiceBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected SubscriptionServiceBlockingStub build(Channel channel, CallOptions callOptions) {
            return new SubscriptionServiceBlockingStub(channel, callOptions);
        }

        /**
         * Server method "SendPurchasePayload": hands a store purchase to the backend.
         */
        public SubscriptionMessages.PurchasePayloadResponse sendPurchasePayload(
                SubscriptionMessages.PurchasePayloadRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), SEND_PURCHASE_PAYLOAD_METHOD, getCallOptions(), request);
        }

        /**
         * Server method "GetSubscriptionStatus": the account's subscription.
         */
        public SubscriptionMessages.SubscriptionStatusResponse getSubscriptionStatus(
                SubscriptionMessages.SubscriptionStatusRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), GET_SUBSCRIPTION_STATUS_METHOD, getCallOptions(), request);
        }
    }
}
