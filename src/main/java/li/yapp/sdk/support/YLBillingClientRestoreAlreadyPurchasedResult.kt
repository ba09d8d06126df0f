/*
 * Second step of restore. A result with an OK code and a purchase of one of outer.skus passes
 * through unchanged. Anything else continues with a Single built from
 * YLBillingClientRestoreAlreadyPurchasedResultClosure1x1x1.
 */
package li.yapp.sdk.support

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// 購入履歴の結果: 購入されていなければリストア失敗
class YLBillingClientRestoreAlreadyPurchasedResult
    (val outer: YLBillingClientRestoreClosure) : Function<YLBillingClient.YLPurchaseResult, SingleSource<YLBillingClient.YLPurchaseResult>> {

    override fun apply(result: YLBillingClient.YLPurchaseResult): SingleSource<YLBillingClient.YLPurchaseResult> {
        // For example, a non-OK code with a matching purchase still takes the second branch,
        // because isPurchased needs OK.
        return if (result.isPurchased(outer.skus)) {
            Single.just(result)
        } else {
            Single.create(YLBillingClientRestoreAlreadyPurchasedResultClosure1x1x1(this))
        }
    }
}
