/*
 * Runs view animations. Moves use the view's property animator, and fades use AlphaAnimation.
 * Height changes use a custom Animation that rewrites layoutParams.height on each frame and
 * requests layout. transitionListDetail draws a tapped cell into a bitmap and lays it over the
 * background at the cell's position. It then animates position and scale to a target rect and
 * hands back the view and its start rect.
 */
package li.yapp.sdk.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView

/**
 * 画面部品のアニメーション
 */
object YLAnimationUtil {

    /**
     * Milliseconds; used when a caller omits duration, and always by transitionListDetail.
     */
    private const val DEFAULT_DURATION = 300L

    /**
     * アニメーションの終了だけを受け取るリスナー
     */
    interface AnimationEndListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {}
    }

    /**
     * 一覧→詳細の遷移アニメーションを使う画面
     */
    interface AnimationCallback {
        /** 遷移アニメーション用のViewを片付け、一覧の画像を返す */
        fun removeAnimationView(): Bitmap
    }

    /**
     * 指定位置(translationX/Y)へ移動する
     */
    fun move(view: View, x: Float, y: Float, listener: Animator.AnimatorListener? = null, duration: Long = DEFAULT_DURATION) {
        // Values are translations from the view's layout position; a null listener clears any
        // listener an earlier call left on the view's animator.
        view.animate()
            .translationX(x)
            .translationY(y)
            .setDuration(duration)
            .setListener(listener)
            .start()
    }

    fun fadeIn(view: View, listener: Animation.AnimationListener? = null, duration: Long = DEFAULT_DURATION) {
        val animation = AlphaAnimation(0f, 1f).apply {
            this.duration = duration
            fillAfter = false
            setAnimationListener(listener)
        }
        // Shown before starting, otherwise a GONE or INVISIBLE view would not draw the fade.
        view.visibility = View.VISIBLE
        view.startAnimation(animation)
    }

    fun fadeOut(view: View, listener: Animation.AnimationListener? = null, duration: Long = DEFAULT_DURATION) {
        val animation = AlphaAnimation(1f, 0f).apply {
            this.duration = duration
            fillAfter = false
            setAnimationListener(listener)
        }
        // Visibility is not changed here, and without fillAfter the view returns to full alpha at
        // the end unless the listener hides it.
        view.startAnimation(animation)
    }

    /**
     * 高さ0から広げて表示する
     *
     * @param targetHeight 広げる高さ。省略時は中身の高さ
     */
    fun expand(view: View, targetHeight: Int? = null, duration: Long = DEFAULT_DURATION) {
        // The content height is measured at the parent's exact width with unbounded height; a view
        // without a View parent is measured at width 0.
        val height = targetHeight ?: run {
            val widthSpec = View.MeasureSpec.makeMeasureSpec((view.parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(widthSpec, heightSpec)
            view.measuredHeight
        }
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                // Frames scale linearly, e.g. 200 px at 0.25 gives 50. On the last frame a
                // measured height becomes WRAP_CONTENT, while an explicit targetHeight stays
                // fixed.
                view.layoutParams.height = if (interpolatedTime >= 1f) {
                    if (targetHeight == null) ViewGroup.LayoutParams.WRAP_CONTENT else height
                } else {
                    (height * interpolatedTime).toInt()
                }
                view.requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }
        animation.duration = duration
        view.startAnimation(animation)
    }

    /**
     * 今の高さから0まで縮めて隠す
     */
    fun collapse(view: View, duration: Long = DEFAULT_DURATION) {
        // Starts from the last measured height; an unmeasured view gives 0 and is simply hidden at
        // the end.
        val height = view.measuredHeight
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                // Only visibility changes on the final frame; layoutParams.height keeps the last
                // intermediate value until expand sets it to 0.
                if (interpolatedTime >= 1f) {
                    view.visibility = View.GONE
                } else {
                    view.layoutParams.height = height - (height * interpolatedTime).toInt()
                    view.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean = true
        }
        animation.duration = duration
        view.startAnimation(animation)
    }

    /**
     * 一覧のセルの画像を背景の上に置き、詳細画面の位置(endRect)まで広げる
     *
     * @param background アニメーション用のViewを置く親
     * @param view       タップされたセル
     * @param endRect    移動先(背景内の座標)
     * @return アニメーション用のViewと移動元(背景内の座標)
     */
    fun transitionListDetail(background: View, view: View, endRect: Rect, listener: Animator.AnimatorListener): Pair<View, Rect> {
        val backgroundPos = IntArray(2)
        background.getLocationInWindow(backgroundPos)
        val viewPos = IntArray(2)
        view.getLocationInWindow(viewPos)
        val left = viewPos[0] - backgroundPos[0]
        val top = viewPos[1] - backgroundPos[1]
        val startRect = Rect(left, top, left + view.width, top + view.height)

        // When background is not a ViewGroup, the image goes into its parent, offset by
        // background.x and background.y, so startRect and endRect work unchanged. With no
        // ViewGroup parent nothing is added.
        val container = background as? ViewGroup ?: background.parent as? ViewGroup
        val offsetX = if (background is ViewGroup) 0f else background.x
        val offsetY = if (background is ViewGroup) 0f else background.y

        // At least 1 px each way, because createBitmap rejects zero sizes from a cell not yet laid
        // out.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val imageView = ImageView(view.context).apply {
            setImageBitmap(bitmap)
            scaleType = ImageView.ScaleType.FIT_XY
            layoutParams = ViewGroup.LayoutParams(startRect.width(), startRect.height())
            // A top-left pivot makes scaling grow right and down from x and y, so the end scale
            // covers endRect exactly.
            pivotX = 0f
            pivotY = 0f
            x = offsetX + startRect.left
            y = offsetY + startRect.top
        }
        container?.addView(imageView)
        background.visibility = View.VISIBLE

        // Example: a 100x50 cell moving to a 300x200 rect scales by 3 and 4; a zero start size
        // keeps scale 1.
        val scaleX = if (startRect.width() > 0) endRect.width().toFloat() / startRect.width() else 1f
        val scaleY = if (startRect.height() > 0) endRect.height().toFloat() / startRect.height() else 1f
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(imageView, View.X, imageView.x, offsetX + endRect.left),
                ObjectAnimator.ofFloat(imageView, View.Y, imageView.y, offsetY + endRect.top),
                ObjectAnimator.ofFloat(imageView, View.SCALE_X, 1f, scaleX),
                ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 1f, scaleY)
            )
            duration = DEFAULT_DURATION
            addListener(listener)
            start()
        }
        return Pair(imageView, startRect)
    }
}
