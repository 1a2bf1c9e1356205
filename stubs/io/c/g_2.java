// Short name for RxJava's io.reactivex.ObservableSource (served jar).
package io.c;

import io.reactivex.ObservableSource;

public interface g_2<T> extends ObservableSource<T> {
}
