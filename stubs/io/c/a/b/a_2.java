// Short name for RxAndroid's AndroidSchedulers (stand-in under stubs/io/reactivex/android): a() is mainThread().
package io.c.a.b;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {

    private a_2() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
