/*
 * Runs a login screen whose background is drawn with OpenGL ES 2.0 in the bound GLSurfaceView,
 * either as a still bitmap panned and crossfaded between two texture copies or as video frames
 * read from a SurfaceTexture. The view model drives the screen through the BackgroundCallback
 * overrides, and GL work runs in the GLSupport singleton on the render thread, reached through the
 * Renderer callbacks and queueEvent. imageSwitchAnimator writes image alpha on the main thread
 * while draw() reads it, with blurSigma, on the render thread. Each drawn layer takes two passes:
 * a horizontal blur into its own framebuffer, then a vertical blur from that texture to the
 * screen.
 */
package li.yapp.sdk.view.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.GLUtils
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.ViewModelProviders
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.webkit.MimeTypeMap

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.material.snackbar.Snackbar

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.concurrent.atomic.AtomicReference

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.databinding.ActivityAuthBinding
import li.yapp.sdk.model.YLAnalytics
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.repository.activity.YLAuthRemoteDataSource
import li.yapp.sdk.repository.activity.YLAuthRepository
import li.yapp.sdk.usecase.activity.YLAuthUseCase
import li.yapp.sdk.util.YLSnackbarUtil
import li.yapp.sdk.view.dialog.YLMessageDialog
import li.yapp.sdk.view.fragment.YLAuthFragment
import li.yapp.sdk.viewmodel.activity.YLAuthViewModel

/**
 * ログイン画面を制御するクラス
 */
class YLAuthActivity : AppCompatActivity(), YLAuthViewModel.BackgroundCallback {
    companion object {
        private val TAG = YLAuthActivity::class.java.simpleName
    }

    internal lateinit var binding: ActivityAuthBinding
    /**
     * Released and set to null in onDestroy; the safe call there means an activity that never got
     * a player simply skips the release.
     */
    internal var player: SimpleExoPlayer? = null
    /**
     * Holds the network-warning snackbar from onResume so that its own click listener can dismiss
     * it after restarting the app.
     */
    internal var snackbar: Snackbar?  = null

    /**
     * Built on first access from the application: the Retrofit service feeds the remote data
     * source, then the repository, the use case and the factory. It is null only if application is
     * null, so every use here goes through a safe call. ViewModelProviders scopes the instance to
     * this activity, so a recreated activity gets the same view model back.
     */
    private val viewModel by lazy {
        this.application?.let {
            ViewModelProviders.of(this, YLAuthViewModel.Factory(it, YLAuthUseCase(YLAuthRepository(YLAuthRemoteDataSource(YLRetrofitModule.provideYLService(it)))))).get(YLAuthViewModel::class.java)
        }
    }

    /**
     * The view model gets this activity as its callback before reloadData runs, and the fragment
     * receives the same view model instance before its transaction is committed, so both halves of
     * the screen share one state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(TAG, "[onCreate] savedInstanceState=$savedInstanceState")

        this.binding = DataBindingUtil.setContentView<ActivityAuthBinding>(this, R.layout.activity_auth)
        this.viewModel?.backgroundCallback = this
        this.binding.viewModel = viewModel
        this.binding.lifecycleOwner = this

        // GLSurfaceView throws if the client version is set after setRenderer, so this order must
        // stay; version 2 matches the GLES20 calls made in GLSupport.
        this.binding.multimedia.setEGLContextClientVersion(2)
        // Renderer holds no state of its own; each callback forwards to GLSupport on the render
        // thread.
        this.binding.multimedia.setRenderer(Renderer())

        // フラグメント追加
        val fragment = YLAuthFragment.newInstance()
        fragment.viewModel = this.viewModel
        supportFragmentManager.beginTransaction().replace(R.id.login, fragment).commit()

        // データを取得
        this.viewModel?.reloadData()
    }

    /**
     * onPause runs before onDestroy, so by now running animators have been paused, which is the
     * state these isPaused checks look for.
     */
    override fun onDestroy() {
        super.onDestroy()

        // アニメーションを解放
        for (i in this.imageAnimators.indices) {
            // The chaining listeners come off first: cancel() also reports onAnimationEnd, and
            // with them still attached, cancelling one image animator would start the other.
            this.imageAnimators[i].removeListener(this.imageAnimatorListeners[i])
        }
        for (animator in this.imageAnimators) {
            if (animator.isPaused) {
                animator.cancel()
            }
        }
        if (this.imageSwitchAnimator.isPaused) {
            this.imageSwitchAnimator.cancel()
        }
        if (this.blurStartAnimator.isPaused) {
            this.blurStartAnimator.cancel()
        }
        if (this.blurStopAnimator.isPaused) {
            this.blurStopAnimator.cancel()
        }

        this.player?.release()
        this.player = null

        // GLSupport is a process-wide object, so its image list, index and stored bitmap outlive
        // this activity unless they are cleared here.
        GLSupport.release()
    }

    /**
     * Freezes the render thread first, then pauses every running animator so their values stop
     * changing while nothing is drawn; the video pause is queued on the GL view's event queue
     * rather than run directly.
     */
    override fun onPause() {
        super.onPause()

        // 画面部分のOpenGL ESを一時停止
        binding.multimedia.onPause()

        // アニメーションを一時停止
        for (animator in this.imageAnimators) {
            if (animator.isRunning) {
                animator.pause()
            }
        }
        if (this.imageSwitchAnimator.isRunning) {
            this.imageSwitchAnimator.pause()
        }
        if (this.blurStartAnimator.isRunning) {
            this.blurStartAnimator.pause()
        }
        if (this.blurStopAnimator.isRunning) {
            this.blurStopAnimator.pause()
        }

        // 動画を一時停止
        binding.multimedia.queueEvent(YLAuthActivityPauseVideoClosure(this))
    }

    /**
     * Mirror of onPause. The video resume is posted to a Handler on the main looper, not to the GL
     * event queue. The tab-bar warning flag on YLApplication works as a one-shot: it is cleared
     * before the snackbar is shown, so later resumes do not show it again until something sets the
     * flag once more.
     */
    override fun onResume() {
        super.onResume()

        // 画面部分のOpenGL ESを再開
        binding.multimedia.onResume()

        // アニメーションを再開
        for (animator in this.imageAnimators) {
            // isPaused is true only for an animator that was started and then paused, so animators
            // that never started stay idle.
            if (animator.isPaused) {
                animator.resume()
            }
        }
        if (this.imageSwitchAnimator.isPaused) {
            this.imageSwitchAnimator.resume()
        }
        if (this.blurStartAnimator.isPaused) {
            this.blurStartAnimator.resume()
        }
        if (this.blurStopAnimator.isPaused) {
            this.blurStopAnimator.resume()
        }

        // 動画を再開
        Handler().post(YLAuthActivityResumeVideoClosure(this))

        // SnackBarの表示
        val ylapplication = application as? YLApplication
        if (ylapplication != null && ylapplication.isTabbarWarning) {
            ylapplication.isTabbarWarning = false
            // The listener reads the snackbar property when clicked, so it dismisses whatever
            // snackbar is stored at that moment.
            snackbar = YLSnackbarUtil.showNetworkWarningSnackbar(ylapplication,
                    binding.root,
                    YLSnackbarUtil.WarningTarget.TAB_BAR,
                    View.OnClickListener {
                        YLRouter.restartApp(this)
                        snackbar?.dismiss()
                    })
        }
    }

    /**
     * Reports RESULT_OK to the activity that started this one for a result, then closes the
     * screen.
     */
    override fun finishLogin() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Forwards the login event and its category to YLAnalytics, passing null as the third
     * argument.
     */
    override fun sendLoginEvent(category: String) {
        Log.d(TAG, "[sendLoginEvent] category=$category")
        YLAnalytics.sendEventForAuthLogin(this@YLAuthActivity, category, null)
    }

    /**
     * Forwards the password-reset event and its category to YLAnalytics, passing null as the third
     * argument.
     */
    override fun sendResetEmailEvent(category: String) {
        Log.d(TAG, "[sendForgetEvent] category=$category")
        YLAnalytics.sendEventForAuthResetPassword(this@YLAuthActivity, category, null)
    }

    /**
     * Forwards the screen name to YLAnalytics screen tracking for the auth screen.
     */
    override fun sendScreenName(screenName: String) {
        Log.d(TAG, "[sendScreenName] screenName=$screenName")
        YLAnalytics.sendScreenTrackingForAuth(this@YLAuthActivity, screenName)
    }

    /**
     * Texture upload needs the render thread that owns the GL context, so the bitmap goes through
     * queueEvent. The chaining listeners make the two 15-second image animators hand off: when
     * animator 0 ends it starts 1, and when 1 ends it starts 0, so starting index 0 here begins an
     * endless alternation.
     */
    override fun setBackground(bitmap: Bitmap) {
        Log.d(TAG, "[setBackground] bitmap=$bitmap")
        // 画像をGLSurfaceViewに設定
        binding.multimedia.queueEvent(YLAuthActivitySetBackgroundClosure(bitmap))
        // アニメーションを開始
        for (i in 0 until this.imageAnimators.size) {
            this.imageAnimators[i].addListener(this.imageAnimatorListeners[i])
        }
        this.imageAnimators[0].start()
    }

    /**
     * MimeTypeMap works from the URL's extension: a URL ending in .mp4 gives mp4 and then
     * video/mp4. When the extension is empty or unknown the lookup returns null and
     * application/json is used instead. URL and type then go to
     * YLAuthActivitySetBackgroundClosure3 on the render thread.
     */
    override fun setBackground(videoUrl: String) {
        Log.d(TAG, "[setBackground] videoUrl=$videoUrl")
        val extension = MimeTypeMap.getFileExtensionFromUrl(videoUrl)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/json"
        // 動画をGLSurfaceViewをに設定
        binding.multimedia.queueEvent(YLAuthActivitySetBackgroundClosure3(this, videoUrl, mimeType))
    }

    /**
     * Unlike the network warning, this snackbar is shown at once and not kept in the snackbar
     * field; the click lambda is wrapped in YLAuthActivityShowSnackBarClosure.
     */
    override fun showSnackBar(messageId: Int, actionTextId: Int, onClick: () -> Unit) {
        Log.d(TAG, "[showSnackBar] messageId=$messageId")

        YLSnackbarUtil
                .createActionSnackbar(binding.root, messageId, actionTextId, YLAuthActivityShowSnackBarClosure(onClick))
                .show()
    }

    /**
     * Resolves both resource ids and shows a message dialog with a single OK button, tagged with
     * an empty string.
     */
    override fun showDialog(titleId: Int, messageId: Int) {
        Log.d(TAG, "[showSnackBar] titleId=$titleId, messageId=$messageId")

        val title = getString(titleId)
        val message = getString(messageId)
        val positiveButton = getString(android.R.string.ok)
        YLMessageDialog.newInstance(title = title, message = message, positive = positiveButton).show(supportFragmentManager, "")
    }

    /**
     * BLUR_THRESHOLD_SIGMA splits the 0.3 to 3.0 range: startBlur acts only while sigma is at or
     * below 1.6, stopBlur only while it is above. Repeat calls on the same side return at once.
     * Both animators are cancelled before the restart so the two never run together from these
     * calls, and start() always begins from BLUR_MIN_SIGMA.
     */
    override fun startBlur() {
        if (GLSupport.blurSigma > GLSupport.BLUR_THRESHOLD_SIGMA) { return }
        this.blurStopAnimator.cancel()
        this.blurStartAnimator.cancel()
        this.blurStartAnimator.start()
    }

    /**
     * Counterpart of startBlur with the ramp from BLUR_MAX_SIGMA down to BLUR_MIN_SIGMA; with
     * sigma at 0.3 or 1.6 the call returns immediately.
     */
    override fun stopBlur() {
        if (GLSupport.blurSigma <= GLSupport.BLUR_THRESHOLD_SIGMA) { return }
        this.blurStartAnimator.cancel()
        this.blurStopAnimator.cancel()
        this.blurStopAnimator.start()
    }

    /**
     * Linear one-second crossfade between the previous and the current image: the previous alpha
     * goes from 1 to 0 while the current goes from 0 to 1. Alpha is written here on the main
     * thread and read by drawImage on the render thread.
     */
    internal val imageSwitchAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000L
        interpolator = LinearInterpolator()
        addUpdateListener { animator ->
            val progress = animator.animatedValue as? Float ?: return@addUpdateListener

            // 表示する画像が2枚以上ない場合は描画処理を行わない
            val imageInfoList = GLSupport.imageInfo
            // With an empty list the modulo below would divide by zero, and with one entry the
            // previous and current index would be the same image.
            if (imageInfoList.size < 2) { return@addUpdateListener }

            // アルファ値を変更する
            var index = (imageInfoList.size + this@YLAuthActivity.currentImageIndex - 1) % imageInfoList.size
            // Adding the size before subtracting keeps the left operand non-negative, since
            // Kotlin's % keeps the sign of the dividend. With 2 images and currentImageIndex 0 the
            // previous index is (2 + 0 - 1) % 2 = 1; with currentImageIndex 1 it is 0.
            imageInfoList[index].alpha = 1.0f - progress
            index = this@YLAuthActivity.currentImageIndex % imageInfoList.size
            imageInfoList[index].alpha = progress
        }
    }

    /**
     * Index of the image fading in; every read wraps it modulo the list size, so it may count past
     * the end.
     */
    internal var currentImageIndex = 0

    /**
     * Two 15-second ease-in-out animators, one per image copy. Each owns a separate isReverse
     * flag, created false and shared only between its own ImageCrossfadeListener and its
     * YLAuthActivitySpecialInlinedAlsoLambda3 or YLAuthActivitySpecialInlinedAlsoLambda5 listener.
     */
    private val imageAnimators = arrayOf(
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 15000L
            interpolator = AccelerateDecelerateInterpolator()

            val isReverse = AtomicReference<Boolean?>()
            isReverse.set(false)
            addUpdateListener(ImageCrossfadeListener(0, isReverse, this@YLAuthActivity))

            addListener(YLAuthActivitySpecialInlinedAlsoLambda3(isReverse, this@YLAuthActivity))
        },
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 15000L
            interpolator = AccelerateDecelerateInterpolator()

            val isReverse = AtomicReference<Boolean?>()
            isReverse.set(false)
            addUpdateListener(ImageCrossfadeListener(1, isReverse, this@YLAuthActivity))

            addListener(YLAuthActivitySpecialInlinedAlsoLambda5(isReverse, this@YLAuthActivity))
        }
    )

    /**
     * Kept as fields so setBackground can add them and onDestroy can remove the very same
     * instances; the array index matches imageAnimators.
     */
    private val imageAnimatorListeners = arrayOf (
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                this@YLAuthActivity.imageAnimators[1].start()
            }
        },
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                this@YLAuthActivity.imageAnimators[0].start()
            }
        }
    )

    /**
     * Ramps over one second from BLUR_MIN_SIGMA to BLUR_MAX_SIGMA, reporting each value to
     * BlurSigmaListener.blurIn.
     */
    private val blurStartAnimator = ValueAnimator.ofFloat(GLSupport.BLUR_MIN_SIGMA, GLSupport.BLUR_MAX_SIGMA)
            .apply {
                duration = 1000L
                interpolator = LinearInterpolator()
                addUpdateListener(BlurSigmaListener.blurIn)
            }

    /**
     * The same one-second ramp in reverse, reported to BlurSigmaListener.blurOut.
     */
    private val blurStopAnimator = ValueAnimator.ofFloat(GLSupport.BLUR_MAX_SIGMA, GLSupport.BLUR_MIN_SIGMA)
            .apply {
                duration = 1000L
                interpolator = LinearInterpolator()
                addUpdateListener(BlurSigmaListener.blurOut)
            }

    /**
     * GLSurfaceView calls these on its render thread in the order surface created, surface
     * changed, then one onDrawFrame per frame, so initGL has built the programs and setViewPort
     * has stored the size before draw first runs.
     */
    class Renderer : GLSurfaceView.Renderer {
        companion object {
            private val TAG = Renderer::class.java.simpleName
        }

        override fun onDrawFrame(gl: GL10?) { GLSupport.draw() }

        override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
            Log.d(TAG, "[onSurfaceChanged] gl=$gl, width=$width, height=$height")
            GLSupport.setViewPort(width, height)
        }

        override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
            Log.d(TAG, "[onSurfaceCreated] gl=$gl, config=$config")
            GLSupport.initGL()
        }
    }

    /**
     * Process-wide singleton holding the GL state. Methods that issue GL calls rely on a current
     * context on the calling thread; the Renderer callbacks and queued events run on the render
     * thread that owns it.
     */
    object GLSupport {
        private val TAG = GLSupport::class.java.simpleName
        /**
         * Set by setViewPort; setImage and setVideoSize scale against these, so their results only
         * hold after onSurfaceChanged has run.
         */
        private var viewWidth = 0
        private var viewHeight = 0
        /**
         * Kept so initGL can upload it again into a new context; recycled in release.
         */
        private var bitmap: Bitmap? = null
        /**
         * Public and assigned from outside this object; drawVideo does nothing while it is null.
         */
        var surfaceTexture: SurfaceTexture? = null
        /**
         * Zero until initGL links them. The image program also serves the on-screen video pass,
         * since that pass samples an ordinary 2D texture.
         */
        private var imageProgram: Int = 0
        private var videoProgram: Int = 0
        /**
         * Holds the two entries setImage creates from one bitmap; imageSwitchAnimator writes their
         * alpha from the main thread.
         */
        val imageInfo = mutableListOf<ImageInfo>()
        private val videoInfo = VideoInfo()
        /**
         * Range of the Gaussian sigma driven by the blur animators; the threshold decides whether
         * startBlur or stopBlur may act.
         */
        const val BLUR_MIN_SIGMA = 0.3f
        const val BLUR_MAX_SIGMA = 3.0f
        const val BLUR_THRESHOLD_SIGMA = 1.6f
        /**
         * Read by createGaussianWeights on every draw pass, so a change shows on the next frame.
         */
        var blurSigma = BLUR_MIN_SIGMA
        /**
         * The setter wraps the value into range and forces -1 when the list is empty; with two
         * images, assigning 3 stores 1. draw() skips both image passes at -1.
         */
        var imageInfoIndex = -1
            set(value) { field = if (this.imageInfo.isEmpty()) -1 else value % this.imageInfo.size }

        /**
         * Per-image draw state. resizedWidth and resizedHeight are the bitmap scaled to the view
         * height; vertexWidth is that width in clip-space units, where the view is 2 wide;
         * isHorizontal is true when the scaled width covers the view. Example: a 2000×1000 bitmap
         * on a 1080×1920 view gives 3840×1920, vertexWidth about 7.11, horizontal. frameBufferId
         * and offScreenTextureId form the render target of the first pass.
         */
        data class ImageInfo(val textureId: Int = -1,
                        var offScreenTextureId: Int = -1,
                        var frameBufferId: Int = -1,
                        val width: Int = 0,
                        val height: Int = 0,
                        var isHorizontal: Boolean = true,
                        var resizedWidth: Int = 0,
                        var resizedHeight: Int = 0,
                        var vertexWidth: Float = 0f,
                        var progress: Float = 1f, // 画像の進捗 0 ~ 1.0f
                        var alpha: Float = 0f) // アルファ値

        /**
         * textureId is the external texture from createVideoTextureId; the other fields are filled
         * by setVideoSize and mean the same as in ImageInfo.
         */
        data class VideoInfo(var textureId: Int = -1,
                              var offScreenTextureId: Int = -1,
                              var frameBufferId: Int = -1,
                              var resizedWidth: Int = 0,
                              var resizedHeight: Int = 0)

        /**
         * Compiles three shaders and links two programs sharing one vertex shader, which only
         * shifts each vertex along x by u_MovementX; that shift is how images pan and are centred.
         * Shader objects are deleted right after linking, and GL keeps them alive while attached.
         * A stored bitmap is uploaded again at the end, because a newly created context holds none
         * of the earlier textures.
         */
        fun initGL() {
            // バーテックスシェーダを作成
            val vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, """
                uniform float u_MovementX;
                attribute vec4 a_Position;
                attribute vec2 a_TexCoord;
                varying vec2 v_TexCoord;
                
                void main() {
                    vec4 position = a_Position;
                    position.x = position.x + u_MovementX;
                    gl_Position = position;
                    v_TexCoord = a_TexCoord;
                }
                
            """.trimIndent())
            /**
             * Separable Gaussian pass: one centre tap weighted u_weights[0] and four on each side
             * weighted u_weights[1..4], nine taps along u_BlurDirection. Tap spacing is u_Radius
             * divided by the texture size in pixels; for width 3840 and radius 5 that is about
             * 0.0013 in texture units. The sampled alpha is replaced by u_Alpha, so the crossfade
             * value alone sets opacity.
             */
            val fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, """
                precision mediump float;
                
                uniform sampler2D u_ImageTexture;
                uniform int u_Width;
                uniform int u_Height;
                uniform float u_Alpha;
                uniform int u_Radius;
                uniform vec2 u_BlurDirection;uniform float u_weights[5];
                varying vec2 v_TexCoord;
                
                void main() {
                    float xOffset = 1.0 / (float(u_Width) / float(u_Radius));
                    float yOffset = 1.0 / (float(u_Height) / float(u_Radius));
                
                    vec4 sum = vec4(0.0, 0.0, 0.0, 0.0);
                    sum += texture2D(u_ImageTexture, v_TexCoord) * u_weights[0];
                    for (int i = 1; i < 5; i++) {
                        sum += texture2D(u_ImageTexture, vec2(v_TexCoord.s - float(i) * xOffset * u_BlurDirection.x, v_TexCoord.t - float(i) * yOffset * u_BlurDirection.y)) * u_weights[i];
                        sum += texture2D(u_ImageTexture, vec2(v_TexCoord.s + float(i) * xOffset * u_BlurDirection.x, v_TexCoord.t + float(i) * yOffset * u_BlurDirection.y)) * u_weights[i];
                    }
                    sum.a = u_Alpha;
                
                    gl_FragColor = sum;
                }
                
            """.trimIndent())
            /**
             * Same blur as the image shader, but samplerExternalOES and the OES extension are
             * required to read SurfaceTexture frames.
             */
            val videoFragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, """
                #extension GL_OES_EGL_image_external : require
                
                precision mediump float;
                
                uniform samplerExternalOES u_VideoTexture;
                uniform int u_Width;
                uniform int u_Height;
                uniform float u_Alpha;
                uniform int u_Radius;
                uniform vec2 u_BlurDirection;uniform float u_weights[5];
                varying vec2 v_TexCoord;
                
                void main() {
                    float xOffset = 1.0 / (float(u_Width) / float(u_Radius));
                    float yOffset = 1.0 / (float(u_Height) / float(u_Radius));
                
                    vec4 sum = vec4(0.0, 0.0, 0.0, 0.0);
                    sum += texture2D(u_VideoTexture, v_TexCoord) * u_weights[0];
                    for (int i = 1; i < 5; i++) {
                        sum += texture2D(u_VideoTexture, vec2(v_TexCoord.s - float(i) * xOffset * u_BlurDirection.x, v_TexCoord.t - float(i) * yOffset * u_BlurDirection.y)) * u_weights[i];
                        sum += texture2D(u_VideoTexture, vec2(v_TexCoord.s + float(i) * xOffset * u_BlurDirection.x, v_TexCoord.t + float(i) * yOffset * u_BlurDirection.y)) * u_weights[i];
                    }
                    sum.a = u_Alpha;
                
                    gl_FragColor = sum;
                }
                
            """.trimIndent())
            this.imageProgram = createProgram(vertexShader, fragmentShader)
            this.videoProgram = createProgram(vertexShader, videoFragmentShader)
            GLES20.glDeleteShader(vertexShader)
            GLES20.glDeleteShader(fragmentShader)
            GLES20.glDeleteShader(videoFragmentShader)

            // 画像があれば描画
            if (this.bitmap != null) { setImage(this.bitmap!!) }
        }

        /**
         * Stores the surface size for later scaling and resets the viewport; drawVideo sets its
         * own viewport for each pass, so this one does not persist.
         */
        fun setViewPort(width: Int, height: Int) {
            Log.d(TAG, "[setViewPort] width=$width, height=$height")
            this.viewWidth = width
            this.viewHeight = height
            GLES20.glViewport(0, 0, width, height)
        }

        /**
         * Must run on the render thread with a current context. It replaces the list with two
         * fresh copies, makes the first visible at progress 0, leaves the second at alpha 0 so
         * drawImage skips it, and sets the index only after the list is filled so the setter's
         * modulo sees size 2. Each entry then gets a clip-space quad and an off-screen framebuffer
         * with an empty texture as its colour target.
         */
        fun setImage(bitmap: Bitmap) {
            Log.d(TAG, "[setImage] bitmap=$bitmap");

            // 画像のサイズをセット
            this.bitmap = bitmap
            this.imageInfo.clear()

            // TextureIDリストを追加
            this.imageInfo.addAll(createImageTextureId(bitmap))

            // 現在の画像を設定
            if (!this.imageInfo.isEmpty()) {
                this.imageInfo[0].progress = 0f
                this.imageInfo[0].alpha = 1f
            }
            this.imageInfoIndex = 0

            // 1枚ごとのバーテックスとオフスクリーンを作成
            this.vertexBuffers.clear()
            for (info in this.imageInfo) {
                // サイズを設定
                info.resizedWidth = info.width * this.viewHeight / info.height
                info.resizedHeight = this.viewHeight
                info.isHorizontal = info.resizedWidth >= this.viewWidth
                // The quad starts at the left edge, x = -1, and ends at vertexWidth - 1; for the
                // 7.11 example the right edge sits far off screen at about 6.11, and the movement
                // value in drawImage brings the wanted part into view.
                info.vertexWidth = 2.0f * info.resizedWidth / this.viewWidth
                // ディスプレイに表示させるバーテックスを作成
                this.vertexBuffers.add(createBuffer(floatArrayOf(
                    -1f, 1f, 0f, // left-top
                    -1f, -1f, 0f, // left-bottom
                    info.vertexWidth - 1f, 1f, 0f, // right-top
                    info.vertexWidth - 1f, -1f, 0f // right-bottom
                )))
                Log.d(TAG, "[setImageVertices] info.resizedWidth=${info.resizedWidth}, info.resizedHeight=${info.resizedHeight}")
                // オフスクリーンを作成
                val frameBuffer = IntArray(1)
                val renderBuffer = IntArray(1)
                val textureId = IntArray(1)
                GLES20.glGenFramebuffers(frameBuffer.size, frameBuffer, 0)
                GLES20.glGenRenderbuffers(renderBuffer.size, renderBuffer, 0)
                GLES20.glGenTextures(textureId.size, textureId, 0)
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0])
                GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderBuffer[0])
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId[0])
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
                // A wide image gets a target as large as its scaled size to hold the whole pan; a
                // narrow one is drawn into a view-sized target. Passing null allocates storage
                // without pixel data.
                if (info.isHorizontal) {
                    GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, info.resizedWidth, info.resizedHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null)
                } else {
                    GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, this.viewWidth, this.viewHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null)
                }
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId[0], 0)

                // An incomplete framebuffer is only logged; its ids are still stored and later
                // used by drawImage.
                val result = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER)
                if (result != GLES20.GL_FRAMEBUFFER_COMPLETE) {
                    Log.e(TAG, "フレームバッファが利用できません: result=${result}")
                }
                info.frameBufferId = frameBuffer[0]
                info.offScreenTextureId = textureId[0]
            }

            // 画面の短辺の1/100
            val radius = if (this.viewWidth < this.viewHeight) this.viewWidth / 100 else this.viewHeight / 100
        }

        /**
         * Same scaling as for images, with a zero guard so the division below cannot fail. A
         * 1920×1080 video on a 1080×1920 view gives 1920·1920/1080 = 3413 after integer division,
         * and vertexWidth about 6.32. Each call creates a new framebuffer and texture sized to the
         * result.
         */
        fun setVideoSize(videoWidth: Int, videoHeight: Int) {
            Log.d(TAG, "[setVideo] videoWidth=$videoWidth, videoHeight=$videoHeight")
            if (videoWidth == 0 || videoHeight == 0) { return } // サイズがない場合は処理しない

            // バーテックスを更新
            this.videoInfo.resizedWidth = videoWidth * this.viewHeight / videoHeight
            this.videoInfo.resizedHeight = this.viewHeight
            val vertexWidth = 2.0f * this.videoInfo.resizedWidth / this.viewWidth
            this.videoVertices = createBuffer(floatArrayOf(
                -1f, 1f, 0f, // left-top
                -1f, -1f, 0f, // left-bottom
                vertexWidth - 1f, 1f, 0f, // right-top
                vertexWidth - 1f, -1f, 0f // right-bottom
            ))

            // オフスクリーンを作成
            val frameBuffer = IntArray(1)
            val renderBuffer = IntArray(1)
            val textureId = IntArray(1)
            GLES20.glGenFramebuffers(frameBuffer.size, frameBuffer, 0)
            GLES20.glGenRenderbuffers(renderBuffer.size, renderBuffer, 0)
            GLES20.glGenTextures(textureId.size, textureId, 0)
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0])
            GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderBuffer[0])
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId[0])
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, this.videoInfo.resizedWidth, this.videoInfo.resizedHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null)
            GLES20.glFramebufferTexture2D(
                GLES20.GL_FRAMEBUFFER,
                GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D,
                textureId[0],
                0
            )

            val result = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER)
            if (result != GLES20.GL_FRAMEBUFFER_COMPLETE) {
                Log.e(TAG, "フレームバッファが利用できません: result=${result}");
            }
            this.videoInfo.frameBufferId = frameBuffer[0];
            this.videoInfo.offScreenTextureId = textureId[0];
        }

        /**
         * Resets GLSupport so a later screen starts empty: image framebuffers, textures and
         * programs are deleted, the list cleared, the index set to -1 and the video texture id
         * reset. Recycling and dropping the bitmap also keeps initGL from uploading it again.
         */
        fun release() {
            // 画像を解放
            for (imageInfo in this.imageInfo) {
                GLES20.glDeleteProgram(this.imageProgram)
                GLES20.glDeleteFramebuffers(1, intArrayOf(imageInfo.frameBufferId), 0)
                GLES20.glDeleteTextures(1, intArrayOf(imageInfo.textureId), 0)
                GLES20.glDeleteTextures(1, intArrayOf(imageInfo.offScreenTextureId), 0)
            }
            this.imageProgram = 0
            this.imageInfo.clear()
            this.imageInfoIndex = -1

            // 動画を解放
            GLES20.glDeleteProgram(this.videoProgram)
            this.videoInfo.textureId = -1

            this.bitmap?.recycle()
            this.bitmap = null
        }

        /**
         * Creates one texture name, records it in videoInfo and returns it; drawVideo binds this
         * id as GL_TEXTURE_EXTERNAL_OES in its first pass.
         */
        fun createVideoTextureId(): Int {
            val id = IntArray(1)
            GLES20.glGenTextures(id.size, id, 0)
            this.videoInfo.textureId = id[0]
            return id[0]
        }

        /**
         * Generates two texture names and uploads the same bitmap into each through GLUtils,
         * giving the two entries that the crossfade and the paired animators work with; width and
         * height come from the bitmap.
         */
        private fun createImageTextureId(bitmap: Bitmap): List<ImageInfo> {
            Log.d(TAG, "[createImageTextureId] bitmap=$bitmap")
            val list = mutableListOf<ImageInfo>()
            val ids = IntArray(2)
            GLES20.glGenTextures(ids.size, ids, 0)
            ids.forEach {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, it)
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
                list.add(ImageInfo(textureId = it, width = bitmap.width, height = bitmap.height))
            }
            return list
        }

        /**
         * Returns the shader handle, or 0 after logging the info log when the queried value equals
         * GL_INVALID_VALUE or GL_INVALID_OPERATION.
         */
        private fun compileShader(type: Int, source: String): Int {
            Log.d(TAG, "[compileShader] type=${type}, source=${source}")
            val shader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            val result = IntArray(1)
            GLES20.glGetShaderiv(shader, GLES20.GL_SHADER_SOURCE_LENGTH, result, 0)
            if (result[0] == GLES20.GL_INVALID_VALUE || result[0] == GLES20.GL_INVALID_OPERATION) {
                Log.e(TAG, "[compileShader] shader info log=${GLES20.glGetShaderInfoLog(shader)}")
                return 0
            }
            return shader
        }

        /**
         * Attaches both shaders and links; returns 0 after logging the info log when the link
         * status value equals one of the two error constants, otherwise the program handle.
         */
        private fun createProgram(vertexShader: Int, fragmentShader: Int): Int {
            Log.d(TAG, "[createProgram] vertexShader=$vertexShader, fragmentShader=$fragmentShader")
            val program = GLES20.glCreateProgram()
            GLES20.glAttachShader(program, vertexShader)
            GLES20.glAttachShader(program, fragmentShader)
            GLES20.glLinkProgram(program)
            val result = IntArray(1)
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, result, 0)
            if (result[0] == GLES20.GL_INVALID_VALUE || result[0] == GLES20.GL_INVALID_OPERATION) {
                Log.e(TAG, "[createProgram] program info log=${GLES20.glGetProgramInfoLog(program)}")
                return 0
            }
            return program
        }

        /**
         * Samples the normal density at offsets 0 to 4 for the current blurSigma. Offsets 1 to 4
         * count twice in the sum because the shader applies them on both sides, so after dividing,
         * the nine taps add up to 1. At sigma 0.3 the centre weight ends near 0.99, almost no
         * blur; at 3.0 it is about 0.15 and the side weights fall from about 0.145 to 0.063.
         */
        private fun createGaussianWeights(): FloatArray {
            val weights = FloatArray(5)
            var sum = 0f
            for (i in 0 until 5) {
                // 6.283184f は 2π の近似値
                weights[i] = (Math.exp((-i * i / (2.0f * blurSigma * blurSigma)).toDouble()).toFloat()
                        / Math.sqrt((6.283184f * blurSigma * blurSigma).toDouble()).toFloat())
                if (i == 0) {
                    sum += weights[i]
                } else {
                    sum += 2 * weights[i]
                }
            }
            for (i in weights.indices) {
                weights[i] /= sum
            }
            return weights
        }

        /**
         * Replaced on every draw pass with freshly computed weights.
         */
        private var gaussianWeightsBuffer = createBuffer(floatArrayOf())
        /**
         * Starts with one empty placeholder; setImage refills it in step with imageInfo.
         */
        private var vertexBuffers = mutableListOf(createBuffer(floatArrayOf()))
        /**
         * Same corners as texCoords with t reversed. The off-screen pass maps the top vertex to t
         * = 1 and this one maps it to t = 0, so the two vertical flips cancel and a bitmap whose
         * first row sits at t = 0 ends up the right way up.
         */
        private val flippedTexCoords =  createBuffer(floatArrayOf(
            0f, 0f,
            0f, 1f,
            1f, 0f,
            1f, 1f
        ))
        /**
         * Empty until setVideoSize builds the video quad; drawVideo returns before using it while
         * the video size is zero.
         */
        private var videoVertices = createBuffer(floatArrayOf())
        /**
         * Full-view quad, used for the off-screen video pass and for the on-screen pass of narrow
         * images.
         */
        private val quadVertices = createBuffer(floatArrayOf(
            -1f, 1f, 0f, // left-top
            -1f, -1f, 0f, // left-bottom
            1f, 1f, 0f, // right-top
            1f, -1f, 0f  // right-bottom
        ))
        private val texCoords = createBuffer(floatArrayOf(
            0f, 1f,
            0f, 0f,
            1f, 1f,
            1f, 0f
        ))

        /**
         * GL reads vertex data from a direct buffer in native byte order; each float takes 4
         * bytes, and position is reset to 0 after put so reads start at the first value. An empty
         * array yields an empty buffer.
         */
        private fun createBuffer(array: FloatArray): FloatBuffer {
            Log.d(TAG, "[createBuffer] array=${array}")
            return ByteBuffer.allocateDirect(array.size * 4)
                    .order(ByteOrder.nativeOrder())
                    .asFloatBuffer()
                    .put(array)
                    .apply { position(0) }
        }

        /**
         * Clears to opaque black and enables standard alpha blending. The previous image is drawn
         * before the current one so the incoming image lies on top during a crossfade, and the
         * video comes last, above both. With index 0 of two images, the previous index is (2 + 0 -
         * 1) % 2 = 1.
         */
        fun draw() {
            // 画面をクリアする
            GLES20.glClearColor(0f, 0f, 0f, 1f)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

            // ブレンドを有効化
            GLES20.glEnable(GLES20.GL_BLEND)
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)

            // 1枚前の画像のオフスクリーンレンダリングを行う
            if (this.imageInfoIndex != -1) {
                drawImage((this.imageInfo.size + this.imageInfoIndex - 1) % this.imageInfo.size,
                        true)
                // 1枚前の画像のディスプレイレンダリング
                drawImage((this.imageInfo.size + this.imageInfoIndex - 1) % this.imageInfo.size,
                        false)
                // 現在の画像のオフスクリーンレンダリングを行う
                drawImage(this.imageInfoIndex,
                        true)
                // 現在の画像のディスプレイレンダリング
                drawImage(this.imageInfoIndex,
                        false)
            }
            // 現在の動画のオフスクリーンレンダリングを行う
            drawVideo(true)
            // 現在の動画のディスプレイレンダリング
            drawVideo(false)

            // ブレンドを無効化
            GLES20.glDisable(GLES20.GL_BLEND)
        }

        /**
         * The first pass binds this image's framebuffer, samples the source bitmap texture and
         * blurs along x, shifted by the movement value; the second binds the default framebuffer,
         * samples the off-screen result and blurs along y without movement. Hidden images, at
         * alpha 0, skip both passes.
         */
        private fun drawImage(index: Int, toOffScreen: Boolean) {

            val imageInfo = this.imageInfo[index]
            if (imageInfo.alpha == 0f) { return }
            GLES20.glUseProgram(this.imageProgram)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glCullFace(GLES20.GL_BACK)

            // Recomputed on each call so blurSigma changes show on the next frame.
            this.gaussianWeightsBuffer = createBuffer(createGaussianWeights())

            val directionBuffer = if (toOffScreen) {
                // フレームバッファをバインド
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, imageInfo.frameBufferId)
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, imageInfo.textureId)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
                createBuffer(floatArrayOf(1f, 0f))
            } else {
                // フレームバッファのバインドを退避
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, imageInfo.offScreenTextureId)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
                createBuffer(floatArrayOf(0f, 1f))
            }

            val uMovementXLoc = GLES20.glGetUniformLocation(this.imageProgram, "u_MovementX")
            val uWidthLoc = GLES20.glGetUniformLocation(this.imageProgram, "u_Width")
            val uHeightLoc = GLES20.glGetUniformLocation(this.imageProgram, "u_Height")
            val uAlphaLoc = GLES20.glGetUniformLocation(this.imageProgram, "u_Alpha")
            val uRadiusLoc = GLES20.glGetUniformLocation(this.imageProgram, "u_Radius")
            val blurDirectionLoc = GLES20.glGetUniformLocation(this.imageProgram, "u_BlurDirection")
            val weightsLoc = GLES20.glGetUniformLocation(this.imageProgram, "u_weights");

            val aPositionLoc = GLES20.glGetAttribLocation(this.imageProgram, "a_Position")
            val aTextureLoc = GLES20.glGetAttribLocation(this.imageProgram, "a_TexCoord")
            GLES20.glEnableVertexAttribArray(aPositionLoc)
            GLES20.glEnableVertexAttribArray(aTextureLoc)

            // 移動係数の計算
            val movementCoefficient = if (imageInfo.vertexWidth < 2f) {
                (2f - imageInfo.vertexWidth) / 2f
            } else {
                -(imageInfo.vertexWidth - 2f) * imageInfo.progress
            }

            // Movement: an image narrower than the view, vertexWidth < 2, moves right by half the
            // gap to centre it; 1.78 gives 0.11, so the quad spans -0.89 to 0.89. A wider one
            // moves left by (vertexWidth - 2) × progress: progress 0 shows its left edge, progress
            // 1 its right edge, and 7.11 at 0.5 moves by about -2.56.
            if (toOffScreen) { // オフライントレンダリング
                // 移動係数を設定
                GLES20.glUniform1f(uMovementXLoc, movementCoefficient)
                // テクスチャコーディネートを設定
                GLES20.glVertexAttribPointer(aTextureLoc, 2, GLES20.GL_FLOAT, false, 0, texCoords)
                // バーテックスシェーダのpositionをセット
                GLES20.glVertexAttribPointer(aPositionLoc, 3, GLES20.GL_FLOAT, false, 0, this.vertexBuffers[index])
            } else { // オンライントレンダリング
                // 移動係数を固定
                GLES20.glUniform1f(uMovementXLoc, 0f)
                // テクスチャコーディネート
                GLES20.glVertexAttribPointer(aTextureLoc, 2, GLES20.GL_FLOAT, false, 0, flippedTexCoords)
                // バーテックスシェーダのpositionをセット
                if (imageInfo.isHorizontal) {
                    // A horizontal image keeps its wide quad on screen; a narrow one fills the
                    // view with quadVertices, because its target texture is view-sized.
                    GLES20.glVertexAttribPointer(aPositionLoc, 3, GLES20.GL_FLOAT, false, 0,
                            this.vertexBuffers[index])
                } else {
                    GLES20.glVertexAttribPointer(aPositionLoc, 3, GLES20.GL_FLOAT, false, 0,
                            this.quadVertices)
                }
            }

            // The shader receives the scaled image size, so tap spacing follows that size; the
            // radius is fixed at 5.
            GLES20.glUniform1i(uWidthLoc, imageInfo.resizedWidth)
            GLES20.glUniform1i(uHeightLoc, imageInfo.resizedHeight)
            GLES20.glUniform1f(uAlphaLoc, imageInfo.alpha)
            GLES20.glUniform1i(uRadiusLoc, 5)
            GLES20.glUniform2fv(blurDirectionLoc, 1, directionBuffer)
            GLES20.glUniform1fv(weightsLoc, 5, this.gaussianWeightsBuffer)

            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

            // 使い終わったバッファを無効化
            GLES20.glDisableVertexAttribArray(aPositionLoc)
            GLES20.glDisableVertexAttribArray(aTextureLoc)
        }

        /**
         * Does nothing until a SurfaceTexture exists and setVideoSize has given a size. First
         * pass: video program, external texture, newest frame latched by updateTexImage, x blur
         * into the video framebuffer with a viewport of the scaled size. Second pass: image
         * program sampling that framebuffer's texture, y blur, video quad, default framebuffer and
         * view-sized viewport. Alpha is fixed at 1, so the video is opaque.
         */
        private fun drawVideo(toOffScreen: Boolean) {
            // SurfaceTextureがない場合と大きさがない場合は処理の必要がない
            val surfaceTexture = this.surfaceTexture ?: return
            if (this.videoInfo.resizedWidth == 0 || this.videoInfo.resizedHeight == 0) { return }

            val frameBufferId: Int
            val viewWidth: Int
            val viewHeight: Int
            val program: Int
            val textureType: Int
            val textureId: Int
            val movementCoefcient: Float
            val directionBuffer: FloatBuffer
            val textureName: String
            val textureCoord: FloatBuffer
            val vertexBuffers: FloatBuffer
            if (toOffScreen) { // オフライントレンダリング
                frameBufferId = this.videoInfo.frameBufferId
                viewWidth = this.videoInfo.resizedWidth
                viewHeight = this.videoInfo.resizedHeight
                program = this.videoProgram
                textureType = GLES11Ext.GL_TEXTURE_EXTERNAL_OES
                textureId = this.videoInfo.textureId
                movementCoefcient = 0f
                directionBuffer = createBuffer(floatArrayOf(1f, 0f))
                textureCoord = this.texCoords
                vertexBuffers = this.quadVertices
                textureName = "u_VideoTexture"
            } else { // オンライントレンダリング
                frameBufferId = 0
                viewWidth = this.viewWidth
                viewHeight = this.viewHeight
                program = this.imageProgram
                textureType = GLES20.GL_TEXTURE_2D
                textureId = this.videoInfo.offScreenTextureId
                // Centres the wide quad: it spans -1 to 2r - 1, where r is resizedWidth /
                // viewWidth, and shifting by 1 - r moves it to -r to r. For 3413 on 1080, r is
                // about 3.16 and the shift about -2.16.
                movementCoefcient = -(this.videoInfo.resizedWidth.toFloat() / this.viewWidth - 1f)
                directionBuffer = createBuffer(floatArrayOf(0f, 1f))
                textureCoord = this.flippedTexCoords
                vertexBuffers = this.videoVertices
                textureName = "u_ImageTexture"
            }
            // フレームバッファをバインド
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId)
            GLES20.glViewport(0, 0, viewWidth, viewHeight)
            // シェーダの利用設定
            GLES20.glUseProgram(program)
            // Unit 1 matches the sampler value set further down, for both passes.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
            GLES20.glBindTexture(textureType, textureId)
            // SurfaceTextureをアップデート
            surfaceTexture.updateTexImage()
            // 裏面をカリング
            GLES20.glCullFace(GLES20.GL_BACK)

            this.gaussianWeightsBuffer = createBuffer(this.createGaussianWeights())

            val uMovementXLoc = GLES20.glGetUniformLocation(program, "u_MovementX")
            val uTextureLoc = GLES20.glGetUniformLocation(program, textureName)
            val uWidthLoc = GLES20.glGetUniformLocation(program, "u_Width")
            val uHeightLoc = GLES20.glGetUniformLocation(program, "u_Height")
            val uAlphaLoc = GLES20.glGetUniformLocation(program, "u_Alpha")
            val uRadiusLoc = GLES20.glGetUniformLocation(program, "u_Radius")
            val blurDirectionLoc = GLES20.glGetUniformLocation(program, "u_BlurDirection")
            val weightsLoc = GLES20.glGetUniformLocation(program, "u_weights");

            val aPositionLoc = GLES20.glGetAttribLocation(program, "a_Position")
            val aTextureLoc = GLES20.glGetAttribLocation(program, "a_TexCoord")
            GLES20.glEnableVertexAttribArray(aPositionLoc)
            GLES20.glEnableVertexAttribArray(aTextureLoc)
            GLES20.glUniform1f(uMovementXLoc, movementCoefcient)
            GLES20.glUniform1i(uTextureLoc, 1)
            GLES20.glUniform1i(uWidthLoc, this.videoInfo.resizedWidth)
            GLES20.glUniform1i(uHeightLoc, this.videoInfo.resizedHeight)
            GLES20.glUniform1f(uAlphaLoc, 1.0f);
            GLES20.glUniform1i(uRadiusLoc, 5);
            GLES20.glUniform2fv(blurDirectionLoc, 1, directionBuffer)
            GLES20.glUniform1fv(weightsLoc, 5, this.gaussianWeightsBuffer);

            GLES20.glVertexAttribPointer(aTextureLoc, 2, GLES20.GL_FLOAT, false, 0, textureCoord)
            GLES20.glVertexAttribPointer(aPositionLoc, 3, GLES20.GL_FLOAT, false, 0,
                vertexBuffers)

            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

            GLES20.glDisableVertexAttribArray(aPositionLoc)
            GLES20.glDisableVertexAttribArray(aTextureLoc)
        }
    }
}
