/*
 * Builds a language-selection screen. It injects its component, sets a green status bar and a
 * toolbar with an up arrow, then collects the device locales whose three-letter ISO language code
 * is in supportedLanguages and whose country is empty. Views are looked up through a per-activity
 * id cache. Each resume logs a language-screen event when both the component and its analytics
 * tracker are present.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.langSelect;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calvatia.wasabivpnfree.R;
import com.calvatia.wasabivpnfree.wasabi_main.component.AnalyticsTracker;
import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LangSelect extends AppCompatActivity {

    private AppComponent component;
    /**
     * Created lazily by findCachedViewById; maps view ids to the views found for them.
     */
    private HashMap viewCache;
    private final List supportedLanguages = CollectionsKt.listOf(new String[]{
        "eng"
        , "rus"
    });

    /**
     * Returns the cached view for the id, or looks it up and caches it. A failed lookup is stored
     * as null, so the next call gets null from the map and runs findViewById again.
     */
    public View findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;

    }

    /**
     * Called by LangSelectMembersInjector.injectMembers to supply the component.
     */
    public final void setComponent(AppComponent component) {
        this.component = component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the component is set before any later lifecycle
        // step uses it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lang_select);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.wasabiTopBarGreen));
        }

        setSupportActionBar((Toolbar) this.findCachedViewById(R.id.langselecttoolbar));
        ActionBar actionBar = getSupportActionBar();
        // Depends on the layout containing langselecttoolbar, which was installed just above as
        // the support action bar.
        actionBar.setDisplayHomeAsUpEnabled(true);

        // grab a sample of english and russian languages
        // both have empty country field, like eng,,,
        Locale[] locales = Locale.getAvailableLocales();
        Collection list = new ArrayList();
        int localeCount = locales.length;

        for (int index = 0; index < localeCount; ++index) {
            Locale l = locales[index];
            // Example: a locale for language "ru" with no country has ISO3 language "rus" and is
            // kept, whereas "ru-RU" has country "RU" and is skipped.
            boolean isSupported = this.supportedLanguages.contains(l.getISO3Language()) && Intrinsics.areEqual(l.getCountry(), "");
            if (isSupported) {
                list.add(l);
            }
        }

    }

    @Override
    public void onResume() {
        // The two null checks let the screen resume without logging when injection supplied no
        // component or the component has no analytics tracker.
        if (component != null) {
            AnalyticsTracker analytics = component.getAnalytics();
            if (analytics != null) {
                analytics.logLanguageScreen();
            }
        }

        super.onResume();
    }
}
