/* Stand-in for the Play Billing Library 1.x (com.android.billingclient:billing, not served): only what the app calls. */
package com.android.billingclient.api;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** A purchase, as the store's signed JSON. */
public final class Purchase {

    /** The purchases of a type owned by the account, with the response code of the query. */
    public static final class PurchasesResult {
        private final int responseCode;
        @Nullable
        private final List<Purchase> purchasesList;

        PurchasesResult(int responseCode, @Nullable List<Purchase> purchasesList) {
            this.responseCode = responseCode;
            this.purchasesList = purchasesList;
        }

        public int getResponseCode() {
            return responseCode;
        }

        @Nullable
        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }

    private final String originalJson;
    private final String signature;
    private final JSONObject parsedJson;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.parsedJson = new JSONObject(jsonPurchaseInfo);
    }

    public String getSku() {
        return parsedJson.optString("productId");
    }
}
