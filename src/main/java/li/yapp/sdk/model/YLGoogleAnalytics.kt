/*
 * Sends Google Analytics event and screen-view hits. Both event overloads build the same hit
 * through createBuilder. The Application overload uses the tracker held by a YLApplication, while
 * the Context overload builds a tracker from the ga_trackingId string resource.
 */
package li.yapp.sdk.model

import android.app.Activity
import android.app.Application
import android.content.Context

import com.google.android.gms.analytics.Fields
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker

import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.model.YLAnalytics.YLAnalyticsScreen

object YLGoogleAnalytics {
	val TAG = YLGoogleAnalytics::class.java.simpleName

	/**
	 * Nothing is sent unless the application is a YLApplication with a non-null tracker.
	 */
	fun sendEvent(
			application: Application,
			screen: YLAnalyticsScreen,
			category: String,
			action: String,
			label: String? = null,
			value: Long? = null) {
		(application as? YLApplication)?.run {
			val valueStr = StringBuilder().run {
				append("GoogleAnalytics: Event for ")
				append(screen.value.cms)
				append(": ")
				append("category=")
				append(category)
				append(" ")
				append("action=")
				append(action)
				label?.let {
					append(" ")
					append("label=")
					append(label)
				}
				value?.let {
					append(" ")
					append("value=")
					append(value)
				}
			}
			tracker?.send(createBuilder(category, action, label, value).build())
		}
	}

	fun sendEvent(
			context: Context,
			screen: YLAnalyticsScreen,
			category: String,
			action: String,
			label: String? = null,
			value: Long? = null) {
		StringBuilder().run {
			append("GoogleAnalytics: Event for ")
			append(screen.value.cms)
			append(": ")
			append("category=")
			append(category)
			append(" ")
			append("action=")
			append(action)
			label?.let {
				append(" ")
				append("label=")
				append(label)
			}
			value?.let {
				append(" ")
				append("value=")
				append(value)
			}
			// A new tracker is created on each call, and an empty tracking id yields null, so the
			// hit is dropped.
			getTracker(context)?.send(createBuilder(category, action, label, value).build())
		}
	}

	private fun createBuilder(
			category: String,
			action: String,
			label: String? = null,
			value: Long? = null): HitBuilders.EventBuilder {
		// The keys are Measurement Protocol parameters for event category, action, label and
		// value. Label and value are added only when non-null, and a value of 5 is sent as "5".
		return HitBuilders.EventBuilder().apply {
			set("&ec", category)
			set("&ea", action)
			label?.let { set("&el", label) }
			value?.let { set("&ev", value.toString()) }
		}
	}

	/**
	 * ScreenTracking(?)
	 */
	fun sendGAScreenTracking(activity: Activity,
	                         screen: YLAnalyticsScreen,
	                         name: String? = null) {
		val app = activity.application
		(app as? YLApplication)?.run {
			// A null name is sent as an empty screen name.
			val nameStr = name ?: ""

			val valueStr = StringBuilder().run {
				append("GoogleAnalytics: Screen")
				append(" Tracking for ")
				append(screen.value.cms)
				append(": ")
				append("name=")
				append(nameStr)
			}
			// The name is set on the tracker rather than on the hit, so it also applies to later
			// hits from that tracker.
			tracker?.set(Fields.SCREEN_NAME, nameStr)
			tracker?.send(HitBuilders.ScreenViewBuilder().build())
		}
	}

	private fun getTracker(context: Context): Tracker? {
		val trackingId = context.getString(R.string.ga_trackingId).orEmpty()
		return if (trackingId.isEmpty()) {
			null
		} else GoogleAnalytics.getInstance(context).newTracker(trackingId).apply { enableAdvertisingIdCollection(true) }
	}
}
