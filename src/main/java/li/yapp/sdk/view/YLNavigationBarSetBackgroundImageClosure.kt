/*
 * One-shot global layout listener that waits until the image view has a nonzero measured width and
 * height. It then asks the navigation bar to load the background image for both bindings and
 * unregisters itself.
 */
package li.yapp.sdk.view

import android.view.ViewTreeObserver
import android.widget.ImageView
import li.yapp.sdk.databinding.NavigationBarBinding

internal class YLNavigationBarSetBackgroundImageClosure(
        val navigationBar: YLNavigationBar,
        val imageView: ImageView,
        val binding: NavigationBarBinding,
        val secondBinding: NavigationBarBinding?) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // サイズが割り出せるまでロード命令を出さない
        if (imageView.measuredWidth > 0 && imageView.measuredHeight > 0) {
            // 背景画像をロードしたらこのリスナーは不要
            navigationBar.loadBackgroundImage(binding, secondBinding)
            imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
