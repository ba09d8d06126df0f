/*
 * Connects the app to the Salesforce Marketing Cloud SDK: setting it up from string resources,
 * passing push messages to it, and reading notification data back out of launch intents.
 * initialize must run first, because it configures the SDK and returns early when settings are
 * missing. The other calls that need the SDK (handleMessage, setAttributes, setContactKey) go
 * through MarketingCloudSdk.requestSdk, so they can be called before setup finishes and run once
 * the SDK is ready. fetchDeepLink and getDeepLink only read the Intent extras the SDK put on a
 * notification tap.
 */
package li.yapp.sdk.support

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.InitializationStatus
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager

import li.yapp.sdk.R
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.view.activity.YLMainActivity

object YLMarketingCloud {

    private const val TAG = "YLMarketingCloud"

    /**
     * Opens the "url" custom key of a tapped Marketing Cloud notification inside the app. A null
     * intent, an intent that is not from a notification, or a message without that key does
     * nothing.
     */
    fun fetchDeepLink(activity: YLMainActivity, intent: Intent?) {
        YLLog.d(TAG, "[fetchDeepLink] activity=$activity, intent=$intent")

        if (intent == null) return

        val notificationMessage = NotificationManager.extractMessage(intent)
        if (notificationMessage != null) {
            val uri = notificationMessage.customKeys()["url"]
            if (uri != null) {
                // The URL is passed to the redirect config as a fake entry, so it goes through the
                // same redirect handling as the app's own entries.
                YLRedirectConfig.from(activity)
                    .fakeEntry(uri)
                    .redirect()
            }
        }
    }

    /**
     * Copies the SDK's notification message extra into a new Bundle under the same key, so the
     * caller can pass it on. Returns null when there is no intent or no such extra.
     */
    fun getDeepLink(intent: Intent?): Bundle? {
        YLLog.d(TAG, "[getDeepLink] intent=$intent")

        if (intent == null) return null

        var notificationBundle: Bundle? = null
        if (intent.hasExtra("com.salesforce.marketingcloud.notifications.EXTRA_MESSAGE")) {
            notificationBundle = Bundle()
            notificationBundle.putParcelable(
                "com.salesforce.marketingcloud.notifications.EXTRA_MESSAGE",
                intent.getParcelableExtra("com.salesforce.marketingcloud.notifications.EXTRA_MESSAGE")
            )
        }

        return notificationBundle
    }

    fun handleMessage(message: RemoteMessage) {
        YLLog.d(TAG, "[handleMessage] message=$message")

        // requestSdk waits until initialization has finished, so a message that arrives early is
        // still handed over and not dropped.
        MarketingCloudSdk.requestSdk(object : MarketingCloudSdk.WhenReadyListener {
            override fun ready(sdk: MarketingCloudSdk) {
                sdk.pushMessageManager.handleMessage(message)
            }
        })
    }

    fun initialize(application: Application) {
        YLLog.d(TAG, "[initialize] application=$application")

        // All settings come from string resources. An empty value for any of the first four turns
        // Marketing Cloud off.
        val applicationId = application.getString(R.string.marketing_cloud_app_id)
        val accessToken = application.getString(R.string.marketing_cloud_access_token)
        val serverUrl = application.getString(R.string.marketing_cloud_server_url)
        val mid = application.getString(R.string.marketing_cloud_mid)

        // Only the exact string "1" turns delayed registration on. Any other value, including an
        // empty one, leaves it off.
        val isDelayRegistration = application.getString(R.string.marketing_cloud_delay_registration_enabled) == "1"

        // The sender ID is not checked for emptiness like the four settings below.
        val senderId = YLFirebase.getSenderId()

        YLLog.d(TAG, "[initialize] applicationId=$applicationId")
        YLLog.d(TAG, "[initialize] accessToken=<redacted>")
        YLLog.d(TAG, "[initialize] serverUrl=$serverUrl")
        YLLog.d(TAG, "[initialize] mid=$mid")
        YLLog.d(TAG, "[initialize] isDelayRegistration=$isDelayRegistration")
        YLLog.d(TAG, "[initialize] senderId=$senderId")

        // Marketing Cloud stays off unless every required setting is present
        if (TextUtils.isEmpty(applicationId)) return
        if (TextUtils.isEmpty(accessToken)) return
        if (TextUtils.isEmpty(serverUrl)) return
        if (TextUtils.isEmpty(mid)) return

        val analyticsEnabled: Boolean = true
        val piAnalyticsEnabled: Boolean = true
        val geofencingEnabled = false
        val proximityEnabled = false
        val inboxEnabled = false
        val markMessageReadOnInboxNotificationOpen = true
        val useLegacyPiIdentifier = true
        // When this is true, registration waits for setContactKey to supply a key.
        val waitForContactKey = isDelayRegistration

        // Every notification uses the same small icon and goes to the default channel whose ID is
        // read from resources. The lambda ignores the message and returns that ID each time.
        val notificationCustomizationOptions = NotificationCustomizationOptions
            .create(R.drawable.notification_small, null) { context, _ ->
                context.getString(R.string.notification_channel_default_id)
            }

        val builder = MarketingCloudConfig.builder()
            .setApplicationId(applicationId)
            .setAccessToken(accessToken)
            .setSenderId(senderId)
            .setMarketingCloudServerUrl(serverUrl)

        builder
            .setAnalyticsEnabled(analyticsEnabled)
            .setPiAnalyticsEnabled(piAnalyticsEnabled)
            .setInboxEnabled(inboxEnabled)
            .setMarkMessageReadOnInboxNotificationOpen(markMessageReadOnInboxNotificationOpen)
            .setGeofencingEnabled(geofencingEnabled)
            .setProximityEnabled(proximityEnabled)
            .setUseLegacyPiIdentifier(useLegacyPiIdentifier)
            .setNotificationCustomizationOptions(notificationCustomizationOptions)
            .setDelayRegistrationUntilContactKeyIsSet(waitForContactKey)
            .setMid(mid)

        // Setup runs asynchronously. The result comes only through complete, so this method
        // returns before the SDK is ready.
        MarketingCloudSdk.init(application, builder.build(application), object : MarketingCloudSdk.InitializationListener {
            override fun complete(status: InitializationStatus) {
                YLLog.d(TAG, "[initialize][complete] status=$status")

                status.apply {
                    when (status()) {
                        InitializationStatus.Status.COMPLETED_WITH_DEGRADED_FUNCTIONALITY -> {
                            if (locationsError()) {
                                GoogleApiAvailability.getInstance().getErrorString(playServicesStatus())
                            } else {
                                if (messagingPermissionError()) {
                                }
                            }
                        }
                        InitializationStatus.Status.SUCCESS -> {
                            YLLog.d(TAG, "[initialize][complete] Marketing Cloud successfully initialized!")
                        }
                        // On failure the SDK's unrecoverable exception is logged with the status.
                        // There is no retry, and later requestSdk callers depend on the SDK to
                        // report the failure.
                        InitializationStatus.Status.FAILED -> {
                            Log.e(TAG, "[initialize][complete] Marketing Cloud failed to initialize.  Status: $status", unrecoverableException())
                        }
                        else -> {
                        }
                    }
                }
            }
        })
    }

    /**
     * Callers can use this to decide whether a Firebase message belongs to handleMessage or to
     * other push handling.
     */
    fun isMarketingCloudPush(message: RemoteMessage): Boolean {
        YLLog.d(TAG, "[isMarketingCloudPush] message=$message")
        return PushMessageManager.isMarketingCloudPush(message)
    }

    fun setAttributes(attributes: Map<String, String>) {
        MarketingCloudSdk.requestSdk(object : MarketingCloudSdk.WhenReadyListener {
            override fun ready(sdk: MarketingCloudSdk) {
                YLLog.d(TAG, "[setAttributes][ready] marketingCloudSdk=$sdk")

                // One editor collects every attribute, so the whole map is saved in a single
                // commit. An empty map still commits, with no changes.
                val editor = sdk.registrationManager.edit()

                attributes.map {
                    editor.setAttribute(it.key, it.value)
                }

                editor.commit()
            }
        })
    }

    /**
     * Sets the contact key that registration waits for when delayed registration is on. Like
     * setAttributes, it is queued until the SDK is ready.
     */
    fun setContactKey(key: String) {
        YLLog.d(TAG, "[setContactKey] key=$key")

        MarketingCloudSdk.requestSdk(object : MarketingCloudSdk.WhenReadyListener {
            override fun ready(sdk: MarketingCloudSdk) {
                YLLog.d(TAG, "[setContactKey][ready] marketingCloudSdk=$sdk")

                val editor = sdk.registrationManager.edit()
                editor.setContactKey(key).commit()
            }
        })
    }

}
