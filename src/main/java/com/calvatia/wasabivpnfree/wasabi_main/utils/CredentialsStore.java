/*
 * Persists VPN login credentials, the last connection (server, route ID, country code) and some
 * flags in one private SharedPreferences file, and reads them back into plain holder objects.
 * Absent keys read back as empty strings, -1 or false. isFirstOpen and isFirstAd both read and
 * write. The first call records a marker key and returns true; every later call on the same file
 * returns false, whichever instance makes it.
 */
package com.calvatia.wasabivpnfree.wasabi_main.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class CredentialsStore {

    /**
     * Non-static inner class, so each instance keeps a reference to its CredentialsStore. The
     * initial -1 and empty strings match the fallbacks getLastConnection uses for absent keys.
     */
    public class LastConnection
    {
        public String server = "";
        public int routeId = -1;
        public String countryCode= "";
    }

    public static class Credentials {
        String login = "";
        String password = "";
        String token = "";
        /**
         * country, connected and routeId are never written by saveCredentials or read by
         * getCredentials; loaded credentials always have country "undefined".
         */
        String country = "undefined";
        Boolean connected = false;

        private int routeId = -1;

        public Credentials(String login, String password, String token) {
            this.login = login;
            this.password = password;
            this.token = token;
        }

        public Credentials() {

        }

        /**
         * False when any of the three fields is empty. A file where saveCredentials never ran
         * gives empty fields through getCredentials, so this returns false. A null passed to the
         * three-argument constructor makes this throw NullPointerException.
         */
        public Boolean isComplete() {
            if (this.login.isEmpty() || this.password.isEmpty() || this.token.isEmpty())
                return false;
            return true;
        }

        public String getToken() {
            return token;
        }

        public String getPassword() {
            return password;
        }

        public String getLogin() {
            return login;
        }

        public String getCountry() {
            return country;
        }
    }

    /**
     * Every key below lives in this one file, so all CredentialsStore instances see the same
     * values.
     */
    private static String PREFS_NAME = "calvatia.wasabi.openvpn.creds";

    private SharedPreferences prefs;
    private  Context context;


    public CredentialsStore(Context ctx)
    {
        this.context = ctx;
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void saveCredentials(Credentials creds)
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("wasabiLogin", creds.getLogin());
        editor.putString("wasabiPass", creds.getPassword());
        editor.putString("wasabiToken", creds.getToken());
        // apply() writes to disk asynchronously, but getCredentials sees the new values at once
        // through the same preferences object.
        editor.apply();
    }

    public void saveLastConnection(String server, String countryCode, int routeId)
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("wasabiLastConnect", server);
        editor.putInt("wasabiLastRouteId", routeId);
        editor.putString("wasabiLastCCode", countryCode);
        // commit() writes synchronously on the calling thread, unlike the apply() calls in the
        // other setters.
        editor.commit();
    }

    public void setVpnPermission(boolean val)
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("wasabiVPNPermission", val);
        editor.apply();
    }

    public boolean hasVpnPermission()
    {
        return prefs.getBoolean("wasabiVPNPermission", false);
    }

    /**
     * Only the key's presence matters, not the false stored under it. The first call finds no key,
     * writes it and returns true; the second finds it and returns false.
     */
    public boolean isFirstOpen() {

        // first bit is if there has been any sharedPref installed or
        // not

        if (prefs.contains("wasabiFirstOpen"))
        {

            return false;
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("wasabiFirstOpen", false);
        editor.apply();

      return true;
    }

    /**
     * Same one-shot pattern as isFirstOpen under its own key, so the two flags change
     * independently of each other.
     */
    public boolean isFirstAd() {

        // first bit is if there has been any sharedPref installed or
        // not

        timber.log.Timber.v("First time ad check");

        if (prefs.contains("wasabiFirstAd"))
        {

            return false;
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("wasabiFirstAd", false);
        editor.apply();

        return true;
    }

    public LastConnection getLastConnection()
    {
        LastConnection result = new LastConnection();

        // A connection never saved reads back as routeId -1 with empty server and country code.
        result.routeId = prefs.getInt("wasabiLastRouteId", -1);
        result.server = prefs.getString("wasabiLastConnect", "");
        result.countryCode = prefs.getString("wasabiLastCCode", "");

        return result;
    }

    public Credentials getCredentials()
    {
        Credentials result = new Credentials();

        result.login = prefs.getString("wasabiLogin", "");
        result.password = prefs.getString("wasabiPass", "");
        result.token = prefs.getString("wasabiToken", "");

        return result;
    }

}
