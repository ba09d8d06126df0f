/*
 * Parses color strings looked up by key and applies them to views, choosing text color, image tint
 * or background by view type.
 */
package li.yapp.sdk.util

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView

object YLColorUtil {

    fun parseColor(colorMap: Map<String, String?>, key: String): Int {
        val color = colorMap[key]
        // A missing or empty entry yields 0.
        return if (color.isNullOrEmpty()) 0 else Color.parseColor(color)
    }

    fun setColor(colorMap: Map<String, String>, key: String, vararg views: View?) {
        val color = parseColor(colorMap, key)
        // 0 means no color. A parsed fully transparent black such as #00000000 is also 0, so it is
        // skipped as well.
        if (color != 0) {
            views.forEach {
                if (it is TextView) {
                    it.setTextColor(color)
                } else if (it is ImageView) {
                    it.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                } else {
                    it?.setBackgroundColor(color)
                }
            }
        }
    }
}
