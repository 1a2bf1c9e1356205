// Short name for RxJava's io.reactivex.Observable (served jar): an Observable over a source, each short member handing on to the real operator.
package io.c;

import io.c.b.b_2;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class f_2<T> extends Observable<T> implements g_2<T> {

    private final ObservableSource<T> source;

    public f_2(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** fromCallable */
    public static <T> f_2<T> b(Callable<? extends T> supplier) {
        return new f_2<>(Observable.<T>fromCallable(supplier));
    }

    /** error */
    public static <T> f_2<T> b(Throwable error) {
        return new f_2<>(Observable.<T>error(error));
    }

    /** interval */
    public static f_2<Long> a(long initialDelay, long period, TimeUnit unit) {
        return new f_2<>(Observable.interval(initialDelay, period, unit));
    }

    /** timer */
    public static f_2<Long> a(long delay, TimeUnit unit) {
        return new f_2<>(Observable.timer(delay, unit));
    }

    /** empty */
    public static <T> f_2<T> d() {
        return new f_2<>(Observable.<T>empty());
    }

    /** doOnError */
    public f_2<T> a(Consumer<? super Throwable> onError) {
        return new f_2<>(doOnError(onError));
    }

    /** flatMap */
    public <R> f_2<R> a(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return new f_2<>(flatMap(mapper));
    }

    /** filter */
    public f_2<T> a(Predicate<? super T> predicate) {
        return new f_2<>(filter(predicate));
    }

    /** observeOn */
    public f_2<T> a(Scheduler scheduler) {
        return new f_2<>(observeOn(scheduler));
    }

    /** onErrorResumeNext */
    public f_2<T> a(g_2<? extends T> next) {
        return new f_2<>(onErrorResumeNext(next));
    }

    /** toFlowable */
    public d_2<T> a(BackpressureStrategy strategy) {
        return new d_2<>(toFlowable(strategy));
    }

    /** subscribe(onNext, onError) */
    public b_2 a(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return b_2.of(subscribe(onNext, onError));
    }

    /** subscribeOn */
    public f_2<T> b(Scheduler scheduler) {
        return new f_2<>(subscribeOn(scheduler));
    }

    /** map */
    public <R> f_2<R> b(Function<? super T, ? extends R> mapper) {
        return new f_2<>(map(mapper));
    }

    /** delay */
    public f_2<T> b(long delay, TimeUnit unit) {
        return new f_2<>(delay(delay, unit));
    }

    /** subscribe(Observer) */
    public void c(h_2<? super T> observer) {
        subscribe(observer);
    }

    /** retryWhen; the handler sees the errors as an f_2 */
    public f_2<T> d(Function<? super f_2<Throwable>, ? extends ObservableSource<?>> handler) {
        return new f_2<>(retryWhen(errors -> handler.apply(new f_2<>(errors))));
    }

    /** share */
    public f_2<T> e() {
        return new f_2<>(share());
    }

    /** subscribe() */
    public b_2 g() {
        return b_2.of(subscribe());
    }
}
