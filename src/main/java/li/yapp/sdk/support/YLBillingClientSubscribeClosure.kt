/*
 * Implements subscribe as a chain that runs on subscription: query purchases of the sku, check
 * them, look up the sku's details, then run the purchase flow.
 */
package li.yapp.sdk.support

import android.app.Activity
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

// 購読する: 購入済みの確認 → SKU の詳細 → 購入フロー
class YLBillingClientSubscribeClosure
    (val client: YLBillingClient,
     val activity: Activity,
     val sku: String,
     val skuType: String,
     val extra: String) : SingleOnSubscribe<YLBillingClient.YLPurchaseResult> {

    override fun subscribe(emitter: SingleEmitter<YLBillingClient.YLPurchaseResult>) {
        // Each step starts only after the previous one succeeds. The first error skips the
        // remaining steps and goes to YLBillingClientSubscribeClosure1x5; a final success is
        // passed to the emitter.
        client.queryPurchase(listOf(sku), skuType, extra)
                .flatMap(YLBillingClientSubscribeAlreadyPurchasedResult(this))
                .flatMap(YLBillingClientSubscribeSkuDetailsResult(this))
                .flatMap(YLBillingClientSubscribePurchaseResult(this))
                .subscribe({ emitter.onSuccess(it) }, YLBillingClientSubscribeClosure1x5(emitter))
    }
}
