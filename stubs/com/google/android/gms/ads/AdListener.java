// Stand-in for Google Mobile Ads' AdListener (AAR only): the interstitial stand-in's callbacks, each empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
