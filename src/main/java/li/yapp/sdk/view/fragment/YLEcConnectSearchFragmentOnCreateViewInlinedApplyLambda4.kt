/*
 * Pre-draw listener that runs once, on the first frame after layout, to play the search screen's
 * entrance animation. It fades in the background view over 330 ms and, after a 200 ms delay, fades
 * in the parent container while sliding it from the fragment's startTransitionY up to 0 over 300
 * ms.
 */
package li.yapp.sdk.view.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import androidx.core.view.animation.PathInterpolatorCompat
import android.view.View
import android.view.ViewTreeObserver
import li.yapp.sdk.databinding.FragmentEcConnectSearchBinding

class YLEcConnectSearchFragmentOnCreateViewInlinedApplyLambda4(
    private val binding: FragmentEcConnectSearchBinding,
    private val fragment: YLEcConnectSearchFragment
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // レイアウトの描画が完了したのでレイアウト調整処理を削除
        binding.root.viewTreeObserver.removeOnPreDrawListener(this)

        // 本体部分を非表示に
        binding.parentContainer.alpha = 0f

        val animatorSet = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.backgroundView, View.ALPHA, 0f, 1f).apply {
                    duration = 330
                    interpolator = PathInterpolatorCompat.create(0.17f, 0.17f, 0.83f, 0.97f)
                },
                ObjectAnimator.ofFloat(binding.parentContainer, View.ALPHA, 0f, 1f).apply {
                    startDelay = 200
                    duration = 300
                    addListener(object : Animator.AnimatorListener{
                        override fun onAnimationRepeat(animation: Animator?) {}
                        override fun onAnimationEnd(animation: Animator?) {}
                        override fun onAnimationCancel(animation: Animator?) {}
                        override fun onAnimationStart(animation: Animator?) {
                            binding.parentContainer.alpha = 1f
                        }
                    })
                },
                ObjectAnimator.ofFloat(binding.parentContainer, View.TRANSLATION_Y, fragment.startTransitionY, 0f).apply {
                    startDelay = 200
                    duration = 300
                    interpolator = PathInterpolatorCompat.create(0.03f, 0.37f, 0.1f, 1f)
                }
            )
        }
        animatorSet.start()

        // Returning true lets this frame draw; the animators take over from the following frames.
        return true
    }
}
