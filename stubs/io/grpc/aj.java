// Short name for gRPC's io.grpc.ManagedChannel (served jar): a ManagedChannel that hands every call on to the channel it wraps.
package io.grpc;

import java.util.concurrent.TimeUnit;

public class aj extends ManagedChannel {

    private final ManagedChannel delegate;

    public aj(ManagedChannel delegate) {
        this.delegate = delegate;
    }

    @Override
    public aj shutdown() {
        delegate.shutdown();
        return this;
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public aj shutdownNow() {
        delegate.shutdownNow();
        return this;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public <RequestT, ResponseT> ClientCall<RequestT, ResponseT> newCall(
            MethodDescriptor<RequestT, ResponseT> method, CallOptions callOptions) {
        return delegate.newCall(method, callOptions);
    }

    @Override
    public String authority() {
        return delegate.authority();
    }
}
