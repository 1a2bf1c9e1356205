package com.calvatia.wasabivpnfree;

import java.io.Serializable;
import java.util.HashSet;

/**
 * One imported OpenVPN profile: the .ovpn text as imported, and the apps the tunnel leaves out (or
 * takes in, when allowedAppsAreDisallowed is false).
 */
public class VpnProfile implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;

    public boolean allowedAppsAreDisallowed = false;

    public HashSet<String> allowedApps = new HashSet<>();

    /**
     * The whole .ovpn text as imported.
     */
    public String config = "";

    public VpnProfile(String name) {
        this.name = name;
    }
}
