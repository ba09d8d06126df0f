/*
 * Runs a purchase-history query as an RxJava Single: subscribing binds a purchase listener to the
 * emitter, then opens the billing connection on the io scheduler and observes its result on the
 * main thread.
 */
package li.yapp.sdk.support

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// 購入履歴を調べる
class YLBillingClientQueryPurchaseClosure
    (val client: YLBillingClient,
     val skus: List<*>?,
     val skuType: String,
     val extra: String) : SingleOnSubscribe<YLBillingClient.YLPurchaseResult> {

    override fun subscribe(emitter: SingleEmitter<YLBillingClient.YLPurchaseResult>) {
        try {
            // Installed before the connection starts, so it is already in place for any callback
            // that follows.
            client.purchaseListener = YLBillingClientQueryPurchaseClosure1x1(this, emitter)

            client.startConnection()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            YLBillingClientQueryPurchaseClosure1x2( this),
                            YLBillingClientQueryPurchaseErrorConsumer( emitter))
        } catch (error: Throwable) {
            emitter.onError(error)
        }
    }
}
