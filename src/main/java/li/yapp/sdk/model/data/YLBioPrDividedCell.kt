/*
 * Holds the display settings and content for one divided bio cell: sizes, paddings, borders,
 * margins, colors, media URLs, title, body, accessory and publish text, and the link it opens. A
 * view layer reads the fields for layout, and the host attaches a callback. A tap then goes
 * through onClick, which passes link to that callback's redirect.
 */
package li.yapp.sdk.model.data

import android.text.TextUtils
import li.yapp.sdk.R
import li.yapp.sdk.model.gson.YLLink

/**
 * height is mutable, and widthFraction and verticalAlignment override YLBioCell members. The last
 * four parameters have defaults, so callers may leave out publish, its gravity and visibility, and
 * bodyRelative, which falls back to R.id.title.
 */
class YLBioPrDividedCell(override var widthFraction: Float,
                         override var verticalAlignment: Int,
                         var height:Int,
                         val backgroundColor:Int,
                         val paddingLeft:Int,
                         val paddingTop:Int,
                         val paddingRight:Int,
                         val paddingBottom:Int,
                         val borderLeft:Int,
                         val borderTop:Int,
                         val borderRight:Int,
                         val borderBottom:Int,
                         val borderColor:Int,
                         val primaryColumnWidthFraction:Float,
                         val marginLeft:Int,
                         val marginTop:Int,
                         val marginRight:Int,
                         val marginBottom:Int,
                         val imageOnceUrl:String,
                         val videoUrl: String,
                         val videoType: String,
                         val title:String,
                         val titleTextSize:Float,
                         val titleTextColor:Int,
                         val titleGravity:Int,
                         val titleVisibility:Int,
                         val body:String,
                         val bodyTextSize:Float,
                         val bodyTextColor:Int,
                         val bodyGravity:Int,
                         val bodyVisibility:Int,
                         val accessoryContainerWidth:Int,
                         val hasAccessoryBackground:Boolean,
                         val accessoryImageUrl:String,
                         val accessoryImageHeight:Int,
                         val accessoryImageRatio:Float,
                         val accessoryText:String,
                         val accessoryTextSize:Float,
                         val accessoryTextAlign:Int,
                         val accessoryTextVisibility:Int,
                         val accessoryColor:Int,
                         val link:YLLink,
                         val isTitleOnly:Boolean,
                         val publish:String = "",
                         val publishGravity:Int = 8388627,
                         val publishVisibility:Int = 8,
                         val bodyRelative:Int = R.id.title): YLBioCell() {

    // Extends YLBioCallback with redirect, the only way this cell reports a tap to its host.
    interface YLBioDividedViewModelCallback: YLBioCallback {
        fun redirect(link:YLLink)
    }

    var callback:YLBioDividedViewModelCallback? = null

    // Does nothing if link._href is null or empty, or if no callback is attached; otherwise
    // forwards link unchanged.
    fun onClick(){
        if(!TextUtils.isEmpty(link._href)) callback?.redirect(link)
    }

    companion object {
        val TAG = YLBioPrDividedCell::class.java.simpleName
    }
}
