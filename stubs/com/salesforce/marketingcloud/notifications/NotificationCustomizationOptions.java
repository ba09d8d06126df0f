/* Stand-in for the Salesforce Marketing Cloud MobilePush SDK 7.x (com.salesforce.marketingcloud:marketingcloudsdk, not served): only what the app calls. */
package com.salesforce.marketingcloud.notifications;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

/** How the SDK builds notifications: small icon, launch intent and channel. */
public final class NotificationCustomizationOptions {

    @DrawableRes
    public final int smallIconResId;
    @Nullable
    public final NotificationManager.NotificationLaunchIntentProvider launchIntentProvider;
    @Nullable
    public final NotificationManager.NotificationChannelIdProvider channelIdProvider;

    private NotificationCustomizationOptions(int smallIconResId,
                                             @Nullable NotificationManager.NotificationLaunchIntentProvider launchIntentProvider,
                                             @Nullable NotificationManager.NotificationChannelIdProvider channelIdProvider) {
        this.smallIconResId = smallIconResId;
        this.launchIntentProvider = launchIntentProvider;
        this.channelIdProvider = channelIdProvider;
    }

    public static NotificationCustomizationOptions create(@DrawableRes int smallIconResId,
                                                          @Nullable NotificationManager.NotificationLaunchIntentProvider launchIntentProvider,
                                                          @Nullable NotificationManager.NotificationChannelIdProvider channelIdProvider) {
        return new NotificationCustomizationOptions(smallIconResId, launchIntentProvider, channelIdProvider);
    }
}
