/*
 * Registers circular geofences with Google Play location services from notification feed entries,
 * after removing those registered before, both the IDs held in memory and the IDs persisted
 * through YLDefaultManager. Each entry's categories give a type and a region string, and only
 * entries of type "geofence" become Geofence objects. All entries are serialized to JSON into the
 * broadcast intent that fires on transitions. hasGeoFence answers whether a feed holds any
 * geofence entry.
 */
package li.yapp.sdk.config

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices

import li.yapp.sdk.R
import li.yapp.sdk.model.gson.fragmented.YLNotifyNotificationJSON
import li.yapp.sdk.receiver.YLGeoFenceBroadcastReceiver
import li.yapp.sdk.util.YLGsonUtil

object YLGeoFenceManager {

    /**
     * The last list passed to connectGeoFence; the loop and the JSON intent extra both read it.
     */
    private var geofenceEntries: List<YLNotifyNotificationJSON.Entry>? = null
    /**
     * IDs recorded in this process; after a restart it starts empty, which is why the persisted
     * copy is also removed.
     */
    private val geofenceRequestIds = ArrayList<String>()

    fun connectGeoFence(context: Context, entries: List<YLNotifyNotificationJSON.Entry>) {
        geofenceEntries = entries

        if (geofenceRequestIds.isNotEmpty()) {
            LocationServices.getGeofencingClient(context).removeGeofences(geofenceRequestIds)
        }

        // Persisted IDs cover geofences registered by an earlier process.
        val requestsIsd = YLDefaultManager.getInstance(context).getStringArray("DEFAULTS_GEOFENCE_REQUEST_IDS")
        if (requestsIsd.isNotEmpty()) {
            LocationServices.getGeofencingClient(context).removeGeofences(requestsIsd)
        }
        geofenceRequestIds.clear()

        // Without fine location permission the old geofences are still removed, but nothing new is
        // added and the persisted IDs are left unchanged.
        if (entries.isNotEmpty() && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val geofenceList = ArrayList<Geofence>()
            geofenceEntries?.forEach { entry ->
                var type = ""
                var region = ""
                // If several categories match the same scheme, the last one wins.
                entry.category.forEach { category ->
                    if (category._scheme.endsWith("/ns/notification?type")) {
                        type = category._term

                    } else if (category._scheme.endsWith("/ns/geofence?region")) {
                        region = category._term
                    }
                }

                // Every entry's ID is recorded, including non-geofence ones, so each is saved and
                // removed on the next call.
                geofenceRequestIds.add(entry.id)

                if (type == "geofence") {
                    // Example: "geo:35.68,139.76;u=100" splits into latitude 35.68, longitude
                    // 139.76 and radius 100f.
                    val geo = region.split("geo:").dropLastWhile { it.isEmpty() }
                    val geoAndU = geo[1].split(";u=").dropLastWhile { it.isEmpty() }
                    val geos = geoAndU[0].split(",").dropLastWhile { it.isEmpty() }
                    val radius = geoAndU[1].toFloat()
                    val notificationResponsiveness = context.resources.getInteger(R.integer.geofence_notification_responsiveness)
                    // IDs starting with "2" trigger on exit; all others trigger on enter.
                    val transitionTypes = if (entry.id.startsWith("2")) Geofence.GEOFENCE_TRANSITION_EXIT else Geofence.GEOFENCE_TRANSITION_ENTER
                    geofenceList.add(Geofence.Builder().setRequestId(entry.id)
                            .setTransitionTypes(transitionTypes)
                            .setCircularRegion(geos[0].toDouble(), geos[1].toDouble(), radius)
                            .setExpirationDuration(Geofence.NEVER_EXPIRE)
                            .setNotificationResponsiveness(notificationResponsiveness).build())
                }
            }

            YLDefaultManager.getInstance(context).setStringArray(geofenceRequestIds, "DEFAULTS_GEOFENCE_REQUEST_IDS")

            if (geofenceList.isNotEmpty()) {
                val intent = Intent(context, YLGeoFenceBroadcastReceiver::class.java)
                intent.putExtra("entries", YLGsonUtil.gson().toJson(geofenceEntries))
                // A fixed request code of 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                // replaces its extras with the latest entries.
                val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

                val builder = GeofencingRequest.Builder()
                builder.addGeofences(geofenceList)
                LocationServices.getGeofencingClient(context).addGeofences(builder.build(), pendingIntent)
            }
        }
    }

    /**
     * Returns true at the first category whose scheme ends in the notification-type suffix and
     * whose term is "geofence". It returns false for an empty feed.
     */
    fun hasGeoFence(json: YLNotifyNotificationJSON) : Boolean {
        json.feed.entry.forEach { entry ->
            entry.category.forEach { category ->
                if (category._scheme.endsWith("/ns/notification?type")) {
                    if (category._term == "geofence") {
                        return true
                    }
                }
            }
        }
        return false
    }

}
