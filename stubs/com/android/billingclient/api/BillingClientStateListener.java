/* Stand-in for the Play Billing Library 1.x (com.android.billingclient:billing, not served): only what the app calls. */
package com.android.billingclient.api;

/** Learns whether the connection to the billing service is set up. */
public interface BillingClientStateListener {

    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
