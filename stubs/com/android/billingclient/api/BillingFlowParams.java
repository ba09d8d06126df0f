/* Stand-in for the Play Billing Library 1.x (com.android.billingclient:billing, not served): only what the app calls. */
package com.android.billingclient.api;

import androidx.annotation.Nullable;

/** What a purchase flow buys: a product (by its details) and the buyer's obfuscated account id. */
public final class BillingFlowParams {

    private SkuDetails skuDetails;
    @Nullable
    private String accountId;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSku() {
        return skuDetails.getSku();
    }

    public String getSkuType() {
        return skuDetails.getType();
    }

    /** Builds {@link BillingFlowParams}. */
    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        private Builder() {
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public Builder setAccountId(@Nullable String accountId) {
            params.accountId = accountId;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
