package com.calvatia.wasabivpnfree.wasabi_main.utils;

import io.c.f_2;

public interface BusHolder {

    class Bus {

        /**
         * Each Bus has its own subject; publishers and subscribers must share one Bus instance.
         */
        private io.c.i.a_2<Object> subject = io.c.i.a_2.b();

        public f_2<Object> getEvents() {
            return subject;
        }

        public void post(Object event) {
            subject.a_(event);
        }

    }

}
