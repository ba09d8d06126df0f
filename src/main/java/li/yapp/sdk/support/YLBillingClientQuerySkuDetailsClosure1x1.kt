/*
 * Turns the billing library's SKU-detail response into a Single that never fails. A non-OK
 * response code yields an empty list. An OK response yields the returned list, or an empty list
 * when that list is null.
 */
package li.yapp.sdk.support

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import io.reactivex.SingleEmitter

// SkuDetailsResponseListenerクラス
// [querySkuDetails][querySkuDetailsAsync][onSkuDetailsResponse]
class YLBillingClientQuerySkuDetailsClosure1x1(
        val emitter: SingleEmitter<List<SkuDetails>>) : SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(responseCode: Int, skuDetailsList: List<SkuDetails>?) {
    val message = "[querySkuDetails][querySkuDetailsAsync][onSkuDetailsResponse] responseCode=$responseCode, skuDetailsList=$skuDetailsList"

    if (responseCode != BillingClient.BillingResponse.OK) {
        // レスポンスが失敗の場合は処理を終了
        emitter.onSuccess(listOf<SkuDetails>())
    } else {
        // レスポンスが成功の場合のみ処理を継続
        emitter.onSuccess(skuDetailsList ?: listOf<SkuDetails>())
    }
}

}
