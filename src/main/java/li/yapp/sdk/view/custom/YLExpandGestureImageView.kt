package li.yapp.sdk.view.custom

import android.content.Context
import android.util.AttributeSet
import it.sephiroth.android.library.imagezoom.ImageViewTouch
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

/**
 * Image that can be expanded with pinch / double-tap gestures; it fits the view when not zoomed.
 */
class YLExpandGestureImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageViewTouch(context, attrs, defStyleAttr) {

    init {
        displayType = ImageViewTouchBase.DisplayType.FIT_TO_SCREEN
    }
}
