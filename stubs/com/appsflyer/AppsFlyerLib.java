/* Stand-in for the AppsFlyer SDK 4.x (com.appsflyer:af-android-sdk, not served): only what the app calls. */
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * The AppsFlyer tracker. The stand-in has no AppsFlyer server: tracking starts once initialised with a dev key, and
 * tracked events are only logged.
 */
public class AppsFlyerLib {

    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private boolean tracking;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener) {
        this.devKey = devKey;
        this.conversionListener = conversionListener;
        return this;
    }

    public void startTracking(Application application) {
        if (devKey == null || devKey.isEmpty()) {
            Log.w(TAG, "startTracking: AppsFlyer is not initialised with a dev key");
            return;
        }
        tracking = true;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        if (!tracking) {
            Log.w(TAG, "trackEvent " + eventName + ": tracking not started");
            return;
        }
        Log.d(TAG, "trackEvent " + eventName + " " + eventValues);
    }
}
