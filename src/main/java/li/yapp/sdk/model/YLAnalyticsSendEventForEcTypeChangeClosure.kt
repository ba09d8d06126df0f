/*
 * Runs a single EC_TYPE_CHANGE analytics event send whenever an RxJava Completable built from it
 * is subscribed, then signals completion with no emitted value.
 */
package li.yapp.sdk.model

import android.app.Activity
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class YLAnalyticsSendEventForEcTypeChangeClosure(
        val activity: Activity,
        val category: String,
        val action: String,
        val label: String,
        val value: Long?
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        // label and value go by name, and a null value is passed through as given.
        YLAnalytics.sendEvent(
                activity,
                YLAnalytics.YLAnalyticsEventTracking.EC_TYPE_CHANGE,
                category,
                action,
                label = label,
                value = value)

        emitter.onComplete()
    }
}
