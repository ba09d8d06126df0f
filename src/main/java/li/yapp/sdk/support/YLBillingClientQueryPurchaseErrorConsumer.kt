/*
 * Logs a failed billing connection during the purchase query under the client's tag, then passes
 * the same error on to the waiting Single.
 */
package li.yapp.sdk.support

import android.util.Log
import io.reactivex.SingleEmitter
import io.reactivex.functions.Consumer

// [queryPurchase][startConnection][onError]
class YLBillingClientQueryPurchaseErrorConsumer
    (val emitter: SingleEmitter<YLBillingClient.YLPurchaseResult>) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.e(YLBillingClient.TAG, "[queryPurchase][startConnection][onError] error.message=" + error.message, error)
        emitter.onError(error)
    }
}
