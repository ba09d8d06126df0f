/* Stand-in for the Play Billing Library 1.x (com.android.billingclient:billing, not served): only what the app calls. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** The {@link BillingClient} made by its builder; answers from the {@link StandInPlayAccount}. */
final class BillingClientImpl extends BillingClient {

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler uiThreadHandler = new Handler(Looper.getMainLooper());
    private boolean connected;

    BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
    }

    @Override
    public boolean isReady() {
        return connected;
    }

    @Override
    public void startConnection(final BillingClientStateListener listener) {
        // The stub marks itself connected at once and always reports OK setup; the real library
        // binds to the Play service first and can report a failed setup.
        connected = true;
        uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(BillingResponse.OK);
            }
        });
    }

    @Override
    public void endConnection() {
        connected = false;
    }

    @Override
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        final int responseCode;
        if (!connected) {
            responseCode = BillingResponse.SERVICE_DISCONNECTED;
        } else if (StandInPlayAccount.owns(params.getSkuType(), params.getSku())) {
            responseCode = BillingResponse.ITEM_ALREADY_OWNED;
        } else {
            // The store offers no product.
            responseCode = BillingResponse.ITEM_UNAVAILABLE;
        }
        // No purchase screen is ever shown, unlike the real library; the listener only gets this
        // error code with no purchases.
        uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(responseCode, null);
            }
        });
        return responseCode;
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!connected) return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
        return new Purchase.PurchasesResult(BillingResponse.OK, StandInPlayAccount.purchases(skuType));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final int responseCode = connected ? BillingResponse.OK : BillingResponse.SERVICE_DISCONNECTED;
        uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                // The store offers no product: no details for any sku.
                listener.onSkuDetailsResponse(responseCode, new ArrayList<SkuDetails>());
            }
        });
    }
}
