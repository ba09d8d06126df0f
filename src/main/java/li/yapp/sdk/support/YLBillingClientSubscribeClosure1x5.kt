/*
 * Forwards any error it receives unchanged to the held emitter, whatever that emitter's value type
 * is.
 */
package li.yapp.sdk.support

import io.reactivex.SingleEmitter
import io.reactivex.functions.Consumer

class YLBillingClientSubscribeClosure1x5
(val emitter: SingleEmitter<*>) : Consumer<Throwable> {
    // エラー処理
    override fun accept(error: Throwable) {
        emitter.onError(error)
    }
}
