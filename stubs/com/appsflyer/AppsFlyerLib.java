// Stand-in for AppsFlyer's AppsFlyerLib (AAR only): sends nothing; keeps the tracked events in memory for tests.
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {

    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private final List<Pair<String, Map<String, Object>>> trackedEvents = new ArrayList<>();
    private AppsFlyerConversionListener conversionListener;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.conversionListener = conversionListener;
        return this;
    }

    /**
     * No session is opened anywhere, so starting needs nothing more.
     */
    public void startTracking(Application application, String devKey) {
    }

    /**
     * Keeps a copy of the values, since the caller may change its map afterwards.
     */
    public synchronized void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        trackedEvents.add(new Pair<>(eventName, new HashMap<>(eventValues)));
    }

    public synchronized List<Pair<String, Map<String, Object>>> getTrackedEvents() {
        return new ArrayList<>(trackedEvents);
    }

    /**
     * An activity opened through a link reports that link to the conversion listener.
     */
    public void sendDeepLinkData(Activity activity) {
        Uri link = activity.getIntent() == null ? null : activity.getIntent().getData();
        if (link == null || conversionListener == null) {
            return;
        }
        Map<String, String> attributionData = new HashMap<>();
        attributionData.put("link", link.toString());
        conversionListener.onAppOpenAttribution(attributionData);
    }
}
