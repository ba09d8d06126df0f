/*
 * Logs errors from checking or marking a notification read when it is opened, using one shared
 * instance for every such subscription.
 */
package li.yapp.sdk.viewmodel.fragment

import android.util.Log

import io.reactivex.functions.Consumer

class IsReadNotificationErrorConsumer : Consumer<Throwable?> {
    companion object {
        val instance = IsReadNotificationErrorConsumer()
    }

    override fun accept(error: Throwable?) {
        Log.e(YLNotificationViewModel.TAG, "[sendEventForNotificationOpen][isReadNotification][error] error.message=${error?.message}", error)
    }
}
