// Stand-in for Google Mobile Ads' InterstitialAd (AAR only): loads at once with no network; a test closes the shown ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private boolean loaded = false;
    private boolean showing = false;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No ad is fetched, so the unit id is not used.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The ad is ready on the main looper's next turn, as a real load reports there.
     */
    public void loadAd(AdRequest adRequest) {
        mainHandler.post(() -> {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * A loaded ad opens and is used up; it stays open until close() is called.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        showing = true;
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }

    /**
     * What the user does when leaving the shown ad: a test calls it.
     */
    public void close() {
        if (!showing) {
            return;
        }
        showing = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
