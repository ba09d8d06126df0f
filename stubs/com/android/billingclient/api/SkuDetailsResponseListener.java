/* Stand-in for the Play Billing Library 1.x (com.android.billingclient:billing, not served): only what the app calls. */
package com.android.billingclient.api;

import androidx.annotation.Nullable;

import java.util.List;

/** Receives the details of queried skus. */
public interface SkuDetailsResponseListener {

    void onSkuDetailsResponse(int responseCode, @Nullable List<SkuDetails> skuDetailsList);
}
