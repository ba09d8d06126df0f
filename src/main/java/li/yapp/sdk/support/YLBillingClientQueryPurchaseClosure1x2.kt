/*
 * Runs after the connection succeeds. It reads the cached purchases of skuType synchronously and
 * passes the code and list to whichever purchaseListener is set; with none set, the result is
 * dropped.
 */
package li.yapp.sdk.support

import io.reactivex.functions.Consumer

// [queryPurchase][startConnection][onSuccess] 購入履歴を取得して purchaseListener に渡す
class YLBillingClientQueryPurchaseClosure1x2
    (val closure: YLBillingClientQueryPurchaseClosure) : Consumer<Int> {

    override fun accept(responseCode: Int) {
        val result = closure.client.billingClient.queryPurchases(closure.skuType)
        closure.client.purchaseListener?.onPurchasesUpdated(result.responseCode, result.purchasesList)
    }
}
