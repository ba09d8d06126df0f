/*
 * Supplies a Single of SKU details that fails at once with a YLBillingClientException whose
 * message is the localized purchase error string from the client context.
 */
package li.yapp.sdk.support

import com.android.billingclient.api.SkuDetails
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import li.yapp.sdk.R

class YLBillingClientSubscribeClosure1x2x1
(val parent: YLBillingClientSubscribeSkuDetailsResult) : SingleOnSubscribe<List<SkuDetails>> {
    override fun subscribe(emitter: SingleEmitter<List<SkuDetails>>) {
        // エラー処理
        emitter.onError(YLBillingClient.YLBillingClientException(parent.outer.client.context.getString(R.string.in_app_billing_purchase_error_message)))
    }
}
