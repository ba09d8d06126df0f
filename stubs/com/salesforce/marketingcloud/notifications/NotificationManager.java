/* Stand-in for the Salesforce Marketing Cloud MobilePush SDK 7.x (com.salesforce.marketingcloud:marketingcloudsdk, not served): only what the app calls. */
package com.salesforce.marketingcloud.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

/** Shows push messages as notifications. */
public final class NotificationManager {

    /** Intent extra holding the {@link NotificationMessage} a notification was opened from. */
    public static final String EXTRA_MESSAGE = "com.salesforce.marketingcloud.notifications.EXTRA_MESSAGE";
    /** Channel used when the app does not name one. */
    public static final String DEFAULT_CHANNEL_ID = "com.salesforce.marketingcloud.DEFAULT_CHANNEL";

    /** Gives the intent a notification opens. */
    public interface NotificationLaunchIntentProvider {
        @Nullable
        PendingIntent getNotificationPendingIntent(Context context, NotificationMessage notificationMessage);
    }

    /** Gives the channel a notification is posted to. */
    public interface NotificationChannelIdProvider {
        String getNotificationChannelId(Context context, NotificationMessage notificationMessage);
    }

    private NotificationManager() {
    }

    /** The message a notification was opened from, if the intent comes from one. */
    @Nullable
    public static NotificationMessage extractMessage(Intent intent) {
        return intent.getParcelableExtra(EXTRA_MESSAGE);
    }
}
