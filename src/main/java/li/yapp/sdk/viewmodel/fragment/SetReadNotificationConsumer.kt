package li.yapp.sdk.viewmodel.fragment

import io.reactivex.functions.Consumer

class SetReadNotificationConsumer : Consumer<Boolean?> {
    companion object {
        val instance = SetReadNotificationConsumer()
    }

    override fun accept(setReadNotificationSucceeded: Boolean?) {
        // The result of updating the read flag is not used
    }
}
