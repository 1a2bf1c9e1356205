package com.calvatia.wasabivpnfree;

import java.io.Serializable;
import java.util.HashSet;

/**
 * One imported OpenVPN profile: the .ovpn text as imported, the server its remote line names, and
 * the apps the tunnel leaves out (or takes in, when allowedAppsAreDisallowed is false).
 */
public class VpnProfile implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;

    public boolean allowedAppsAreDisallowed = false;

    public HashSet<String> allowedApps = new HashSet<>();

    /**
     * The whole .ovpn text, which the tunnel is started with.
     */
    public String config = "";

    /**
     * Host and port of the first remote line; empty when the config has none.
     */
    public String serverName = "";

    public String serverPort = "1194";

    public VpnProfile(String name) {
        this.name = name;
    }
}
