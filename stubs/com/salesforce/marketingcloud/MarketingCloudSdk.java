/* Stand-in for the Salesforce Marketing Cloud MobilePush SDK 7.x (com.salesforce.marketingcloud:marketingcloudsdk, not served): only what the app calls. */
package com.salesforce.marketingcloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the SDK. The stand-in has no Marketing Cloud server: the initialisation succeeds locally, pushes are
 * shown as notifications, and the registration is only kept in memory.
 */
public final class MarketingCloudSdk {

    /** Receives the SDK once it is initialised. */
    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    /** Receives the outcome of {@link #init}. */
    public interface InitializationListener {
        void complete(InitializationStatus status);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<WhenReadyListener> PENDING = new ArrayList<>();
    private static MarketingCloudSdk instance;

    private final PushMessageManager pushMessageManager;
    private final RegistrationManager registrationManager = new RegistrationManager();

    private MarketingCloudSdk(Context context, MarketingCloudConfig config) {
        pushMessageManager = new PushMessageManager(context, config.notificationCustomizationOptions);
    }

    public static void init(final Context context, final MarketingCloudConfig config,
                            final InitializationListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                final List<WhenReadyListener> ready;
                synchronized (MarketingCloudSdk.class) {
                    if (instance == null) instance = new MarketingCloudSdk(context.getApplicationContext(), config);
                    ready = new ArrayList<>(PENDING);
                    PENDING.clear();
                }
                if (listener != null) listener.complete(new InitializationStatus(InitializationStatus.Status.SUCCESS, null));
                for (WhenReadyListener whenReadyListener : ready) whenReadyListener.ready(instance);
            }
        });
    }

    /** Hands the SDK to the listener once initialised (at once if it already is). */
    public static void requestSdk(final WhenReadyListener listener) {
        synchronized (MarketingCloudSdk.class) {
            if (instance == null) {
                PENDING.add(listener);
                return;
            }
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.ready(instance);
            }
        });
    }

    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }

    public RegistrationManager getRegistrationManager() {
        return registrationManager;
    }
}
