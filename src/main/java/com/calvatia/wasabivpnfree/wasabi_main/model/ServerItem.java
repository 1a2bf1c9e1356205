package com.calvatia.wasabivpnfree.wasabi_main.model;

import android.graphics.drawable.Drawable;

/**
 * One row of the server list. name is "country, city"; status 1 is not selected, 2 selected and
 * 3 selected and connected; a negative id marks a route that can't be picked. flag may be null.
 */
public class ServerItem {
    public final String name;
    public final String countryCode;
    public final Drawable flag;
    public final boolean vip;
    public final int status;
    public final int id;

    public ServerItem(String name, String countryCode, Drawable flag, boolean vip, int status, int id) {
        this.name = name;
        this.countryCode = countryCode;
        this.flag = flag;
        this.vip = vip;
        this.status = status;
        this.id = id;
    }
}
