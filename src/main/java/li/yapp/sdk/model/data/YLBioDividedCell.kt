/*
 * Holds the content and display settings of one divided bio cell: sizes, padding, borders,
 * margins, colors, text, media, accessory values and a primary column width fraction, together
 * with the link it opens. Every value comes in through the constructor, and only widthFraction,
 * verticalAlignment and height can be reassigned later. A tap reaches onClick, which passes the
 * link to the callback, so a callback must be assigned before taps have any effect.
 */
package li.yapp.sdk.model.data

import li.yapp.sdk.model.gson.YLLink

class YLBioDividedCell(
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
        val primaryColumnWidthFraction: Float,
        val marginLeft: Int,
        val marginTop: Int,
        val marginRight: Int,
        val marginBottom: Int,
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
        val link: YLLink
) : YLBioCell() {

    companion object {
        private val TAG = YLBioDividedCell::class.java.simpleName
    }

    /**
     * イベントを通知しるViewModelのコールバック
     */
    var callback: YLBioDividedViewModelCallback? = null

    /**
     * Implemented by whatever handles taps; redirect receives the cell's own link object as it is.
     */
    interface YLBioDividedViewModelCallback : YLBioCallback {
        fun redirect(link : YLLink)
    }

    /**
     * タップ時の処理
     */
    fun onClick() {
        // A null or empty href means there is nowhere to go, so the tap is dropped; if callback is
        // still null, the ?. call skips redirect and the tap also does nothing.
        if (!link._href.isNullOrEmpty()) {
            callback?.redirect(link)
        }
    }
}
