/*
 * Last step of subscribe. It picks this sku's details and runs the purchase flow. A purchase of
 * the sku, or a user cancellation, is returned as the result. Any other outcome continues with a
 * Single from YLBillingClientSubscribeClosure1x3x1.
 */
package li.yapp.sdk.support

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// 購入フロー: 購入されたか、ユーザーがキャンセルした結果を返す。それ以外は購入エラー
class YLBillingClientSubscribePurchaseResult
    (val outer: YLBillingClientSubscribeClosure) : Function<List<SkuDetails>, SingleSource<YLBillingClient.YLPurchaseResult>> {

    override fun apply(skuDetailsList: List<SkuDetails>): SingleSource<YLBillingClient.YLPurchaseResult> {
        // first throws NoSuchElementException when no entry matches. The Single.just branch of the
        // previous step passes the list on only when the list holds this sku.
        val skuDetails = skuDetailsList.first { it.sku == outer.sku }
        // Returning USER_CANCELED as a value lets the caller see "not purchased" without an error.
        return outer.client.launchBillingFlow(outer.activity, skuDetails, outer.extra).flatMap { result ->
            if (result.isPurchased(listOf(outer.sku)) || result.responseCode == BillingClient.BillingResponse.USER_CANCELED) {
                Single.just(result)
            } else {
                Single.create(YLBillingClientSubscribeClosure1x3x1(this))
            }
        }
    }
}
