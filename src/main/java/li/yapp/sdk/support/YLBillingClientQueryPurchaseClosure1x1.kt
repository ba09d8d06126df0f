/*
 * Turns the purchase list for queryPurchase into a YLPurchaseResult, keeping the response code and
 * only the purchases whose sku is in the query.
 */
package li.yapp.sdk.support

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import io.reactivex.SingleEmitter

// [queryPurchase][purchaseListener] 対象 SKU の購入を結果として返す
class YLBillingClientQueryPurchaseClosure1x1
    (val closure: YLBillingClientQueryPurchaseClosure,
     val emitter: SingleEmitter<YLBillingClient.YLPurchaseResult>) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        // Clears the shared listener first, so a later update cannot reach this emitter again.
        // When closure.skus is null, every purchase is kept.
        closure.client.purchaseListener = null
        val skuPurchases = purchases.orEmpty().filter { closure.skus?.contains(it.sku) ?: true }
        emitter.onSuccess(YLBillingClient.YLPurchaseResult(responseCode, skuPurchases, closure.extra))
    }
}
