// Short name for RxJava's io.reactivex.functions.Predicate (served jar).
package io.c.d;

import io.reactivex.functions.Predicate;

public interface h<T> extends Predicate<T> {
}
