/*
 * Works like the SKU-detail failure source but is typed for purchase results: subscribing emits a
 * YLBillingClientException with the localized purchase error message.
 */
package li.yapp.sdk.support

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import li.yapp.sdk.R

class YLBillingClientSubscribeClosure1x3x1
(val parent: YLBillingClientSubscribePurchaseResult) : SingleOnSubscribe<YLBillingClient.YLPurchaseResult> {
    override fun subscribe(emitter: SingleEmitter<YLBillingClient.YLPurchaseResult>) {
        // エラー処理
        emitter.onError(YLBillingClient.YLBillingClientException(parent.outer.client.context.getString(R.string.in_app_billing_purchase_error_message)))
    }
}
