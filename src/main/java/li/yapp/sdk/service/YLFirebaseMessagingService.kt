/*
 * Receives Firebase push messages and token refreshes and routes each one. Repro pushes stop
 * processing, Marketing Cloud pushes go to its handler, content-available "1" triggers a silent
 * notification, and other messages with a non-empty id show a message notification. A request
 * cache injected in onCreate is shared by silent-push handling and token sending.
 */
package li.yapp.sdk.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.model.YLNotifier
import li.yapp.sdk.rx.request.RequestCacheObservable
import li.yapp.sdk.support.YLFirebase
import li.yapp.sdk.support.YLMarketingCloud
import li.yapp.sdk.support.YLRepro

/**
 * 各種プッシュ通知受信処理を行うサービス
 */
class YLFirebaseMessagingService : FirebaseMessagingService() {

    private val requestCache: RequestCacheObservable = RequestCacheObservable()

    override fun onCreate() {
        super.onCreate()
        val application = application
        if (application is YLApplication) {
            // Injection happens only under YLApplication; otherwise the cache is used as
            // constructed.
            application.applicationComponent.inject(requestCache)
        }
    }

    /**
     * プッシュ通知受信時に呼ばれるメソッド。
     * GCMに関しては、content-availableが設定されている場合無音 Push として処理します。
     * @param message 通知として受け取ったメッセージ
     */
    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)

        if (message != null) {
            val data = message.data
            val messageText = data["message"]
            val id = data["id"]
            val contentAvailable = data["content-available"]

            // Checked first, so a Repro push skips every branch below.
            if (YLRepro.isReproPush(this, data)) return

            if (YLMarketingCloud.isMarketingCloudPush(message)) {
                YLMarketingCloud.handleMessage(message)
            } else if (contentAvailable == "1") {
                //無音 Push の処理
                val ylNotifier = YLNotifier.getInstance(this)
                ylNotifier.notifyGCMSilent(requestCache)
            } else {
                // Messages without an id are dropped, while messageText may still be null.
                if (id != null && id.isNotEmpty()) {
                    val ylNotifier = YLNotifier.getInstance(this)
                    ylNotifier.notifyGCMMessage(id, messageText)
                }
            }
        }
    }

    /**
     * プッシュ通知トークンが更新された際に再登録します
     * @param token 更新後の新しいトークン
     */
    override fun onNewToken(token: String?) {
        super.onNewToken(token)

        // The new token goes only to Repro; sendToken receives just the context and cache.
        YLFirebase.sendToken(this, requestCache)
        YLRepro.setRegistrationID(token)
    }

    companion object {
        private val TAG = YLFirebaseMessagingService::class.java.simpleName
    }
}
