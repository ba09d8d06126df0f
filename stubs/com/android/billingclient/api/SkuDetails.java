/* Stand-in for the Play Billing Library 1.x (com.android.billingclient:billing, not served): only what the app calls. */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** The details of a product, as the store's JSON. */
public final class SkuDetails {

    private final String originalJson;
    private final JSONObject parsedJson;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.parsedJson = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return parsedJson.optString("productId");
    }

    public String getType() {
        return parsedJson.optString("type");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + originalJson;
    }
}
