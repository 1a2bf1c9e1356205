/*
 * Holds per-session data that the API layer copies from server replies: login details, token,
 * server list, traffic figures, subscription dates, reward days and the premium and active flags.
 * ApiService's handlers write it through the set and apply methods, and other code reads it
 * through getters; nothing here calls the network. Fields keep their defaults, such as empty
 * strings, an empty server list and 10 grace days, until the matching reply arrives.
 */
package com.calvatia.wasabivpnfree.wasabi_main.api;

import app.vpn.service.VpnServiceMessages;

import billing.subscription.SubscriptionMessages;

import com.calvatia.wasabivpnfree.wasabi_main.utils.CredentialsStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SessionState {
    private String username = "";

    private String password = "";

    private String token = "";

    private boolean premium;

    private Boolean trial = false;
    private String countryCode = "XX";
    private int retryCount = 0;
    private boolean active = false;

    private String startDate = "";
    private String endDate = "";

    private VpnServiceMessages.TrafficStatisticResponse trafficInfo;

    /**
     * Replaced wholesale by setServers with the reply's route list; starts empty.
     */
    private List<VpnServiceMessages.Route> servers = new ArrayList<>();

    public String getUsername() {
        return username;
    }

    private int rewardDays = 0;
    /**
     * Used by getExpiryDate; stays 10 until applyLimits overwrites it.
     */
    private int graceDays = 10;

    /**
     * Both counters take getRewardDays, so after any limits reply they hold the same number, for
     * example 3 and 3, and the expiry date moves to 3 days from now.
     */
    public void applyLimits(VpnServiceMessages.RewardedVideoStatsResponse  response) {
        this.graceDays = response.getRewardDays();
        this.rewardDays = response.getRewardDays();
    }

    public void setServers(VpnServiceMessages.RoutesResponse.Data servers) {
        this.servers = servers.getRoutesList();
    }

    /**
     * Sets premium and active from the same flag. active is also written by setSubscriptionStatus,
     * so whichever reply arrives last decides it.
     */
    public void setTraffic(VpnServiceMessages.TrafficStatisticResponse info) {
        this.premium = info.getPremium();
        this.active = info.getPremium();

        // Integer division runs before the value widens to double, so megabytes are truncated:
        // 3,145,727 bytes gives 2.0, not about 3.
        this.downloadMb = info.getDownloaded() / 1024L / 1024L;
        this.uploadMb = info.getUploaded() / 1024L / 1024L;
        this.trafficInfo = info;
    }

    /**
     * Copies only the country code and token; this token replaces any set by setCredentials.
     */
    public void applyAuthResponse(VpnServiceMessages.AuthResponse.Data user) {
        this.countryCode = user.getCountryCode();
        setToken(user.getToken());
    }

    public void setSubscriptionStatus(SubscriptionMessages.SubscriptionStatusResponse status) {


        active = status.getIsActive();

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(status.getStartTime());

        // Builds day.month.year without zero padding. Calendar months start at 0, hence the +1, so
        // the fifth of January reads 5.1. followed by the four-digit year.
        startDate = cal.get(Calendar.DAY_OF_MONTH) + "." + (cal.get(Calendar.MONTH) + 1) + "." + cal.get(Calendar.YEAR);

        cal.clear();

        cal.setTimeInMillis(status.getEndTime());

        endDate = cal.get(Calendar.DAY_OF_MONTH) + "." + (cal.get(Calendar.MONTH) + 1) + "." + cal.get(Calendar.YEAR);

        // An end time of 0 means no end date, so the string just formatted from it is discarded
        // and left empty.
        if (status.getEndTime() == 0) {
            endDate = "";
        }
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Overwrites token, login and password together from the stored credentials.
     */
    public void setCredentials(CredentialsStore.Credentials credentials) {
        this.token = credentials.getToken();
        this.username = credentials.getLogin();
        this.password = credentials.getPassword();
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public List<VpnServiceMessages.Route> getServers() {
        return servers;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        // Logs the value on every read.
        timber.log.Timber.d("Subscription end date: " + endDate);
        return endDate;
    }

    public boolean isActive() {
        return active;
    }

    public int getRewardDays() {
        return rewardDays;
    }

    /**
     * Counts graceDays forward from now in the default time zone; with the default of 10, the
     * result is the date ten days ahead as dd.MM.yy.
     */
    public String getExpiryDate() {
        Calendar calculated = Calendar.getInstance();
        calculated.setTime(new Date());
        calculated.add(Calendar.DAY_OF_MONTH, graceDays);
        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yy", Locale.ENGLISH);
        // The formatter uses the calendar's time zone, so day boundaries match the calendar it
        // formats.
        formatter.setTimeZone(calculated.getTimeZone());
        return formatter.format(calculated.getTime());
    }

    private double downloadMb;

    public double getDownloadMb() {
        return downloadMb;
    }

    public boolean isPremium() {
        return premium;
    }

    private double uploadMb;

    public double getUploadMb() {
        return uploadMb;
    }

    // The free traffic in MB; the server sends no such figure (its rewards add days, see applyLimits).
    private static final int FREE_MB_LIMIT = 50;

    public int getFreeMbLimit() {
        return FREE_MB_LIMIT;
    }
}
