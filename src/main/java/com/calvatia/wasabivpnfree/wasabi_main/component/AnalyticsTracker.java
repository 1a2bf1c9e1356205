/*
 * Sends the app's events to Firebase Analytics and AppsFlyer, with Crashlytics started alongside.
 * The constructor fetches Firebase, then on Test Lab or an emulator wipes and disables its
 * collection and returns, so Crashlytics and AppsFlyer are only set up on real devices. Most log
 * methods clear the shared bundle, log a Firebase event, then send a matching AppsFlyer event with
 * the context from appComponent; a few go to one backend only. appComponent is injected after
 * construction, so methods that use the context need injection done first.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import app.vpn.service.VpnServiceMessages.CreateFeedbackRequest.FeedbackType;

import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsTracker {
    /**
     * Set by AnalyticsTrackerMembersInjector after the constructor runs; every AppsFlyer call
     * reads the context through it.
     */
    AppComponent appComponent;

    private FirebaseAnalytics firebaseAnalytics;
    /**
     * One bundle reused by every Firebase event; each method clears it before filling it, so keys
     * from an earlier event do not carry into the next.
     */
    private Bundle eventParams = new Bundle();
    /**
     * Flipped to true by start before logAppOpen runs; nothing resets it.
     */
    private boolean sessionStarted = false;

    public AnalyticsTracker(Context context, Application application) {
        // Fetched before the device check so setUserId and the Firebase log calls have an instance
        // even on test devices.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        // Analytics stay off on Firebase Test Lab and on emulators.
        String testLabSetting = Settings.System.getString(context.getContentResolver(), "firebase.test.lab");
        // Any single test is enough, except brand and device, which must both start with generic.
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

            // Clears data already gathered and stops collection, then returns before Crashlytics
            // and AppsFlyer are set up.
            firebaseAnalytics.resetAnalyticsData();
            firebaseAnalytics.setAnalyticsCollectionEnabled(false);

            return;
        }

        Fabric.with(context, new Crashlytics());

        firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        // 5 seconds minimum session, 3 hours session timeout
        firebaseAnalytics.setMinimumSessionDuration(5 * 1000);
        // 3 * 60 * 60 * 1000 gives 10,800,000 ms and 5 * 1000 gives 5,000 ms, both well within int
        // range.
        firebaseAnalytics.setSessionTimeoutDuration(3 * 60 * 60 * 1000);

        // Only install conversion data is used, each attribute written to logcat as key = value;
        // the other three callbacks do nothing.
        AppsFlyerConversionListener conversionDataListener = new AppsFlyerConversionListener() {
            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
            }

            @Override
            public void onInstallConversionDataLoaded(Map<String, String> attributionData) {
                for (String attrName : attributionData.keySet()) {
                    Log.d("AppsFlyer_4.8.18", "attribute: " + attrName + " = " + attributionData.get(attrName));
                }
            }

            @Override
            public void onInstallConversionFailure(String errorMessage) {
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
            }
        };

        // init registers the dev key and listener against the application context, then
        // startTracking begins tracking for the Application with the same key.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionDataListener, context.getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(application, "YOUR_APPSFLYER_DEV_KEY");
    }

    /**
     * Always sends app_open to AppsFlyer, and also first_open when the credentials store reports a
     * first open; both carry an empty value map and nothing goes to Firebase.
     */
    public void logAppOpen() {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "app_open", eventValue);

        if(appComponent.getCredentialsStore().isFirstOpen()) {
            Map<String, Object> firstOpenEventValue = new HashMap<String, Object>();
            AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "first_open", firstOpenEventValue);
        }
    }

    /**
     * Once per process: the first call logs the app open, later calls do nothing.
     */
    public void start() {
        if(sessionStarted) {
            return;
        }
        sessionStarted = true;
        logAppOpen();
    }

    /**
     * Firebase only: the constructor sets it up on every path, while AppsFlyer is never started
     * on test devices.
     */
    public void setUserId(String userId) {
        firebaseAnalytics.setUserId(userId);
    }

    /**
     * Maps QUESTION, BUG and SUGGESTION to lowercase names; any other type, null included, stays
     * other. The same string goes to both backends under feedback_type, so BUG gives sent_feedback
     * with feedback_type=bug.
     */
    public void logFeedbackSent(FeedbackType feedbackType) {
        String feedbackTypeStr = "other";
        if(feedbackType == FeedbackType.QUESTION) {
            feedbackTypeStr = "question";
        }
        if(feedbackType == FeedbackType.BUG) {
            feedbackTypeStr = "bug";
        }
        if(feedbackType == FeedbackType.SUGGESTION) {
            feedbackTypeStr = "suggestion";
        }

        eventParams.clear();
        eventParams.putString("feedback_type", feedbackTypeStr);
        firebaseAnalytics.logEvent("sent_feedback", eventParams);

        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("feedback_type", feedbackTypeStr);
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "sent_feedback", eventValue);
    }

    /**
     * Null details log nothing. Firebase gets begin_checkout with no parameters; AppsFlyer gets
     * af_initiated_checkout with price value, currency and product id, and PAYMENT_INFO_AVAILABLE
     * set to the string null.
     */
    public void logBeginCheckout(SkuDetails skuDetails) {
        if(skuDetails == null) {
            return;
        }

        eventParams.clear();
        firebaseAnalytics.logEvent("begin_checkout", eventParams);

        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(AFInAppEventParameterName.PRICE, skuDetails.priceValue);
        eventValue.put(AFInAppEventParameterName.PAYMENT_INFO_AVAILABLE, "null");
        eventValue.put(AFInAppEventParameterName.CURRENCY, skuDetails.currency);
        eventValue.put(AFInAppEventParameterName.CONTENT_ID, skuDetails.productId);
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "af_initiated_checkout", eventValue);
    }

    /**
     * Needs both arguments or nothing is logged, and nothing goes to Firebase. Unlike
     * logBeginCheckout, PRICE carries the SKU's priceText and CONTENT_ID comes from the
     * transaction's purchase data rather than the SKU.
     */
    public void logSubscription(TransactionDetails transactionDetails, SkuDetails skuDetails) {
        if(skuDetails == null || transactionDetails == null) {
            return;
        }

        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(AFInAppEventParameterName.PRICE, skuDetails.priceText);
        eventValue.put(AFInAppEventParameterName.PAYMENT_INFO_AVAILABLE, "null");
        eventValue.put(AFInAppEventParameterName.CURRENCY, skuDetails.currency);
        eventValue.put(AFInAppEventParameterName.CONTENT_ID, transactionDetails.purchaseInfo.purchaseData.productId);
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "af_subscribe", eventValue);
    }

    /**
     * Uses the key server_country in both backends; the code is not checked here.
     */
    public void logVpnTurnedOn(String serverCountryCode) {
        eventParams.clear();
        eventParams.putString("server_country", serverCountryCode);
        firebaseAnalytics.logEvent("turn_on_vpn", eventParams);

        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("server_country", serverCountryCode);
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "turn_on_vpn", eventValue);
    }

    /**
     * paid true gives user=paid, otherwise free; Firebase names the event login, AppsFlyer
     * af_login.
     */
    public void logLogin(boolean paid) {
        eventParams.clear();
        String user = "free";
        if(paid) {
            user = "paid";
        }
        eventParams.putString("user", user);
        firebaseAnalytics.logEvent("login", eventParams);

        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("user", user);
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "af_login", eventValue);
    }

    /**
     * No parameters in either backend.
     */
    public void logRegistration() {
        eventParams.clear();
        firebaseAnalytics.logEvent("registration", eventParams);
        Map<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "af_complete_registration", eventValue);
    }

    public void logCountryChange(String countryCode) {
        eventParams.clear();
        eventParams.putString("server_country", countryCode);
        firebaseAnalytics.logEvent("change_country", eventParams);

        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("server_country", countryCode);
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "change_country", eventValue);
    }

    /**
     * Mirrors logLogin, with log_out for Firebase and af_logout for AppsFlyer.
     */
    public void logLogout(boolean paid) {
        eventParams.clear();
        String user = "free";
        if(paid) {
            user = "paid";
        }
        eventParams.putString("user", user);
        firebaseAnalytics.logEvent("log_out", eventParams);

        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("user", user);
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "af_logout", eventValue);
    }

    /**
     * RatePromptController calls it only when the library reports the dialog was shown.
     */
    public void logRateAppPopupShown() {
        eventParams.clear();
        firebaseAnalytics.logEvent("rateapp_popup_shown", eventParams);
        Map<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "rateapp_popup_shown", eventValue);
    }

    /**
     * Returns before logging when the credentials store already reports the permission; otherwise
     * stores the answer there first, then logs it as a boolean in both backends.
     */
    public void logVpnRestriction(boolean accepted) {
        if(appComponent.getCredentialsStore().hasVpnPermission()) {
            return;
        }
        appComponent.getCredentialsStore().setVpnPermission(accepted);

        eventParams.clear();
        eventParams.putBoolean("accepted", accepted);
        firebaseAnalytics.logEvent("vpn_restriction", eventParams);

        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("accepted", accepted);
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "vpn_restriction_pressed", eventValue);
    }

    /**
     * Firebase gets a distinct screen_ event per screen, while AppsFlyer gets the shared
     * af_content_view told apart by CONTENT_TYPE, here upgradeplan; the other screen methods
     * follow the same pattern.
     */
    public void logUpgradePlanScreen() {
        eventParams.clear();
        firebaseAnalytics.logEvent("screen_upgradeplan", eventParams);

        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, "upgradeplan");
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "af_content_view", eventValue);
    }

    /**
     * Unlike logVpnRestriction, no earlier answer is checked and nothing is stored, so every call
     * logs.
     */
    public void logGeoRestriction(boolean accepted) {
        eventParams.clear();
        eventParams.putBoolean("accepted", accepted);
        firebaseAnalytics.logEvent("geo_restriction", eventParams);

        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("accepted", accepted);
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "geo_restriction_pressed", eventValue);
    }

    public void logMyAccountScreen() {
        eventParams.clear();
        firebaseAnalytics.logEvent("screen_myaccount", eventParams);
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, "myaccount");
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "af_content_view", eventValue);
    }

    /**
     * Firebase stores the choice under answer, AppsFlyer under accepted; RatePromptController
     * passes false for both No and Cancel.
     */
    public void logRateAppAnswer(boolean answer) {
        eventParams.clear();
        eventParams.putBoolean("answer", answer);
        firebaseAnalytics.logEvent("rateapp_popup_pressed", eventParams);

        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("accepted", answer);
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "rateapp_popup_pressed", eventValue);
    }

    /**
     * Also writes a verbose Timber line before logging.
     */
    public void logLanguageScreen() {
        timber.log.Timber.v("Lang select");
        eventParams.clear();
        firebaseAnalytics.logEvent("screen_language", eventParams);

        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, "language");
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "af_content_view", eventValue);
    }

    public void logMainScreen() {
        eventParams.clear();
        firebaseAnalytics.logEvent("screen_main", eventParams);
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, "main");
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "af_content_view", eventValue);
    }

    public void logCountriesScreen() {
        eventParams.clear();
        firebaseAnalytics.logEvent("screen_countries", eventParams);
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, "countries");
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "af_content_view", eventValue);
    }

    public void logPrivacyScreen() {
        eventParams.clear();
        firebaseAnalytics.logEvent("screen_privacy", eventParams);
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, "privacy");
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "af_content_view", eventValue);
    }

    public void logFeedbackScreen() {
        eventParams.clear();
        firebaseAnalytics.logEvent("screen_feedback", eventParams);
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, "feedback");
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "af_content_view", eventValue);
    }

    public void logAboutScreen() {
        eventParams.clear();
        firebaseAnalytics.logEvent("screen_about", eventParams);
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, "about");
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "af_content_view", eventValue);
    }

    /**
     * AppsFlyer only; AdsManager.showRewardedAd calls it just before showing a loaded rewarded ad.
     */
    public void logAdView() {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "af_ad_view", eventValue);
    }

    /**
     * AppsFlyer only, with an empty value map.
     */
    public void logAdClick() {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "af_ad_click", eventValue);
    }

    public void logRewardedScreen() {
        eventParams.clear();
        firebaseAnalytics.logEvent("screen_rewarded", eventParams);

        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, "rewarded");
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "af_content_view", eventValue);
    }

    /**
     * Firebase only: AppsFlyer already gets af_ad_view from AdsManager.showRewardedAd.
     */
    public void logRewardedVideoOpened() {
        eventParams.clear();
        firebaseAnalytics.logEvent("rewarded_video_opened", eventParams);
    }

    /**
     * Uses got_rewarded in both backends, with no parameters.
     */
    public void logRewarded() {
        eventParams.clear();
        firebaseAnalytics.logEvent("got_rewarded", eventParams);

        Map<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().trackEvent(appComponent.getContext(), "got_rewarded", eventValue);
    }
}
