/*
 * Loads and shows the app's AdMob ads: four interstitials, each with its own unit, and one
 * rewarded video. On Firebase Test Lab and emulator builds the constructor turns everything off,
 * returning before MobileAds is initialised or any interstitial exists, so each public method
 * except getRewardedVideoAd checks adsDisabled first. Otherwise loadAds starts every load and, 4
 * seconds later, offers the main interstitial once. appComponent, set by injection after
 * construction, gives access to the premium session, the credentials store and analytics.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AdsManager {

    /**
     * Taken before the device check, so it is set even when ads are disabled; getRewardedVideoAd
     * returns it in either case.
     */
    private RewardedVideoAd rewardedAd;
    /**
     * Filled by AdsManagerMembersInjector after the constructor returns; every method that reads
     * it, the scheduled show included, needs that injection done first.
     */
    AppComponent appComponent;
    private InterstitialAd interstitialMain;
    private InterstitialAd interstitialSecondary;
    private InterstitialAd interstitialVpnOn;
    private InterstitialAd interstitialVpnOff;

    /**
     * Set by the first showInterstitialOnce call that gets past its checks, whether or not the ad
     * had loaded, and never reset.
     */
    private boolean shownOnce = false;
    /**
     * When true the interstitials are never created, which is why the public methods return on
     * this flag before touching them.
     */
    private boolean adsDisabled = false;

    public AdsManager(Context context) {
        rewardedAd = MobileAds.getRewardedVideoAdInstance(context);

        // Ads stay off on Firebase Test Lab and on emulators.
        String testLabSetting = Settings.System.getString(context.getContentResolver(), "firebase.test.lab");
        if ("true".equals(testLabSetting)
                ||
                Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)) {

            adsDisabled = true;
            return;
        }

        MobileAds.initialize(context, "YOUR_ADMOB_APP_ID");

        interstitialMain = new InterstitialAd(context);
        // Each interstitial reloads its own unit when closed, so a later show can find a fresh ad;
        // the listener can be set before the unit id because loading only starts in loadAds or in
        // this callback.
        interstitialMain.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialMain.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
            }
        });
        interstitialMain.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID_1");

        interstitialSecondary = new InterstitialAd(context);
        interstitialSecondary.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialSecondary.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
            }
        });
        interstitialSecondary.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID_2");

        interstitialVpnOn = new InterstitialAd(context);
        interstitialVpnOn.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialVpnOn.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
                timber.log.Timber.d("Ad reload");
            }
        });
        interstitialVpnOn.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID_3");

        interstitialVpnOff = new InterstitialAd(context);
        interstitialVpnOff.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialVpnOff.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
                timber.log.Timber.d("Ad reload");
            }
        });
        interstitialVpnOff.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID_4");
    }

    /**
     * Goes through the AdsManager the component provides rather than this instance; that call's
     * own checks decide whether anything shows.
     */
    private void showInterstitialDelayed() throws Exception {
        appComponent.getAdsManager().showInterstitialOnce();
    }

    /**
     * Requests all four interstitials and the rewarded ad at once, then schedules the main
     * interstitial. Each call adds another timer, but shownOnce lets at most one main interstitial
     * show.
     */
    public void loadAds(){
        if(adsDisabled) {
            return;
        }

        timber.log.Timber.d("Loading ads");

        interstitialMain.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
        interstitialSecondary.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
        interstitialVpnOn.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
        interstitialVpnOff.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());

        rewardedAd.loadAd("YOUR_ADMOB_REWARDED_ID",
                new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());

        // Show the main interstitial once, 4 seconds later on the main thread.
        Completable observable = Completable.timer(4, TimeUnit.SECONDS, AndroidSchedulers.mainThread());
        observable.subscribe(() -> showInterstitialDelayed());


    }

    /**
     * Premium sessions skip it. The flag picks the unit: true shows the VPN-on ad, false the
     * VPN-off one; if that unit has not finished loading the call just returns and nothing is
     * queued.
     */
    public void showVpnToggleAd(boolean vpnActive) {
        if(adsDisabled) {
            return;
        }

        timber.log.Timber.d("VPN toggle ad: " + vpnActive);
        if(appComponent.getApiService().getSession().isPremium()) {
            return;
        }

        if(vpnActive) {
            if(!interstitialVpnOn.isLoaded()) {
                timber.log.Timber.d("VPN toggle ad not loaded");
                return;
            }
            interstitialVpnOn.show();
        } else {
            if(!interstitialVpnOff.isLoaded()) {
                return;
            }
            interstitialVpnOff.show();
        }

    }

    public RewardedVideoAd getRewardedVideoAd() {
        return rewardedAd;
    }

    /**
     * Logs af_ad_view only when an ad is actually shown; an unloaded rewarded ad makes the call a
     * no-op.
     */
    public void showRewardedAd() {
        if(adsDisabled) {
            return;
        }
        timber.log.Timber.d("Show ad");

        if(rewardedAd.isLoaded()) {
            appComponent.getAnalytics().logAdView();
            rewardedAd.show();
        }
    }

    /**
     * Loads the next rewarded ad, as loadAds does, and leaves the interstitials and the timer alone.
     */
    public void reloadRewardedVideoAd() {
        if(adsDisabled) {
            return;
        }
        rewardedAd.loadAd("YOUR_ADMOB_REWARDED_ID",
                new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
    }

    /**
     * Skipped while the credentials store flags the first ad and for premium sessions. Past those
     * checks shownOnce is set even when the ad had not loaded, so a slow load means no main
     * interstitial for the rest of this object's life.
     */
    public void showInterstitialOnce() {
        if(adsDisabled) {
            return;
        }
        if(appComponent.getCredentialsStore().isFirstAd()) {
            return;
        }
        if(appComponent.getApiService().getSession().isPremium()) {
            return;
        }

        if(!shownOnce) {
            if (interstitialMain.isLoaded()) {
                interstitialMain.show();
            }
            shownOnce = true;
        }
    }

    /**
     * No once-only limit: every call shows the secondary ad if one is loaded and the session is
     * not premium.
     */
    public void showSecondaryInterstitial() {
        if(adsDisabled) {
            return;
        }
        if(appComponent.getApiService().getSession().isPremium()) {
            return;
        }
        if(interstitialSecondary.isLoaded()){
            interstitialSecondary.show();
        }
    }
}
