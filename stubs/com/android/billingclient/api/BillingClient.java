/* Stand-in for the Play Billing Library 1.x (com.android.billingclient:billing, not served): only what the app calls. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Client of Google Play's billing service. The stand-in's Play account owns nothing and the store offers no product:
 * purchases come back empty, sku details empty, and a purchase flow answers ITEM_UNAVAILABLE. Only a test's own call
 * to {@link StandInPlayAccount#addPurchase} makes the account own a purchase.
 */
public abstract class BillingClient {

    /** Product types. */
    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** Response codes. */
    public interface BillingResponse {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    /** Builds a {@link BillingClient}. */
    public static final class Builder {
        private final Context context;
        @Nullable
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClientImpl(context, listener);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract int launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract Purchase.PurchasesResult queryPurchases(String skuType);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);
}
