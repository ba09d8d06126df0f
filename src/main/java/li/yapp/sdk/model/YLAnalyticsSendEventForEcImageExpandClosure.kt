/*
 * Sends one EC_IMAGE_EXPAND analytics event as an RxJava Completable source, doing the send
 * synchronously on each subscribe and then completing.
 */
package li.yapp.sdk.model

import android.app.Activity
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class YLAnalyticsSendEventForEcImageExpandClosure(
        val activity: Activity,
        val category: String,
        val action: String,
        val label: String,
        val value: Long?
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        YLAnalytics.sendEvent(
                activity,
                YLAnalytics.YLAnalyticsEventTracking.EC_IMAGE_EXPAND,
                category,
                action,
                label = label,
                value = value)

        // Completion is signalled only after sendEvent returns, so a thrown exception skips it.
        emitter.onComplete()
    }
}
