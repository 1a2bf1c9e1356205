// Short name for RxJava's io.reactivex.disposables.Disposable (served jar): a() is dispose().
package io.c.b;

import io.reactivex.disposables.Disposable;

public interface b_2 extends Disposable {

    default void a() {
        dispose();
    }

    /** The given Disposable under the short name. */
    static b_2 of(Disposable disposable) {
        if (disposable instanceof b_2) {
            return (b_2) disposable;
        }
        return new b_2() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
