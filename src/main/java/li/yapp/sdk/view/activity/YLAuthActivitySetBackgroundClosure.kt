/*
 * Runnable that passes a bitmap to GLSupport.setImage when run.
 */
package li.yapp.sdk.view.activity

import android.graphics.Bitmap
import li.yapp.sdk.view.activity.YLAuthActivity.GLSupport

class YLAuthActivitySetBackgroundClosure(private val bitmap: Bitmap) : Runnable {
    override fun run() {
        GLSupport.setImage(bitmap)
    }
}
