/*
 * Handles one augmented image once its bitmap finishes loading. The bitmap is added to the ARCore
 * image database under its URL, and the session is reconfigured with that database. The counter,
 * database, config and failed-URL list are passed in, so several of these targets can share them.
 */
package li.yapp.sdk.view.fragment

import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.ar.core.AugmentedImageDatabase
import com.google.ar.core.Config
import com.google.ar.core.Session
import com.google.ar.core.exceptions.ImageInsufficientQualityException

import java.util.concurrent.atomic.AtomicReference

import li.yapp.sdk.model.data.YLARCoreAugmentedImageContent

// Adds each loaded image to the database and reports the low-quality ones once all images are loaded.
internal class YLARCoreAugmentedImageFragmentConfigureSessionInlinedLetLambda1 constructor(
    val content: YLARCoreAugmentedImageContent,
    val counter: AtomicReference<Int?>,
    val database: AugmentedImageDatabase,
    val config: Config,
    val session: Session,
    val failedImageUrls: ArrayList<String>,
    val targetCount: Int,
    val fragment: YLARCoreAugmentedImageFragment,
    extraList: List<YLARCoreAugmentedImageContent>,
    context: Context
) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // A null counter counts as 0. The counter goes up before the add, so an image that fails
        // still counts toward targetCount.
        counter.set((counter.get() ?: 0) + 1)
        try {
            database.addImage(content.imageUrl, resource)
            // The database is set on the config and the session is configured again after every
            // add, so the running session uses the images added so far.
            config.augmentedImageDatabase = database
            session.configure(config)
        } catch (e: ImageInsufficientQualityException) {
            Log.e(YLARCoreAugmentedImageFragment.TAG, "[addImage][error] error.message=${e.message}")
            failedImageUrls.add(content.imageUrl)
        }
        // The check is ">=". With targetCount 3, the third call reports, whether its image
        // succeeded or not, and so does any later call.
        if ((counter.get() ?: 0) >= targetCount) {
            fragment.showInsufficientQualityError(failedImageUrls)
        }
    }
}
