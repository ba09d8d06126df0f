/*
 * Recognises registered images in the ARCore camera feed, plays a movie clip anchored on each
 * recognised image, and leaves for a link when one is tapped. The view model supplies the content
 * list; when it arrives, configureSession hands each content image URL to Glide, along with a
 * callback object that gets the session, its config and an augmented image database. The
 * GLSurfaceView renderer callbacks run on the GL thread: each frame draws the camera background,
 * handles at most one queued tap and updates augmentedImageMap. That map links each image's
 * database index to its anchor, movie, analytics event and last-seen time, and it drives
 * movieClipManager. onPause stops the clips and onDestroy releases them.
 */
package li.yapp.sdk.view.fragment

import android.net.Uri
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.ar.core.Anchor
import com.google.ar.core.AugmentedImage
import com.google.ar.core.AugmentedImageDatabase
import com.google.ar.core.Camera
import com.google.ar.core.Frame
import com.google.ar.core.Session
import com.google.ar.core.TrackingState
import com.google.ar.core.common.helpers.DisplayRotationHelper
import com.google.ar.core.common.helpers.TapHelper
import com.google.ar.core.common.rendering.BackgroundRenderer
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.databinding.FragmentArcoreAugmentedImageBinding
import li.yapp.sdk.model.YLAnalytics
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.repository.fragment.YLARCoreAugmentedImageRemoteDataSource
import li.yapp.sdk.repository.fragment.YLARCoreAugmentedImageRepository
import li.yapp.sdk.support.YLGlideSupport
import li.yapp.sdk.support.ar.augmentedimage.YLMovieClipManager
import li.yapp.sdk.usecase.fragment.YLARCoreAugmentedImageUseCase
import li.yapp.sdk.view.activity.YLARCoreActivity
import li.yapp.sdk.view.dialog.YLMessageDialog
import li.yapp.sdk.viewmodel.fragment.YLARCoreAugmentedImageViewModel

/**
 * Serves as the view model's callback target and as the renderer of its own surface view, so the
 * lifecycle, view model and GL thread all work through this one instance.
 */
class YLARCoreAugmentedImageFragment : YLARCoreBaseFragment(), YLARCoreAugmentedImageViewModel.CallBack, GLSurfaceView.Renderer {

    companion object {
        internal val TAG = YLARCoreAugmentedImageFragment::class.java.simpleName
        private const val BUNDLE_REQUEST_URL = "BUNDLE_REQUEST_URL"

        /**
         * The URL stored here is read back in onActivityCreated and copied into the view model's
         * requestUrl.
         */
        fun newInstance(requestUrl: String): YLARCoreAugmentedImageFragment {
            return YLARCoreAugmentedImageFragment().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_REQUEST_URL, requestUrl)
                }
            }
        }
    }

    lateinit var binding: FragmentArcoreAugmentedImageBinding

    /**
     * The factory chain builds the use case on the Retrofit service. Because lazy caches its
     * result, a first access while no activity is attached yields null for the rest of the
     * fragment's life.
     */
    val viewModel: YLARCoreAugmentedImageViewModel? by lazy {
        activity?.run {
            YLARCoreAugmentedImageViewModel.Factory(
                    YLARCoreAugmentedImageUseCase(
                            YLARCoreAugmentedImageRepository(
                                    YLARCoreAugmentedImageRemoteDataSource(
                                            YLRetrofitModule.provideYLService(application)
                                    )
                            )
                    )
            ).let {
                // Scoped to this fragment rather than the activity, so each fragment instance gets
                // its own view model.
                ViewModelProviders.of(
                        this@YLARCoreAugmentedImageFragment,
                        it
                ).get(YLARCoreAugmentedImageViewModel::class.java)
            }
        }
    }

    private var tapHelper: TapHelper? = null
    private var displayRotationHelper: DisplayRotationHelper? = null
    private val backgroundRenderer: BackgroundRenderer = BackgroundRenderer()
    private val movieClipManager: YLMovieClipManager = YLMovieClipManager()
    /**
     * Keyed by AugmentedImage.index. An entry is added the first time an image with matching
     * content is tracked, and removed when its state leaves TRACKING or when it has not been
     * refreshed for 3000 ms.
     */
    private val augmentedImageMap: MutableMap<Int, AugmentedImageData> = HashMap()

    /**
     * Runs after onCreateView, so binding is already initialised. requestUrl is set before the
     * observer is attached, and every non-null contents value triggers configureSession.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel?.apply {
            arguments?.let {
                requestUrl = it.getString(BUNDLE_REQUEST_URL)
            }
            contents.observe(this@YLARCoreAugmentedImageFragment, Observer {
                if (it != null) {
                    configureSession()
                }
            })
            // Lets the view model call the overrides below; onDestroy clears it so the view model
            // does not keep a destroyed fragment.
            callBack = this@YLARCoreAugmentedImageFragment
        }
        binding.viewModel = viewModel
        displayRotationHelper = DisplayRotationHelper(context)
        // The TapHelper queues touches from the UI thread, and handleTap polls them on the GL
        // thread.
        tapHelper = TapHelper(context).also {
            binding.surfaceView.setOnTouchListener(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit and is assigned only here, so any use of it before this point
        // throws.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_arcore_augmented_image, container, false)
        val view = binding.root
        binding.surfaceView.apply {
            //  Keep the OpenGL context when pausing
            preserveEGLContextOnPause = true
            //  Use an OpenGL ES 2.0 context.
            setEGLContextClientVersion(2)
            //  Set the Renderer for drawing on the GLSurfaceView
            setEGLConfigChooser(8, 8, 8, 8, 16, 0)
            setRenderer(this@YLARCoreAugmentedImageFragment)
            // Continuous mode makes onDrawFrame run on every display refresh, which keeps the
            // camera background and the clips in step with new camera frames.
            renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
        }
        return view
    }

    /**
     * movieClipManager.release and the callback reset run before super.onDestroy.
     */
    override fun onDestroy() {
        movieClipManager.release()
        viewModel?.callBack = null
        super.onDestroy()
    }

    /**
     * Called on the GL thread. The buffers are cleared before the session check, so with no
     * session each frame is just the clear colour.
     */
    override fun onDrawFrame(gl: GL10) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        val session: Session? = session
        session ?: return

        displayRotationHelper?.updateSessionIfNeeded(session)
        try {
            // The texture name must be set before update so that the new camera image is written
            // into the background renderer's texture.
            session.setCameraTextureName(backgroundRenderer.textureId)
            session.update().also { frame: Frame ->
                frame.camera.also { camera: Camera ->
                    handleTap(frame, camera)
                    backgroundRenderer.draw(frame)

                    // This return leaves onDrawFrame. The camera background is already drawn, so
                    // the live image still shows while tracking is paused.
                    if (camera.trackingState == TrackingState.PAUSED) {
                        return
                    }

                    val projectionMatrix = FloatArray(16).let {
                        // Near and far clip planes of 0.1 and 100 in ARCore's metre units.
                        camera.getProjectionMatrix(it, 0, 0.1f, 100.0f)
                        it
                    }
                    val viewMatrix = FloatArray(16).let {
                        camera.getViewMatrix(it, 0)
                        it
                    }
                    FloatArray(4).apply { frame.lightEstimate.getColorCorrection(this, 0) }

                    updateAugmentedImages(frame, projectionMatrix, viewMatrix)
                }
            }
        } catch (e: Throwable) {
            // Any throwable from this frame is only logged, and the next frame tries again.
            Log.e(TAG, e.message, e)
        }

    }

    /**
     * The surface view is paused before the session. The GL thread then stops calling update on a
     * session that ARCore would refuse to update while paused. Nothing here runs if there is no
     * session, but movieClipManager.stop runs in every case.
     */
    override fun onPause() {
        session?.also {
            displayRotationHelper?.onPause()
            binding.surfaceView.onPause()
            it.pause()
        }
        movieClipManager.stop()
        super.onPause()
    }

    /**
     * The rotation helper records the new size and passes it to the session on the next
     * updateSessionIfNeeded call in onDrawFrame.
     */
    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        displayRotationHelper?.onSurfaceChanged(width, height)
        GLES20.glViewport(0, 0, width, height)
    }

    /**
     * The background texture is created here because GL objects need the context that is current
     * only on this thread. A failure to load its assets is reported as a camera error.
     */
    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f)
        try {
            backgroundRenderer.createOnGlThread(context)
        } catch (e: IOException) {
            showError(e, R.string.arcore_message_can_not_use_camera)
        }
    }

    /**
     * Returns early when contents or context is null. Configuration happens only while
     * shouldConfigureSession is set and the list is not empty.
     */
    override fun configureSession() {
        val contents = viewModel?.contents?.value ?: return
        val context = context ?: return

        if (shouldConfigureSession && contents.isNotEmpty()) {
            session?.also { session ->
                val config = session.config
                // Reuses a database already in the session config, or starts an empty one.
                val augmentedImageDatabase = config.augmentedImageDatabase ?: AugmentedImageDatabase(session)
                val contentSize = contents.size
                val insufficientQualityUrls = ArrayList<String>()
                // Shared by all the Glide callbacks, together with contentSize and
                // insufficientQualityUrls.
                val contentCount = AtomicReference<Int?>(0)
                contents.forEach { content ->
                    YLGlideSupport.with(context)
                            .loadWithDontTransform(
                                    content.imageUrl,
                                    YLARCoreAugmentedImageFragmentConfigureSessionInlinedLetLambda1(
                                            content,
                                            contentCount,
                                            augmentedImageDatabase,
                                            config,
                                            session,
                                            insufficientQualityUrls,
                                            contentSize,
                                            this@YLARCoreAugmentedImageFragment,
                                            contents,
                                            context
                                    )
                            )
                }
                // Cleared right after the asynchronous loads are started, not when they finish, so
                // a repeated contents value does not start a second set of loads.
                shouldConfigureSession = false
            }
        }
    }

    /**
     * Shows a dialog only in preview mode and only when at least one URL was collected. Each URL
     * adds one line that starts with a middle-dot bullet.
     */
    internal fun showInsufficientQualityError(urls: ArrayList<String>) {
        if (YLApplication.isPreview(context) && urls.isNotEmpty()) {
            var message = getString(R.string.arcore_message_insufficient_quality_error)
            urls.forEach { url ->
                Uri.parse(url)?.let { uri ->
                    val pathSegments = uri.pathSegments
                    // Applies only when the second path segment splits into exactly eight
                    // dot-separated parts.
                    if (pathSegments.size > 1 && pathSegments[1].split(".").size == 8) {
                        val segment = pathSegments[1]
                        // Cut the last seven dot-separated parts off the file name
                        var endIndex = segment.length
                        // Example with segment "a.b.c.d.e.f.g.h" (length 15): endIndex goes 13→12,
                        // 11→10, 9→8, 7→6, 5→4, 3→2, then lastIndexOf gives 1 with no decrement,
                        // so substring(0, 1) keeps "a".
                        for (i in 0..6) {
                            endIndex = segment.lastIndexOf(".", endIndex)
                            if (i < 6) {
                                endIndex--
                            }
                        }
                        message += "\n\u30fb" + segment.substring(0, endIndex)
                    } else {
                        // Any other URL shape is shown by its last path segment.
                        message += "\n\u30fb" + uri.lastPathSegment
                    }
                }
            }
            YLMessageDialog.newInstance(message, getString(android.R.string.ok))
                    .show(childFragmentManager, "MessageDialog")
        }
    }

    override fun finish() {
        activity?.finish()
    }

    /**
     * Resumes in the reverse order of onPause: session first, then surface, then rotation helper.
     */
    override fun resumeSession() {
        session?.resume()
        binding.surfaceView.onResume()
        displayRotationHelper?.onResume()
    }

    override fun sendScreen(screenName: String) {
        activity?.let {
            YLAnalytics.sendScreenTrackingForAR(it, screenName)
        }
    }

    /**
     * Only delegates to the view model; it does nothing if the view model is null.
     */
    override fun reloadData() {
        viewModel?.reloadData()
    }

    override fun showReloadDataError(error: Throwable) {
        showError(error, R.string.common_message_no_data_found_error)
    }

    /**
     * Polls at most one tap per frame and drops it unless the camera is tracking. Each hit's
     * trackable anchors are compared with the stored centre anchors. The first match with a
     * non-empty transitionUrl sends the tap event, finishes the activity with that URL and
     * returns. Matches with an empty URL are skipped.
     */
    private fun handleTap(frame: Frame, camera: Camera) {
        val tap = tapHelper?.poll() ?: return
        if (camera.trackingState != TrackingState.TRACKING) return
        for (hit in frame.hitTest(tap)) {
            hit.trackable.anchors.forEach { anchor ->
                augmentedImageMap.values.firstOrNull {
                    anchor == it.centerPoseAnchor
                }?.let {
                    if (it.transitionUrl.isNotEmpty()) {
                        val event = it.analytics
                        activity?.let {
                            YLAnalytics.sendEventForArTap(it, event.category, event.label)
                        }
                        (activity as? YLARCoreActivity)?.finishActivity(it.transitionUrl)
                        return
                    }
                }
            }
        }
    }

    /**
     * The first pass sees only trackables that changed this frame. The second pass walks every
     * stored entry to time it out, play its clip or remove it.
     */
    private fun updateAugmentedImages(frame: Frame, projectionMatrix: FloatArray, viewMatrix: FloatArray) {
        val augmentedImages = frame.getUpdatedTrackables(AugmentedImage::class.java)

        augmentedImages.forEach { augmentedImage ->
            when (augmentedImage.trackingState) {
                TrackingState.PAUSED -> {
                    // A paused image keeps its entry and has its last-seen time refreshed, so it
                    // is not timed out.
                    if (augmentedImageMap.containsKey(augmentedImage.index)) {
                        augmentedImageMap[augmentedImage.index]?.trackingTime = System.currentTimeMillis()
                    }
                    return@forEach
                }
                TrackingState.TRACKING -> {
                    if (augmentedImageMap.containsKey(augmentedImage.index).not()) {
                        // The anchor is created before the content lookup. Content is found by
                        // comparing the image's database name with each content's imageUrl.
                        val anchor = augmentedImage.createAnchor(augmentedImage.centerPose)
                        viewModel?.contents?.value?.firstOrNull {
                            augmentedImage.name == it.imageUrl
                        }?.let {
                            // Safe to call directly because updateAugmentedImages runs only from
                            // onDrawFrame on the GL thread.
                            movieClipManager.createOnGlThread(augmentedImage.index)
                            augmentedImageMap.put(
                                    augmentedImage.index,
                                    AugmentedImageData(
                                            augmentedImage = augmentedImage,
                                            centerPoseAnchor = anchor,
                                            movieUrl = it.contentUrl,
                                            analytics = it.analytics,
                                            transitionUrl = it.transitionUrl,
                                            trackingTime = System.currentTimeMillis()
                                    )
                            )
                            val event = it.analytics
                            activity?.let {
                                YLAnalytics.sendEventForArRecognition(it, event.category, event.label)
                            }
                        }
                    } else {
                        // An image that is already known only has its last-seen time refreshed.
                        augmentedImageMap[augmentedImage.index]?.trackingTime = System.currentTimeMillis()
                    }
                }
                // A stopped image loses both its clip and its map entry.
                TrackingState.STOPPED -> {
                    movieClipManager.release(augmentedImage.index)
                    augmentedImageMap.remove(augmentedImage.index)
                }
                else -> {
                    // Any other state is handled the same way as STOPPED.
                    movieClipManager.release(augmentedImage.index)
                    augmentedImageMap.remove(augmentedImage.index)
                }
            }
        }

        // Iterates over a copy of the keys because entries are removed inside the loop.
        augmentedImageMap.keys.toList().forEach keyForEach@{ key ->
            val data = augmentedImageMap[key] ?: return@keyForEach
            // Example: last seen at 10000 ms and now 13001 ms gives a gap of 3001, which is over
            // 3000, so the clip is released.
            if (System.currentTimeMillis() - data.trackingTime > 3000) {
                movieClipManager.release(key)
                augmentedImageMap.remove(key)
                // This return leaves updateAugmentedImages, so the remaining entries are not
                // checked or played until the next frame.
                return
            }
            val augmentedImage = data.augmentedImage
            val centerPoseAnchor = data.centerPoseAnchor

            when (augmentedImage.trackingState) {
                // play is called on every frame while the image is tracked, with this frame's view
                // and projection matrices.
                TrackingState.TRACKING -> {
                    context?.let { context ->
                        movieClipManager.play(
                                context = context,
                                index = augmentedImage.index,
                                movieUrl = data.movieUrl,
                                centerPoseAnchor = centerPoseAnchor,
                                frame = frame,
                                augmentedImage = augmentedImage,
                                viewMatrix = viewMatrix,
                                projectionMatrix = projectionMatrix
                        )
                    }
                }
                else -> {
                    // The entry is removed here even though it was refreshed earlier in this
                    // frame.
                    movieClipManager.release(augmentedImage.index)
                    augmentedImageMap.remove(augmentedImage.index)
                }
            }
        }
    }

    /**
     * trackingTime is the only mutable field. updateAugmentedImages refreshes it with
     * System.currentTimeMillis() and compares it against the 3000 ms timeout.
     */
    class AugmentedImageData(
            val augmentedImage: AugmentedImage,
            val centerPoseAnchor: Anchor,
            val movieUrl: YLLink?,
            val analytics: YLAnalyticsEvent,
            val transitionUrl: String,
            var trackingTime: Long
    )
}
