package li.yapp.sdk.support

import outlined.util.log.helper.ErrorLogger
import io.reactivex.SingleEmitter
import io.reactivex.functions.Consumer

// [queryPurchase][startConnection][onError]
class YLBillingClientQueryPurchaseErrorConsumer
    (val emitter: SingleEmitter<YLBillingClient.YLPurchaseResult>) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        ErrorLogger.logError(error, ErrorLogger.createMessage("[queryPurchase][startConnection][onError] error.message="), YLBillingClient.TAG, error)
        emitter.onError(error)
    }
}
