// Short name for RxJava's io.reactivex.Flowable (served jar): a Flowable over a source, with the short combineLatest and subscribe.
package io.c;

import io.reactivex.Flowable;
import io.reactivex.functions.Function3;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public class d_2<T> extends Flowable<T> {

    private final Publisher<T> source;

    public d_2(Publisher<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }

    /** combineLatest */
    public static <T1, T2, T3, R> d_2<R> a(Publisher<? extends T1> first, Publisher<? extends T2> second,
                                           Publisher<? extends T3> third,
                                           Function3<? super T1, ? super T2, ? super T3, ? extends R> combiner) {
        return new d_2<>(Flowable.<T1, T2, T3, R>combineLatest(first, second, third, combiner));
    }

    /** subscribe(Subscriber) */
    public void a(Subscriber<? super T> subscriber) {
        subscribe(subscriber);
    }
}
