/* Stand-in for the Salesforce Marketing Cloud MobilePush SDK 7.x (com.salesforce.marketingcloud:marketingcloudsdk, not served): only what the app calls. */
package com.salesforce.marketingcloud.messages.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import java.util.HashMap;
import java.util.Map;

/** Handles the push messages sent by Marketing Cloud (data key "_sid" = "SFMC"): shows them as notifications. */
public final class PushMessageManager {

    private static final String KEY_SOURCE = "_sid";
    private static final String SOURCE_MARKETING_CLOUD = "SFMC";
    private static final String KEY_ID = "_m";
    private static final String KEY_TITLE = "title";
    private static final String KEY_ALERT = "alert";
    private static final String KEY_OPEN_DIRECT = "_od";

    private final Context context;
    @Nullable
    private final NotificationCustomizationOptions options;

    public PushMessageManager(Context context, @Nullable NotificationCustomizationOptions options) {
        this.context = context;
        this.options = options;
    }

    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return message != null && SOURCE_MARKETING_CLOUD.equals(message.getData().get(KEY_SOURCE));
    }

    /** Shows the message as a notification; false when it is not a Marketing Cloud push. */
    public boolean handleMessage(RemoteMessage message) {
        if (!isMarketingCloudPush(message)) return false;
        Map<String, String> data = message.getData();
        Map<String, String> customKeys = new HashMap<>();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            if (!entry.getKey().startsWith("_") && !entry.getKey().equals(KEY_TITLE) && !entry.getKey().equals(KEY_ALERT)) {
                customKeys.put(entry.getKey(), entry.getValue());
            }
        }
        // Only the _m, title, alert and _od keys are read here, and the result is a plain text
        // notification. The real SDK also acts on other payload keys, such as the sound and media
        // of the push, and tracks opens with Marketing Cloud. None of that happens in this stub.
        String id = data.get(KEY_ID) != null ? data.get(KEY_ID) : "";
        String alert = data.get(KEY_ALERT) != null ? data.get(KEY_ALERT) : "";
        NotificationMessage notificationMessage =
                new NotificationMessage(id, data.get(KEY_TITLE), alert, data.get(KEY_OPEN_DIRECT), customKeys);

        String channelId = options != null && options.channelIdProvider != null
                ? options.channelIdProvider.getNotificationChannelId(context, notificationMessage)
                : NotificationManager.DEFAULT_CHANNEL_ID;
        PendingIntent contentIntent = options != null && options.launchIntentProvider != null
                ? options.launchIntentProvider.getNotificationPendingIntent(context, notificationMessage)
                : defaultLaunchIntent(notificationMessage);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(notificationMessage.title())
                .setContentText(alert)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        if (options != null) builder.setSmallIcon(options.smallIconResId);
        NotificationManagerCompat.from(context).notify(id.hashCode(), builder.build());
        return true;
    }

    @Nullable
    private PendingIntent defaultLaunchIntent(NotificationMessage message) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) return null;
        intent.putExtra(NotificationManager.EXTRA_MESSAGE, message);
        return PendingIntent.getActivity(context, message.id().hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
