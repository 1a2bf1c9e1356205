// Stand-in for Crashlytics' Crashlytics kit (not served by any registry): no crash is collected or sent.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
