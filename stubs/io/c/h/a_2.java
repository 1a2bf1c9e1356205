// Short name for RxJava's io.reactivex.schedulers.Schedulers (served jar): b() is io().
package io.c.h;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {

    private a_2() {
    }

    public static Scheduler b() {
        return Schedulers.io();
    }
}
