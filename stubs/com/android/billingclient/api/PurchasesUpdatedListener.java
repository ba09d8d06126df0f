/* Stand-in for the Play Billing Library 1.x (com.android.billingclient:billing, not served): only what the app calls. */
package com.android.billingclient.api;

import androidx.annotation.Nullable;

import java.util.List;

/** Receives the purchases made (or the failure) at the end of a purchase flow. */
public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases);
}
