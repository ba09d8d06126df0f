/* Stand-in for the AppsFlyer SDK 4.x (com.appsflyer:af-android-sdk, not served): only what the app calls. */
package com.appsflyer;

import java.util.Map;

/** Receives the install attribution (conversion data) and deep-link attribution. */
public interface AppsFlyerConversionListener {

    void onInstallConversionDataLoaded(Map<String, String> conversionData);

    void onInstallConversionFailure(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
