// Short name for RxJava's io.reactivex.Observer (served jar): the short callbacks, bridged from the public ones.
package io.c;

import io.c.b.b_2;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public interface h_2<T> extends Observer<T> {

    void a(b_2 disposable);

    void a(Throwable e);

    void a_(T value);

    void i_();

    @Override
    default void onSubscribe(Disposable disposable) {
        a(b_2.of(disposable));
    }

    @Override
    default void onNext(T value) {
        a_(value);
    }

    @Override
    default void onError(Throwable e) {
        a(e);
    }

    @Override
    default void onComplete() {
        i_();
    }
}
