/*
 * Handles geofence broadcasts by reading the geofencing event from the delivered intent. It logs
 * and stops on a location services error or when there are no triggering geofences. Otherwise it
 * parses the JSON list of notification entries carried in the intent's "entries" extra. For enter
 * and exit transitions, it matches each triggering geofence's request id against those entries and
 * hands the match to YLNotifier as a geo message; dwell and any other transition do nothing.
 */
package li.yapp.sdk.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.location.GeofencingEvent
import com.google.gson.reflect.TypeToken
import li.yapp.sdk.model.YLNotifier
import li.yapp.sdk.model.gson.fragmented.YLNotifyNotificationJSON
import li.yapp.sdk.util.YLGsonUtil

class YLGeoFenceBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(TAG, "[onReceive] context=$context, intent=$intent")

        val event = GeofencingEvent.fromIntent(intent)

        if (event.hasError()) {
            // Location Servicesのエラー
            Log.e(TAG, "[onReceive] Location Services error: " + event.errorCode)
        } else {
            // A null triggering list ends processing here, before the entries extra is read.
            val triggers = event.triggeringGeofences ?: run {
                Log.e(TAG, "[onReceive] end. trigger is null")
                return
            }
            // Without an "entries" string extra, nothing is parsed and no notification is sent.
            intent?.extras?.getString("entries")?.let { notificationJsonStr ->
                val entries = YLGsonUtil.gson().fromJson<List<YLNotifyNotificationJSON.Entry>>(
                    notificationJsonStr,
                    object : TypeToken<List<YLNotifyNotificationJSON.Entry>>() {}.type
                )
                when (event.geofenceTransition) {
                    com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER,
                    com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_EXIT -> {
                        triggers.forEach { geoFence ->
                            val id = geoFence.requestId
                            // Only the first matching entry per geofence is notified, and an entry
                            // with an empty id never matches, so a geofence with an empty request
                            // id produces nothing.
                            entries.firstOrNull {
                                it.id.isNotEmpty() && it.id == id
                            }.also { entry ->
                                if (entry != null) {
                                    YLNotifier.getInstance(context).notifyGeoMessage(entry)
                                }
                            }
                        }
                    }
                    else -> {
                        // 今のところ何もしない(他にはGEOFENCE_TRANSITION_DWELL)
                    }
                }
            }
        }
    }

    companion object {
        private val TAG = YLGeoFenceBroadcastReceiver::class.java.simpleName
    }
}
