/*
 * Keeps the server URL in a private shared preferences file under the key serverUrl, with a
 * built-in fallback. initServerUrl must run first, because it saves the context that setServerUrl
 * and getServerUrl dereference.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import android.content.Context;
import android.content.SharedPreferences;

public class ServerUrlStore {

    private static String prefsName = "wasabi.openvpn.defaultserver8";
    private static String defaultServerUrl = "api.service.example";
    /**
     * Stays null until initServerUrl runs; the setter and getter use it.
     */
    private Context context;

    public ServerUrlStore() {
    }

    /**
     * Returns this same instance, so ServerUrlStoreProvider can hand out the module itself.
     */
    public ServerUrlStore self() {
        return this;
    }

    String initServerUrl(Context context) {
        this.context = context;
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString("serverUrl", defaultServerUrl);
    }

    public void setServerUrl(String serverUrl) {
        SharedPreferences sp = context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("serverUrl", serverUrl);
        // commit writes synchronously on the calling thread, so a following getServerUrl already
        // sees the new value.
        editor.commit();

    }
    public String getServerUrl(){
        SharedPreferences sp = context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        return sp.getString("serverUrl", this.defaultServerUrl);
    }
}
