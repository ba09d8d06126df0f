/*
 * Records an EC_MASTER screen view with the given title and id each time an RxJava Completable
 * created from it is subscribed, then completes.
 */
package li.yapp.sdk.model

import android.app.Activity
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class YLAnalyticsSendScreenTrackingForEcMasterClosure(
        val activity: Activity,
        val title: String,
        val id: String
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {

        YLAnalytics.sendScreenTracking(
                activity,
                YLAnalytics.YLAnalyticsScreen.EC_MASTER,
                title,
                id
        )

        // Reached only once sendScreenTracking returns without throwing.
        emitter.onComplete()
    }
}
