/*
 * Glide target that shows a loaded bitmap as the navigation bar title image, aligned to the start.
 */
package li.yapp.sdk.view

import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

internal class YLNavigationBarSetTitleImageClosure(val imageView: YLImageView) : SimpleTarget<Bitmap>() {
	override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
		// Marking a 240 dpi bitmap as 480 (XXHIGH) halves its drawn size. Bitmaps already at or
		// above XXHIGH keep their density.
		if (DisplayMetrics.DENSITY_XXHIGH > resource.density) {
			resource.density = DisplayMetrics.DENSITY_XXHIGH
		}
		imageView.setImageBitmap(resource)
		imageView.scaleType = ImageView.ScaleType.FIT_START
	}
}
