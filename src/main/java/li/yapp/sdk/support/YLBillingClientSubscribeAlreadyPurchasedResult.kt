/*
 * First check of subscribe. When the purchase query did not return OK, or the sku is already
 * owned, the chain continues with a Single from
 * YLBillingClientSubscribeAlreadyPurchasedResultClosure1x1x1. Otherwise the result passes on.
 */
package li.yapp.sdk.support

import com.android.billingclient.api.BillingClient
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// 購入履歴の結果: 取得できない・購入済みの場合は購入エラー
class YLBillingClientSubscribeAlreadyPurchasedResult
    (val outer: YLBillingClientSubscribeClosure) : Function<YLBillingClient.YLPurchaseResult, SingleSource<YLBillingClient.YLPurchaseResult>> {

    override fun apply(result: YLBillingClient.YLPurchaseResult): SingleSource<YLBillingClient.YLPurchaseResult> {
        // For example, OK with no purchases goes on to the SKU lookup. OK with the sku owned, or
        // any non-OK code, takes the first branch.
        return if (result.responseCode != BillingClient.BillingResponse.OK || result.isPurchased(listOf(outer.sku))) {
            Single.create(YLBillingClientSubscribeAlreadyPurchasedResultClosure1x1x1(this))
        } else {
            Single.just(result)
        }
    }
}
