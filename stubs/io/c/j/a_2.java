// Short name for RxJava's io.reactivex.subscribers.DisposableSubscriber (served jar): the short callbacks, and a() is dispose().
package io.c.j;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class a_2<T> extends DisposableSubscriber<T> {

    public abstract void b_(T value);

    public abstract void a(Throwable e);

    public abstract void f_();

    @Override
    public void onNext(T value) {
        b_(value);
    }

    @Override
    public void onError(Throwable e) {
        a(e);
    }

    @Override
    public void onComplete() {
        f_();
    }

    public void a() {
        dispose();
    }
}
