// Short name for OkHttp 2's com.squareup.okhttp.ConnectionSpec (served jar, final): b is MODERN_TLS.
package com.e.b;

import com.squareup.okhttp.ConnectionSpec;

public final class b_2 {

    public static final ConnectionSpec b = ConnectionSpec.MODERN_TLS;

    private b_2() {
    }
}
