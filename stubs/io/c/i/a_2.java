// Short name for RxJava's io.reactivex.subjects.PublishSubject (served jar): b() is create(), a_(T) is onNext(T).
package io.c.i;

import io.c.f_2;
import io.reactivex.subjects.PublishSubject;

public class a_2<T> extends f_2<T> {

    private final PublishSubject<T> subject;

    private a_2(PublishSubject<T> subject) {
        super(subject);
        this.subject = subject;
    }

    public static <T> a_2<T> b() {
        return new a_2<>(PublishSubject.<T>create());
    }

    public void a_(T value) {
        subject.onNext(value);
    }
}
