/*
 * Drives the slideshow crossfade. Each animator frame writes the animated fraction into the
 * progress of one entry in the shared GLSupport.imageInfo list. Past the halfway point, it
 * advances the activity's currentImageIndex and mirrors it into GLSupport.imageInfoIndex. The
 * shared switched flag records that the advance already happened, so it happens at most once while
 * the flag stays true.
 */
package li.yapp.sdk.view.activity

import android.animation.ValueAnimator
import li.yapp.sdk.view.activity.YLAuthActivity.GLSupport
import java.util.concurrent.atomic.AtomicReference

class ImageCrossfadeListener(
        private val mode: Int,
        private val switched: AtomicReference<Boolean?>,
        private val activity: YLAuthActivity
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) = when (mode) {
            0 -> crossfade(animator)
            1 -> crossfade(animator)
            else -> throw NullPointerException()
        }

    private fun crossfade(animator: ValueAnimator) {
        val fraction = animator.animatedValue as? Float ?: return

        if (GLSupport.imageInfo.size >= 2) {
            val currentIndex = activity.currentImageIndex

            // Indices wrap modulo the list size; e.g. size 3 and index 4 give prev2 0, prev 1,
            // next 2.
            val prev2Index = (GLSupport.imageInfo.size + currentIndex - 1) % GLSupport.imageInfo.size
            val prevIndex = activity.currentImageIndex % GLSupport.imageInfo.size
            val nextIndex = (activity.currentImageIndex + 1) % GLSupport.imageInfo.size

            // After the switch the index has moved on by one, so prev2Index names the image that
            // prevIndex named before it, and the same image keeps fading.
            if (switched.get() == true) {
                GLSupport.imageInfo[prev2Index].progress = fraction
            } else {
                GLSupport.imageInfo[prevIndex].progress = fraction
            }

            // 半分を過ぎたら次の画像へ切り替える
            if (fraction > 0.5f && switched.get() != true) {
                GLSupport.imageInfo[nextIndex].progress = 0f
                activity.currentImageIndex = activity.currentImageIndex + 1
                GLSupport.imageInfoIndex = activity.currentImageIndex
                switched.set(true)
            }
        }
    }
}
