/* Stand-in for the Salesforce Marketing Cloud MobilePush SDK 7.x (com.salesforce.marketingcloud:marketingcloudsdk, not served): only what the app calls. */
package com.salesforce.marketingcloud.notifications;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A push message shown as a notification: id, title, alert text, open URL and the message's custom keys. */
public final class NotificationMessage implements Parcelable {

    /**
     * This stub carries only these five values. The real class also exposes more of the push, such
     * as its sound, its media and its full payload.
     */
    private final String id;
    @Nullable
    private final String title;
    private final String alert;
    @Nullable
    private final String url;
    private final Map<String, String> customKeys;

    public NotificationMessage(String id, @Nullable String title, String alert, @Nullable String url,
                               Map<String, String> customKeys) {
        this.id = id;
        this.title = title;
        this.alert = alert;
        this.url = url;
        this.customKeys = Collections.unmodifiableMap(new HashMap<>(customKeys));
    }

    public String id() {
        return id;
    }

    @Nullable
    public String title() {
        return title;
    }

    public String alert() {
        return alert;
    }

    @Nullable
    public String url() {
        return url;
    }

    /** The custom key/value pairs sent with the message. */
    public Map<String, String> customKeys() {
        return customKeys;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(alert);
        dest.writeString(url);
        Bundle keys = new Bundle();
        for (Map.Entry<String, String> entry : customKeys.entrySet()) keys.putString(entry.getKey(), entry.getValue());
        dest.writeBundle(keys);
    }

    public static final Creator<NotificationMessage> CREATOR = new Creator<NotificationMessage>() {
        @Override
        public NotificationMessage createFromParcel(Parcel source) {
            String id = source.readString();
            String title = source.readString();
            String alert = source.readString();
            String url = source.readString();
            Bundle keys = source.readBundle(NotificationMessage.class.getClassLoader());
            Map<String, String> customKeys = new HashMap<>();
            if (keys != null) {
                for (String key : keys.keySet()) customKeys.put(key, keys.getString(key));
            }
            return new NotificationMessage(id, title, alert, url, customKeys);
        }

        @Override
        public NotificationMessage[] newArray(int size) {
            return new NotificationMessage[size];
        }
    };
}
