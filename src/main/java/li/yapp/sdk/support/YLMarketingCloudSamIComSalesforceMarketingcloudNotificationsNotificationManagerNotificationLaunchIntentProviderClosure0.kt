/*
 * The SDK calls getNotificationPendingIntent when a notification needs a launch intent. The call
 * and both arguments go unchanged to the function given at construction.
 */
package li.yapp.sdk.support

import android.app.PendingIntent
import android.content.Context

import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage

// Adapts a Kotlin function to the SDK's launch intent provider interface
class YLMarketingCloudSamIComSalesforceMarketingcloudNotificationsNotificationManagerNotificationLaunchIntentProviderClosure0(val function: (Context, NotificationMessage) -> PendingIntent?): NotificationManager.NotificationLaunchIntentProvider {

    override fun getNotificationPendingIntent(
        context: Context,
        notificationMessage: NotificationMessage
    ): PendingIntent? {
        // A null result goes straight back to the SDK. No fallback intent is built here.
        return function(context, notificationMessage)
    }
}
