// Short name for grpc-okhttp's OkHttpChannelBuilder (served jar, final): each member hands on to it, and b() builds an io.grpc.ManagedChannel.
package io.grpc.okhttp;

import com.squareup.okhttp.ConnectionSpec;

import io.grpc.ManagedChannel;

import javax.net.ssl.SSLSocketFactory;

public final class d_2 {

    private final OkHttpChannelBuilder builder;

    private d_2(OkHttpChannelBuilder builder) {
        this.builder = builder;
    }

    /** forTarget */
    public static d_2 a(String target) {
        return new d_2(OkHttpChannelBuilder.forTarget(target));
    }

    /** useTransportSecurity */
    public d_2 g() {
        builder.useTransportSecurity();
        return this;
    }

    public d_2 sslSocketFactory(SSLSocketFactory factory) {
        builder.sslSocketFactory(factory);
        return this;
    }

    /** connectionSpec */
    public d_2 a(ConnectionSpec spec) {
        builder.connectionSpec(spec);
        return this;
    }

    /** build */
    public ManagedChannel b() {
        return builder.build();
    }
}
