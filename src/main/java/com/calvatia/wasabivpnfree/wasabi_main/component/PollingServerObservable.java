package com.calvatia.wasabivpnfree.wasabi_main.component;

import io.c.g_2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Polls the server status every 15 seconds.
 */
public class PollingServerObservable {

    private io.c.f_2 observable;
    private io.reactivex.disposables.Disposable polling;
    /**
     * Null after construction. Injection fills it in later, through PollingObservableProvider.
     */
    AppComponent appState;

    public PollingServerObservable() {
        // The lambda reads appState through self each time it runs, not now. The chain therefore
        // picks up the field injected after the constructor.
        PollingServerObservable self = this;
        observable = io.c.f_2
                .a(0L, 15L, TimeUnit.SECONDS).a((Function<Long, g_2<?>>) interval -> self.fetchServerStatus(interval))
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .d(flowable -> retryDelay(flowable))
                .a(io.c.f_2.d());
    }

    /**
     * Used only by the constructor's chain. Its 4-second argument is separate from the 15-second
     * period.
     */
    private static g_2 retryDelay(io.c.f_2 flowable) throws Exception {
        return flowable.b(4L, TimeUnit.SECONDS);
    }

    private g_2 fetchServerStatus(Long interval) throws Exception {
        return appState.getVpnProfile().fetchStatus();
    }

    /**
     * Starts the poll ahead of the main screen. The instance is a singleton: the poll is shared, so
     * a later getObservable subscriber joins it instead of starting another, and a second init
     * leaves it alone.
     */
    public void init() {
        if (polling == null) {
            observable = observable.e();
            polling = observable.subscribe();
        }
    }

    public io.c.f_2 getObservable() {
        return observable;
    }
}
