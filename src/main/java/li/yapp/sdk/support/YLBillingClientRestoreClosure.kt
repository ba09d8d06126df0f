/*
 * Implements restore. On subscription it queries purchases of skus, applies
 * YLBillingClientRestoreAlreadyPurchasedResult, and relays that chain's value or error to the
 * emitter.
 */
package li.yapp.sdk.support

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

// リストアする: 購入済みの購読を返す
class YLBillingClientRestoreClosure
    (val client: YLBillingClient,
     val skus: List<String>,
     val skuType: String,
     val extra: String) : SingleOnSubscribe<YLBillingClient.YLPurchaseResult> {

    override fun subscribe(emitter: SingleEmitter<YLBillingClient.YLPurchaseResult>) {
        // The query runs inside subscribe, so each subscription to restore triggers a new query.
        client.queryPurchase(skus, skuType, extra)
                .flatMap(YLBillingClientRestoreAlreadyPurchasedResult(this))
                .subscribe({ emitter.onSuccess(it) }, { emitter.onError(it) })
    }
}
