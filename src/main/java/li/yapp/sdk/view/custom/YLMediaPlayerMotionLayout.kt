package li.yapp.sdk.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * MotionLayout of the music player screens (list <-> player bar <-> player transitions).
 */
class YLMediaPlayerMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr)
