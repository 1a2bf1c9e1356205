// Short (obfuscated) name for AppsFlyer's AppsFlyerLib as the launcher calls it: c() is getInstance(), a(Activity) is sendDeepLinkData(Activity).
package com.appsflyer;

import android.app.Activity;

public class j {

    private static final j instance = new j();

    private j() {
    }

    public static j c() {
        return instance;
    }

    public void a(Activity activity) {
        AppsFlyerLib.getInstance().sendDeepLinkData(activity);
    }
}
