/* Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, not served): only what the app calls. */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

/**
 * Base of the service that receives FCM messages and token changes: it turns the FCM intents it is started with into
 * {@link #onMessageReceived} and {@link #onNewToken} calls.
 */
public class FirebaseMessagingService extends Service {

    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_RECEIVE.equals(intent.getAction())) {
                onMessageReceived(new RemoteMessage(intent.getExtras() != null ? intent.getExtras() : new android.os.Bundle()));
            } else if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra("token"));
            }
        }
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
