/*
 * Switches one activity's window to full brightness or back to the system brightness by rewriting
 * its window layout attributes.
 */
package li.yapp.sdk.model

import android.app.Activity

object YLBrightness {
    private var DEFAULT_BRIGHTNESS = -1F

     var BRIGHTNESS_HIGH = 1
     var BRIGHTNESS_RESET = 0
    private fun brightnessHigh(activity: Activity) {
        val layoutParams = activity.window?.attributes
        layoutParams?.screenBrightness = 1f
        activity.window?.attributes = layoutParams

    }

    private fun brightnessReset(activity: Activity) {
        val layoutParams = activity.window?.attributes
        // -1/100 is -0.01, and any negative value makes the window follow the system brightness.
        layoutParams?.screenBrightness = DEFAULT_BRIGHTNESS/100
        activity.window?.attributes = layoutParams
    }

    fun switchBrightness(activity: Activity, brightness: Int) {

        // Other codes change nothing.
        when (brightness) {
            BRIGHTNESS_HIGH -> brightnessHigh(activity)
            BRIGHTNESS_RESET -> brightnessReset(activity)
        }
    }
}
