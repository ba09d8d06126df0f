/* Stand-in for the Salesforce Marketing Cloud MobilePush SDK 7.x (com.salesforce.marketingcloud:marketingcloudsdk, not served): only what the app calls. */
package com.salesforce.marketingcloud;

import android.content.Context;

import androidx.annotation.Nullable;

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

/** The SDK configuration: app id, access token, server, MID, sender id and feature switches. */
public final class MarketingCloudConfig {

    /**
     * Only the notificationCustomizationOptions value is ever read by MarketingCloudSdk in this
     * stub. The other values are stored but nothing acts on them: nothing is sent to a server, and
     * no analytics, inbox, geofencing or proximity feature is switched on. The real SDK uses the
     * id, token, server URL and MID to talk to Marketing Cloud, and turns those features on from
     * these switches.
     */
    final String applicationId;
    final String accessToken;
    final String senderId;
    final String marketingCloudServerUrl;
    final String mid;
    final boolean analyticsEnabled;
    final boolean piAnalyticsEnabled;
    final boolean inboxEnabled;
    final boolean markMessageReadOnInboxNotificationOpen;
    final boolean geofencingEnabled;
    final boolean proximityEnabled;
    final boolean useLegacyPiIdentifier;
    final boolean delayRegistrationUntilContactKeyIsSet;
    @Nullable
    final NotificationCustomizationOptions notificationCustomizationOptions;

    private MarketingCloudConfig(Builder builder) {
        applicationId = builder.applicationId;
        accessToken = builder.accessToken;
        senderId = builder.senderId;
        marketingCloudServerUrl = builder.marketingCloudServerUrl;
        mid = builder.mid;
        analyticsEnabled = builder.analyticsEnabled;
        piAnalyticsEnabled = builder.piAnalyticsEnabled;
        inboxEnabled = builder.inboxEnabled;
        markMessageReadOnInboxNotificationOpen = builder.markMessageReadOnInboxNotificationOpen;
        geofencingEnabled = builder.geofencingEnabled;
        proximityEnabled = builder.proximityEnabled;
        useLegacyPiIdentifier = builder.useLegacyPiIdentifier;
        delayRegistrationUntilContactKeyIsSet = builder.delayRegistrationUntilContactKeyIsSet;
        notificationCustomizationOptions = builder.notificationCustomizationOptions;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Builds a {@link MarketingCloudConfig}. */
    public static final class Builder {
        private String applicationId;
        private String accessToken;
        private String senderId;
        private String marketingCloudServerUrl;
        private String mid;
        private boolean analyticsEnabled;
        private boolean piAnalyticsEnabled;
        private boolean inboxEnabled;
        private boolean markMessageReadOnInboxNotificationOpen;
        private boolean geofencingEnabled;
        private boolean proximityEnabled;
        private boolean useLegacyPiIdentifier;
        private boolean delayRegistrationUntilContactKeyIsSet;
        @Nullable
        private NotificationCustomizationOptions notificationCustomizationOptions;

        private Builder() {
        }

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder setSenderId(String senderId) {
            this.senderId = senderId;
            return this;
        }

        public Builder setMarketingCloudServerUrl(String marketingCloudServerUrl) {
            this.marketingCloudServerUrl = marketingCloudServerUrl;
            return this;
        }

        public Builder setMid(String mid) {
            this.mid = mid;
            return this;
        }

        public Builder setAnalyticsEnabled(boolean analyticsEnabled) {
            this.analyticsEnabled = analyticsEnabled;
            return this;
        }

        public Builder setPiAnalyticsEnabled(boolean piAnalyticsEnabled) {
            this.piAnalyticsEnabled = piAnalyticsEnabled;
            return this;
        }

        public Builder setInboxEnabled(boolean inboxEnabled) {
            this.inboxEnabled = inboxEnabled;
            return this;
        }

        public Builder setMarkMessageReadOnInboxNotificationOpen(boolean markMessageReadOnInboxNotificationOpen) {
            this.markMessageReadOnInboxNotificationOpen = markMessageReadOnInboxNotificationOpen;
            return this;
        }

        public Builder setGeofencingEnabled(boolean geofencingEnabled) {
            this.geofencingEnabled = geofencingEnabled;
            return this;
        }

        public Builder setProximityEnabled(boolean proximityEnabled) {
            this.proximityEnabled = proximityEnabled;
            return this;
        }

        public Builder setUseLegacyPiIdentifier(boolean useLegacyPiIdentifier) {
            this.useLegacyPiIdentifier = useLegacyPiIdentifier;
            return this;
        }

        public Builder setDelayRegistrationUntilContactKeyIsSet(boolean delayRegistrationUntilContactKeyIsSet) {
            this.delayRegistrationUntilContactKeyIsSet = delayRegistrationUntilContactKeyIsSet;
            return this;
        }

        public Builder setNotificationCustomizationOptions(NotificationCustomizationOptions options) {
            this.notificationCustomizationOptions = options;
            return this;
        }

        /** Builds the configuration; the app id, access token, server URL and sender id are required. */
        public MarketingCloudConfig build(Context context) {
            if (isEmpty(applicationId)) throw new IllegalStateException("applicationId == null");
            if (isEmpty(accessToken)) throw new IllegalStateException("accessToken == null");
            if (isEmpty(marketingCloudServerUrl)) throw new IllegalStateException("marketingCloudServerUrl == null");
            if (isEmpty(senderId)) throw new IllegalStateException("senderId == null");
            return new MarketingCloudConfig(this);
        }

        private static boolean isEmpty(String value) {
            return value == null || value.isEmpty();
        }
    }
}
