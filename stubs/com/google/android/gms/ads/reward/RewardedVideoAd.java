// Stand-in for Google Mobile Ads' RewardedVideoAd (AAR only): loads at once with no network; a test plays the video to its end.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded = false;
    private boolean playing = false;

    public RewardedVideoAd() {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * The video is ready on the main looper's next turn, as a real load reports there.
     */
    public void loadAd(String adUnitId, AdRequest adRequest) {
        // Ignores the ad unit and the request and never fails, so onRewardedVideoAdFailedToLoad
        // and onRewardedVideoAdLeftApplication are never called.
        mainHandler.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * A loaded video opens, starts and is used up; it plays until finishVideo() is called.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        playing = true;
        if (listener != null) {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
        }
    }

    /**
     * What the user does by watching the shown video to its end and closing it: a test calls it.
     */
    public void finishVideo() {
        if (!playing) {
            return;
        }
        playing = false;
        if (listener != null) {
            listener.onRewarded(new RewardItem());
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoAdClosed();
        }
    }

    /**
     * Nothing plays in the background, so there is nothing to pause or resume.
     */
    public void pause(Context context) {
    }

    public void resume(Context context) {
    }
}
