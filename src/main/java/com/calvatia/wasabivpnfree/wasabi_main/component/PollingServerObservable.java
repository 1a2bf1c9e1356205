package com.calvatia.wasabivpnfree.wasabi_main.component;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Polls the server status every 15 seconds.
 */
public class PollingServerObservable {

    private io.reactivex.Observable observable;
    private io.reactivex.disposables.Disposable polling;
    /**
     * Null after construction. Injection fills it in later, through PollingObservableProvider.
     */
    AppComponent appComponent;

    public PollingServerObservable() {
        // The lambda reads appComponent each time it runs, not now. The chain therefore
        // picks up the field injected after the constructor.
        observable = io.reactivex.Observable
                .interval(0L, 15L, TimeUnit.SECONDS).flatMap((Function<Long, ObservableSource<?>>) interval -> fetchServerStatus(interval))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(errors -> retryDelay(errors))
                .onErrorResumeNext(io.reactivex.Observable.empty());
    }

    /**
     * Used only by the constructor's chain. Its 4-second argument is separate from the 15-second
     * period.
     */
    private static ObservableSource retryDelay(io.reactivex.Observable errors) throws Exception {
        return errors.delay(4L, TimeUnit.SECONDS);
    }

    private ObservableSource fetchServerStatus(Long interval) throws Exception {
        return appComponent.getApiService().fetchStatus();
    }

    /**
     * Starts the poll ahead of the main screen. The instance is a singleton: the poll is shared, so
     * a later getObservable subscriber joins it instead of starting another, and a second init
     * leaves it alone.
     */
    public void init() {
        if (polling == null) {
            observable = observable.share();
            polling = observable.subscribe();
        }
    }

    public io.reactivex.Observable getObservable() {
        return observable;
    }
}
