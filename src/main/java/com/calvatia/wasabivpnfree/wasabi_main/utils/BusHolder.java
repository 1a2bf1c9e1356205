/*
 * Bus wraps one RxJava PublishSubject. post() delivers an event only to observers subscribed
 * through getEvents() at that moment, and later subscribers never receive earlier events.
 */
package com.calvatia.wasabivpnfree.wasabi_main.utils;

import io.reactivex.Observable;

public interface BusHolder {

    class Bus {

        private io.reactivex.subjects.PublishSubject<Object> subject = io.reactivex.subjects.PublishSubject.create();

        public Observable<Object> getEvents() {
            return subject;
        }

        public void post(Object event) {
            subject.onNext(event);
        }

    }

}
