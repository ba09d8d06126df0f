/* Stand-in for the Play Billing Library 1.x (com.android.billingclient:billing, not served): only what the app calls. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** The skus (of one type) to query the details of. */
public final class SkuDetailsParams {

    private String skuType;
    private List<String> skusList;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSkuType() {
        return skuType;
    }

    public List<String> getSkusList() {
        return skusList;
    }

    /** Builds {@link SkuDetailsParams}. */
    public static final class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        private Builder() {
        }

        public Builder setSkusList(List<String> skusList) {
            params.skusList = new ArrayList<>(skusList);
            return this;
        }

        public Builder setType(String type) {
            params.skuType = type;
            return this;
        }

        public SkuDetailsParams build() {
            return params;
        }
    }
}
