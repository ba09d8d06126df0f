/*
 * Supplies a Single that fails as soon as it is subscribed, with a YLBillingClientException
 * carrying the localized restore error text read through the parent's client context.
 */
package li.yapp.sdk.support

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import li.yapp.sdk.R

// リストア失敗のエラー処理
class YLBillingClientRestoreAlreadyPurchasedResultClosure1x1x1
(val parent: YLBillingClientRestoreAlreadyPurchasedResult) : SingleOnSubscribe<YLBillingClient.YLPurchaseResult> {
    override fun subscribe(emitter: SingleEmitter<YLBillingClient.YLPurchaseResult>) {
        emitter.onError(YLBillingClient.YLBillingClientException(parent.outer.client.context.getString(R.string.in_app_billing_restore_error_message)))
    }
}
