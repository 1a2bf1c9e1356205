// Short name for RxJava's io.reactivex.BackpressureStrategy (served jar, an enum): its LATEST constant.
package io.c;

import io.reactivex.BackpressureStrategy;

public final class a_2 {

    public static final BackpressureStrategy LATEST = BackpressureStrategy.LATEST;

    private a_2() {
    }
}
