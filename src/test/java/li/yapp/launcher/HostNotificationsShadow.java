package li.yapp.launcher;

import android.app.Notification;
import android.app.NotificationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationManager;

/*
 * Host side: the system's notification shade. A notification the app posts is printed; as on Android 8+, one posted
 * to a channel the app has not created is dropped.
 */
@Implements(NotificationManager.class)
public class HostNotificationsShadow extends ShadowNotificationManager {

    @Implementation
    @Override
    protected void notify(String tag, int id, Notification notification) {
        boolean channel = getNotificationChannel(notification.getChannelId()) != null;
        // Printed whether posted or dropped, so a dropped notification still shows in the output
        // with its channel id.
        System.out.println("[launcher] notification" + (channel ? "" : " dropped, no channel") + ": ["
                + notification.getChannelId() + "] " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        if (channel) {
            // Only a notification with a known channel is posted, so getAllNotifications lists
            // just those.
            super.notify(tag, id, notification);
        }
    }
}
