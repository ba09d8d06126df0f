/* Stand-in for the Play Billing Library 1.x (com.android.billingclient:billing, not served): only what the app calls. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Not part of the library: the stand-in's Play account. It owns nothing, so every licence/purchase check answers
 * "not purchased"; only a test's own call to {@link #addPurchase} makes it own a purchase.
 */
public final class StandInPlayAccount {

    private static final List<Purchase> INAPP = new ArrayList<>();
    private static final List<Purchase> SUBS = new ArrayList<>();

    private StandInPlayAccount() {
    }

    /** For tests only: makes the account own the purchase, of type {@link BillingClient.SkuType}. */
    public static synchronized void addPurchase(String skuType, Purchase purchase) {
        list(skuType).add(purchase);
    }

    /** For tests only: the account owns nothing again. */
    public static synchronized void clear() {
        INAPP.clear();
        SUBS.clear();
    }

    static synchronized List<Purchase> purchases(String skuType) {
        return new ArrayList<>(list(skuType));
    }

    static synchronized boolean owns(String skuType, String sku) {
        for (Purchase purchase : list(skuType)) {
            if (purchase.getSku().equals(sku)) return true;
        }
        return false;
    }

    private static List<Purchase> list(String skuType) {
        return BillingClient.SkuType.SUBS.equals(skuType) ? SUBS : INAPP;
    }
}
