/*
 * Returns a fresh BusHolder.Bus on each call to provideAuthHelper, whatever activity is passed.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

import com.calvatia.wasabivpnfree.wasabi_main.utils.BusHolder;

public abstract class AuthScreenModule {

    static BusHolder.Bus provideAuthHelper(AuthScreenActivity activity) {
        return  new BusHolder.Bus();
    }

}
