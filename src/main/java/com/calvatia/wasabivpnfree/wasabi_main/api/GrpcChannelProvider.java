/*
 * Builds the TLS pieces for the gRPC connection. createSslSocketFactory loads one X.509
 * certificate from the app assets and makes a socket factory that accepts only server chains
 * rooted in that certificate. createChannel uses such a factory to open an OkHttp-based channel to
 * the given target. Both methods print failures and return null instead of throwing, and the
 * Dagger factories in this package then reject the null.
 */
package com.calvatia.wasabivpnfree.wasabi_main.api;

import android.content.Context;

import io.grpc.ManagedChannel;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class GrpcChannelProvider {

  private String host = "";

  public ManagedChannel createChannel(SSLSocketFactory socketFactory,
                                  String host) {

    // The host field is overwritten on every call and is used only to build this channel.
    this.host = host;
    ManagedChannel channel = null;

    try {

      // MODERN_TLS limits the connection to OkHttp's modern TLS spec, with the given socket
      // factory deciding which server certificates pass.
      channel = io.grpc.okhttp.OkHttpChannelBuilder.forTarget(this.host)
              .useTransportSecurity()
              .sslSocketFactory(socketFactory)
              .connectionSpec(com.squareup.okhttp.ConnectionSpec.MODERN_TLS)
              .build();
    } catch (Exception e) {

      e.printStackTrace();
    }

    return channel;
  }

  SSLSocketFactory createSslSocketFactory(Context context) {

    SSLSocketFactory factory;

    try {
      Certificate ca;
      CertificateFactory cf = CertificateFactory.getInstance("X.509");
      InputStream caInput = new BufferedInputStream(
              context.getResources().getAssets().open("grpccert.crt"));

      try {
        ca = cf.generateCertificate(caInput);
      } finally {
        // The asset stream is closed even when certificate parsing throws.
        caInput.close();
      }
      // Create a KeyStore containing our trusted CAs
      String keyStoreType = KeyStore.getDefaultType();
      KeyStore keyStore = KeyStore.getInstance(keyStoreType);
      // Loading with null initializes an empty keystore; setCertificateEntry throws if the
      // keystore was never loaded.
      keyStore.load(null, null);
      keyStore.setCertificateEntry("ca", ca);

      // Create a TrustManager that trusts the CAs in our KeyStore
      String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
      TrustManagerFactory tmf =
              TrustManagerFactory.getInstance(tmfAlgorithm);
      tmf.init(keyStore);

      // Create an SSLContext that uses our TrustManager
      SSLContext sslContext = SSLContext.getInstance("TLS");
      // No key managers means no client certificate is offered; a null random source lets the
      // provider pick its default.
      sslContext.init(null, tmf.getTrustManagers(), null);

      factory = sslContext.getSocketFactory();

    } catch (Exception e) {

      e.printStackTrace();

      // Any failure in loading, parsing or setup ends here with a null result.
      factory = null;
    }

    return factory;
  }
}
