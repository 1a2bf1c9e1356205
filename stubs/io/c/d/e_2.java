// Short name for RxJava's io.reactivex.functions.Function (served jar).
package io.c.d;

import io.reactivex.functions.Function;

public interface e_2<T, R> extends Function<T, R> {
}
