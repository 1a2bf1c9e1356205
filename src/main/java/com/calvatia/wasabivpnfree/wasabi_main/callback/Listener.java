/*
 * Generic callback with two hooks: onResult receives a value of type T, and onDone takes no
 * argument.
 */
package com.calvatia.wasabivpnfree.wasabi_main.callback;

public interface Listener<T> {
    public void onResult(T t);
    public void onDone();
}
