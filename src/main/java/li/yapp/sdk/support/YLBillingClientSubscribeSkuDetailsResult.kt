/*
 * Third step of subscribe. It ignores the purchase-check result, which serves only as the trigger,
 * and asks for the details of outer.sku.
 */
package li.yapp.sdk.support

import com.android.billingclient.api.SkuDetails
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// SKU の詳細: 購読する SKU の詳細がなければ購入エラー
class YLBillingClientSubscribeSkuDetailsResult
    (val outer: YLBillingClientSubscribeClosure) : Function<YLBillingClient.YLPurchaseResult, SingleSource<List<SkuDetails>>> {

    override fun apply(result: YLBillingClient.YLPurchaseResult): SingleSource<List<SkuDetails>> {
        // An empty list, or one without this sku, continues with a Single from
        // YLBillingClientSubscribeClosure1x2x1. Otherwise the list goes on to the purchase step.
        return outer.client.querySkuDetails(listOf(outer.sku), outer.skuType).flatMap { skuDetailsList ->
            if (skuDetailsList.none { it.sku == outer.sku }) {
                Single.create(YLBillingClientSubscribeClosure1x2x1(this))
            } else {
                Single.just(skuDetailsList)
            }
        }
    }
}
