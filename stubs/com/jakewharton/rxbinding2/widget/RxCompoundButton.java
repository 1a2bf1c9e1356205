// Stand-in for RxBinding's RxCompoundButton (AAR only): checkedChanges emits the checked state on subscribe, then each change.
package com.jakewharton.rxbinding2.widget;

import android.widget.CompoundButton;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class RxCompoundButton {

    private RxCompoundButton() {
    }

    public static Observable<Boolean> checkedChanges(final CompoundButton view) {
        return new Observable<Boolean>() {
            @Override
            protected void subscribeActual(final Observer<? super Boolean> observer) {
                // Subscribing off the main thread is not checked here, unlike RxBinding, which
                // sends the observer an error.
                final Disposable subscription = Disposables.fromRunnable(() -> view.setOnCheckedChangeListener(null));
                observer.onSubscribe(subscription);
                observer.onNext(view.isChecked());
                view.setOnCheckedChangeListener((button, isChecked) -> {
                    if (!subscription.isDisposed()) {
                        observer.onNext(isChecked);
                    }
                });
            }
        };
    }
}
