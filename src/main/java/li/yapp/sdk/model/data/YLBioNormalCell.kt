/*
 * Holds the content and display settings of one normal bio cell, like the divided cell but with a
 * repeating background image, a body-container fit flag and a body container visibility in place
 * of a primary column fraction. Values are fixed by the constructor, except widthFraction,
 * verticalAlignment, height, autoFitRatio and callback. onClick forwards the link to the assigned
 * callback, but only when the link has an href.
 */
package li.yapp.sdk.model.data

import android.view.View
import li.yapp.sdk.model.gson.YLLink

/**
 * bodyContainerVisibility is the only parameter with a default, View.VISIBLE, so callers may leave
 * it out and the body container stays shown.
 */
class YLBioNormalCell(
        override var widthFraction: Float,
        override var verticalAlignment: Int,
        var height: Int,
        val backgroundColor: Int,
        val paddingLeft: Int,
        val paddingTop: Int,
        val paddingRight: Int,
        val paddingBottom: Int,
        val borderLeft: Int,
        val borderTop: Int,
        val borderRight: Int,
        val borderBottom: Int,
        val borderColor: Int,
        val isFitParentBodyContainer : Boolean,
        val marginLeft: Int,
        val marginTop: Int,
        val marginRight: Int,
        val marginBottom: Int,
        val imageRepeatUrl: String,
        val imageRepeat: Boolean,
        val imageOnceUrl: String,
        val videoUrl: String,
        val videoType: String,
        val title: String,
        val titleTextSize: Float,
        val titleTextColor: Int,
        val titleGravity: Int,
        val titleVisibility: Int,
        val body: String,
        val bodyTextSize: Float,
        val bodyTextColor: Int,
        val bodyGravity: Int,
        val bodyVisibility: Int,
        val accessoryContainerWidth: Int,
        val hasAccessoryBackground: Boolean,
        val accessoryImageUrl: String,
        val accessoryImageHeight: Int,
        val accessoryImageRatio: Float,
        val accessoryText: String,
        val accessoryTextSize: Float,
        val accessoryTextAlign: Int,
        val accessoryTextVisibility: Int,
        val accessoryColor: Int,
        val link: YLLink,
        val bodyContainerVisibility: Int = View.VISIBLE
) : YLBioCell() {

    companion object {
        private val TAG = YLBioNormalCell::class.java.simpleName
    }
    /**
     * イベントを通知しるViewModelのコールバック
     */
    var callback: YLBioNormalViewModelCallback? = null

    // Starts at 1f and lies outside the constructor, so it can only be changed after creation;
    // nothing in this class reads it.
    var autoFitRatio: Float = 1f

    interface YLBioNormalViewModelCallback : YLBioCallback {
        fun redirect(link : YLLink)
    }

    /**
     * タップ時の処理
     */
    fun onClick() {
        // Taps on a cell whose link has a null or empty href, or with no callback assigned, are
        // ignored.
        if (!link._href.isNullOrEmpty()) {
            callback?.redirect(link)
        }
    }

}
