// Stand-in for RxBinding's RxTextView (AAR only): textChanges emits the view's text on subscribe, then each change.
package com.jakewharton.rxbinding2.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class RxTextView {

    private RxTextView() {
    }

    public static Observable<CharSequence> textChanges(final TextView view) {
        return new Observable<CharSequence>() {
            @Override
            protected void subscribeActual(final Observer<? super CharSequence> observer) {
                // Subscribing off the main thread is not checked here, unlike RxBinding, which
                // sends the observer an error.
                final Disposable[] subscription = new Disposable[1];
                final TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (!subscription[0].isDisposed()) {
                            observer.onNext(s);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                };
                subscription[0] = Disposables.fromRunnable(() -> view.removeTextChangedListener(watcher));
                observer.onSubscribe(subscription[0]);
                observer.onNext(view.getText());
                view.addTextChangedListener(watcher);
            }
        };
    }
}
