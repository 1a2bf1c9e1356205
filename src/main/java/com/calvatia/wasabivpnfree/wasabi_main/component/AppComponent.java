/*
 * Declares the application-wide dependency graph: it injects ICSOpenVPNApplication and exposes one
 * accessor per shared object. AdsManager, AnalyticsTracker and RatePromptController hold it in
 * their appComponent field and use these getters to reach one another, the API session and the
 * credentials store.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import android.app.Application;
import android.content.Context;

import com.calvatia.wasabivpnfree.core.ICSOpenVPNApplication;
import com.calvatia.wasabivpnfree.wasabi_main.api.ApiService;
import com.calvatia.wasabivpnfree.wasabi_main.app.ConfigImporter;
import com.calvatia.wasabivpnfree.wasabi_main.utils.CredentialsStore;

import dagger.android.AndroidInjector;

/**
 * Application-level component that injects the application and exposes the app-wide objects.
 */
public interface AppComponent extends AndroidInjector<ICSOpenVPNApplication> {

    /**
     * Builds the {@link AppComponent} from the application instance.
     */
    interface AppComponentBuilder {
        AppComponentBuilder withApplication(Application application);

        AppComponent build();
    }

    ApiService getApiService();

    CredentialsStore getCredentialsStore();

    ConfigImporter getConfigImporter();

    /**
     * AnalyticsTracker sends every AppsFlyer event with this context.
     */
    Context getContext();

    ServerUrlStore getServerUrlStore();

    AnalyticsTracker getAnalytics();

    RatePromptController getRatePrompt();

    AdsManager getAdsManager();

    PollingServerObservable getPollingServerObservable();
}
