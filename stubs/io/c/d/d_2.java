// Short name for RxJava's io.reactivex.functions.Consumer (served jar).
package io.c.d;

import io.reactivex.functions.Consumer;

public interface d_2<T> extends Consumer<T> {
}
