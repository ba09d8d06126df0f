package li.yapp.sdk.view.custom

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * On/off switch drawn with two Lottie animations: the "on" animation plays when it is switched on,
 * the "off" animation when it is switched off.
 */
class YLLottieSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    var isSwitchOn: Boolean = false
        private set

    private var loadOnAnimation: (() -> Unit)? = null
    private var loadOffAnimation: (() -> Unit)? = null

    /** animations from asset files (e.g. "lottie_heart_on.json") */
    fun setLottieAnimationAssets(onAsset: String, offAsset: String) {
        if (onAsset.isEmpty() || offAsset.isEmpty()) {
            return
        }
        loadOnAnimation = { setAnimation(onAsset) }
        loadOffAnimation = { setAnimation(offAsset) }
        showStatus()
    }

    /** animations given as Lottie JSON strings */
    fun setLottieAnimationJson(onJson: String, offJson: String) {
        loadOnAnimation = { setAnimationFromJson(onJson, onJson.hashCode().toString()) }
        loadOffAnimation = { setAnimationFromJson(offJson, offJson.hashCode().toString()) }
        showStatus()
    }

    fun changeSwitchStatus(isSwitchOn: Boolean) {
        if (this.isSwitchOn == isSwitchOn) {
            showStatus()
            return
        }
        this.isSwitchOn = isSwitchOn
        val load = (if (isSwitchOn) loadOnAnimation else loadOffAnimation) ?: return
        load()
        playAnimation()
    }

    /** a tap switches the view before its click listener runs */
    override fun performClick(): Boolean {
        changeSwitchStatus(!isSwitchOn)
        return super.performClick()
    }

    /** shows the last frame of the animation of the current status without playing it */
    private fun showStatus() {
        val load = (if (isSwitchOn) loadOnAnimation else loadOffAnimation) ?: return
        cancelAnimation()
        load()
        progress = 1f
    }
}
