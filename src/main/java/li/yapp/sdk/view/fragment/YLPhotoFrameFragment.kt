/*
 * Runs a photo-frame camera screen: it shows a live camera preview with a horizontal list of
 * frames, captures or imports a picture into a trimming view, and renders the framed result to a
 * JPEG to save and share. The fragment acts as the callback for both the view model and the
 * YLCamera2 helper, and the camera state it shares with them (camera IDs, preview size, sensor
 * orientation, image reader, background handler) is filled in by setUpCamera. onResume starts the
 * background thread and opens the camera, either at once or through the texture listener, and
 * onPause tears it all down. openCamera must choose a camera ID before configureTransform runs,
 * because that step reads previewSize.
 */
package li.yapp.sdk.view.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import androidx.lifecycle.ViewModelProviders
import android.util.Log
import android.util.Size
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Collections

import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.databinding.CellPhotoFrameBinding
import li.yapp.sdk.databinding.FragmentPhotoFrameBinding
import li.yapp.sdk.helper.YLPermissionHelper
import li.yapp.sdk.model.YLAnalytics
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.data.YLPhotoFrameCell
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.repository.fragment.YLPhotoFrameRemoteDataSource
import li.yapp.sdk.repository.fragment.YLPhotoFrameRepository
import li.yapp.sdk.support.YLCamera2
import li.yapp.sdk.usecase.fragment.YLPhotoFrameUseCase
import li.yapp.sdk.util.YLFileUtil
import li.yapp.sdk.util.YLSnackbarUtil
import li.yapp.sdk.view.dialog.YLMessageDialog
import li.yapp.sdk.view.helper.YLFragmentNavigator
import li.yapp.sdk.viewmodel.fragment.YLPhotoFrameViewModel

class YLPhotoFrameFragment: Fragment(),
    YLPhotoFrameViewModel.CallBack,
    YLCamera2.CallBack {

    companion object {
        //region Constants
        private val TAG = YLPhotoFrameViewModel::class.java.simpleName
        /**
         * Request code for the image picker; onActivityResult only acts on a result that carries
         * this code and RESULT_OK.
         */
        const val FLAG_RESULT_SELECT_IMAGE = 10000
        //endregion

        //region Public Methods
        fun newInstance(requestUrl :String) = YLPhotoFrameFragment().apply {
            // The request URL is stored under the same key that onActivityCreated reads back into
            // the view model.
            arguments = Bundle().apply {
                putString("BUNDLE_REQUEST_URL", requestUrl)
            }
        }
        //endregion
    }

    // Camera
    internal val camera = YLCamera2(this)
    /**
     * An empty string means no camera has been chosen yet; openCamera uses that to decide between
     * a full scan of every camera and reopening this one.
     */
    internal var cameraId   = ""
    /**
     * Holds the first front-facing camera ID that setUpCamera finds; it stays empty on devices
     * that have none, and changeCamera relies on that.
     */
    private var frontCameraId = ""
    internal var backCameraId  = ""
    /**
     * Starts as the full display size and may be shrunk in onActivityCreated; setUpCamera uses it
     * to cap the preview size.
     */
    private val displaySize = Point()

    // Permissions
    private val cameraPermissions = listOf(YLPermissionHelper.Permission.CAMERA)
    private val storagePermissions = listOf(YLPermissionHelper.Permission.WRITE_EXTERNAL_STORAGE)

    internal lateinit var binding: FragmentPhotoFrameBinding

    // RecyclerViewのAdapterを定義する
    internal val adapter: YLPhotoFrameAdapter by lazy {
        YLPhotoFrameAdapter()
    }

    // カメラ用の変数
    private var backgroundThread: HandlerThread? = null
    /**
     * Exists only between onResume and onPause, and is used for camera callbacks and
     * image-available events.
     */
    internal var backgroundHandler: Handler? = null
    private var imageReader: ImageReader? = null
    internal var sensorOrientation = 0
    /**
     * Assigned only in setUpCamera; configureTransform, getPreviewSize and
     * createdCameraPreviewSession must not run before a camera has been set up.
     */
    internal lateinit var previewSize: Size
    /**
     * Both listeners are built once in onCreate and attached later: the texture listener in
     * onResume and the image listener in setUpCamera.
     */
    private var textureListener: TextureView.SurfaceTextureListener? = null
    private var imageAvailableListener: ImageReader.OnImageAvailableListener? = null
    private var autoFocusSupported: Boolean = false
    private var itemMargin = 0
    private var itemSize = 0

    /**
     * Built on first access from the attached activity, which gives a null result without an
     * activity, so every caller goes through ?.
     */
    val viewModel by lazy {
        activity?.let {
            ViewModelProviders.of(
                this,
                YLPhotoFrameViewModel.Factory(
                    it.application,
                    YLFragmentNavigator(this),
                    YLPhotoFrameUseCase(
                        YLPhotoFrameRepository(
                            YLPhotoFrameRemoteDataSource(
                                YLRetrofitModule.provideYLService(it.application)
                            )
                        )
                    )
                )
            ).get(YLPhotoFrameViewModel::class.java)
        }
    }

    //region Override Methods of Fragment
    /**
     * Fragmentが生成された時に呼び出されるメソッド
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for the camera permission up front; the answer comes back through
        // onRequestPermissionsResult, where a denial ends the activity.
        if (context?.let { YLPermissionHelper.hasPermissions(it, cameraPermissions) } != true) {
            YLPermissionHelper.requestPermissions(this, cameraPermissions, true)
        }
        // The camera callbacks are created before the listeners that wrap this fragment, so both
        // are ready before onResume can open the camera.
        camera.createCallBack()
        textureListener = YLPhotoFrameFragmentCreateCallBackClosure(this)
        imageAvailableListener = YLPhotoFrameFragmentCreateCallBackClosure2(this)
    }

    /**
     * Activityの生成完了後に呼び出されるメソッド
     * Viewの初期設定を行う
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this

        // RecyclerViewの設定
        binding.frameList.adapter = adapter
        binding.frameList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        itemSize = resources.getDimension(R.dimen.photo_frame_list_cell_image_size).toInt()
        itemMargin = resources.getDimension(R.dimen.photo_frame_list_cell_margin).toInt()
        binding.frameList.addItemDecoration(SpaceItemDecoration(itemMargin))
        // Registers this fragment as the view model callback and mirrors each new cells list into
        // the adapter by clearing it and refilling it.
        viewModel?.also { viewModel ->
            viewModel.callBack = this
            arguments?.also {
                viewModel.requestUrl = it.getString("BUNDLE_REQUEST_URL")
            }
            viewModel.cells.observe(this, Observer { cells ->
                cells?.also {
                    // 一旦リストをクリアして、新しく追加する
                    adapter.cells.clear()
                    adapter.cells.addAll(it)
                    adapter.notifyDataSetChanged()
                }
            })
        }
        binding.viewModel = viewModel

        binding.root.isFocusableInTouchMode = true
        // Consumes only the key-up of Back, which it forwards to the view model; every other
        // event, including the Back key-down, returns false so it passes on.
        binding.root.setOnKeyListener { _, keyCode, event ->
            var retValue = true
            if (event.action == KeyEvent.ACTION_UP) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        viewModel?.onKey()
                    }
                    else -> retValue = false
                }
            } else {
                retValue = false
            }

            retValue
        }

        activity?.let {
            val windowManager = it.windowManager
            windowManager.defaultDisplay.getSize(displaySize)
            val height = displaySize.y
            val density = YLApplication.getDensity(it)
            val width = displaySize.x
            val heightDp = height / density
            val widthDp = width / density
            // レイアウトを調整
            if (232 >= heightDp - widthDp) {
                val newWidth = width - (density * 32).toInt()
                displaySize.set(newWidth, (newWidth / width.toFloat() * height).toInt())
                viewModel?.previewIconLeftMargin?.setValue(resources.getDimension(R.dimen.photo_frame_preview_icon_margin_inner))
            }
            binding.cameraPreview.displaySize = displaySize
            binding.overlayImage.apply {
                val params = layoutParams
                val actionBarHeight = this@YLPhotoFrameFragment.resources.getDimension(R.dimen.photo_frame_action_bar_height).toInt()
                // The overlay fills what is left below a square area as wide as the preview: the
                // unshrunk screen height minus the preview width minus the action bar height.
                params.height = height - displaySize.x - actionBarHeight
                layoutParams = params
            }
            binding.trimmingPreview.thresholdMovement = displaySize.x / 2
        }
    }

    /**
     * Viewの生成メソッド
     */
    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentPhotoFrameBinding>(
            inflater, R.layout.fragment_photo_frame, container, false)
        return binding.root
    }

    /**
     * Teardown runs in reverse of onResume. The background thread is joined before its references
     * are cleared, and an interrupt is reported as an init error, which closes the activity.
     */
    override fun onPause() {
        camera.releaseShutterSound()
        camera.closeCamera()
        imageReader?.close()
        imageReader = null
        backgroundThread?.quitSafely()
        try {
            backgroundThread?.join()
            backgroundThread = null
            backgroundHandler = null
        } catch (e: InterruptedException) {
            catchExceptionInitCamera(e)
        }

        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val REQUEST_PERMISSIONS = 10
        // Only request code 10 is handled here and every other code goes to super. When the camera
        // and storage permissions are both in one result, the camera branch wins.
        if (requestCode == REQUEST_PERMISSIONS) {

            // カメラのパーミッションが許可されていない場合、アプリを閉じる
            if (permissions.any { it == YLPermissionHelper.Permission.CAMERA.value }) {
                if (!YLPermissionHelper.isGranted(grantResults)) {
                    YLPermissionHelper.showMessageDialog(
                        this,
                        null,
                        getString(R.string.photo_frame_message_not_found_camera_permission),
                        View.OnClickListener { activity?.finish() })
                }
                return
            } else if (permissions.any { it == YLPermissionHelper.Permission.WRITE_EXTERNAL_STORAGE.value }) {
                if (!YLPermissionHelper.isGranted(grantResults)) {
                    YLPermissionHelper.showMessageDialog(
                        this,
                        null,
                        getString(R.string.common_message_not_found_storage_permission)
                    )
                    return
                } else {
                    // Storage was granted after saveAndShare stopped to ask for it, so the view
                    // model is asked to run the save-and-share flow again.
                    viewModel?.also {
                        // パーミッションを許可したら保存処理を行う
                        it.callBackSaveAndShare()
                    }
                    return
                }
            }
            return
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        camera.loadShutterSound()
        viewModel?.reloadData()

        // The thread and handler must exist before openCamera, because both the camera's state
        // callback and the image reader post to backgroundHandler.
        backgroundThread = HandlerThread("CameraBackground").also { it.start() }
        backgroundHandler = Handler(backgroundThread?.looper)

        // カメラの開始
        binding.cameraPreview.also {
            // When the texture is not ready yet, opening the camera is left to textureListener.
            if (it.isAvailable) {
                openCamera(it.width, it.height)
            } else {
                it.surfaceTextureListener = textureListener
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FLAG_RESULT_SELECT_IMAGE && resultCode == Activity.RESULT_OK) {
            data?.data?.also { uri ->
                "[onActivityResult][FLAG_RESULT_SELECT_IMAGE] uri=${data.data}"
                context?.also { context ->
                    // 画像を取得して回転を補正
                    val bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                    val inputStream = context.contentResolver.openInputStream(uri)
                    val exif = ExifInterface(BufferedInputStream(inputStream))
                    val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                    // Only the rotation is taken from EXIF and the flip of the mirrored variants
                    // is ignored. A 4000x3000 image tagged ROTATE_90 becomes a 3000x4000 bitmap.
                    val rotation = when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSVERSE      -> 90
                        ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL  -> 180
                        ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSPOSE      -> 270
                        else -> {
                            0
                        }
                    }
                    val rotateBitmap = Matrix().run {
                        val width = bitmap.width
                        val height = bitmap.height
                        postRotate(rotation.toFloat())
                        Bitmap.createBitmap(bitmap, 0, 0, width, height, this, true)
                    }

                    // TrimmingImageViewにセットする
                    binding.apply {
                        val containerPicture = picturePreview
                        trimmingPreview.also { image ->
                            val rotateWidth = rotateBitmap.width
                            val rotateHeight = rotateBitmap.height
                            image.layoutParams = image.layoutParams.apply {
                                width = rotateWidth
                                height = rotateHeight
                            }
                            image.setImageBitmap(rotateBitmap)

                            // TrimmingImageViewのサイズ調整
                            val isVertical = rotateHeight > rotateWidth
                            val containerWidth = containerPicture.width
                            val containerHeight = containerPicture.height
                            val targetSize = if (isVertical) containerWidth else containerHeight
                            val imageSize = if (isVertical) rotateWidth else rotateHeight
                            if (targetSize != imageSize) {
                                val ratio = targetSize / imageSize.toFloat()
                                image.setSize((rotateWidth * ratio).toInt(), (rotateHeight * ratio).toInt())
                            }

                            // 画像を中央に移動させる
                            if (isVertical) {
                                image.moveVerticalCenter(containerHeight)
                            } else {
                                image.moveHorizontalCenter(containerWidth)
                            }

                            // Switches the view model out of camera mode to show the imported
                            // picture.
                            this@YLPhotoFrameFragment.viewModel?.changeMode(false)
                        }
                    }
                }
                // Any non-null URI ends here; the error dialog is shown only when the result
                // carries no URI.
                return
            }

            showErrorDialog(R.string.common_message_get_image_error, RuntimeException("画像の取得に失敗しました"))
        }
    }
    //endregion

    //region Callback Method of YLPhotoFrameViewModel
    override fun saveAndShare(message: String, analytics: YLAnalyticsEvent) {
        // パーミッションが付与されているかどうかを確認する
        if (context?.let { context: Context -> YLPermissionHelper.hasPermissions(context, storagePermissions) } != true) {
            // Save stops until the permission result arrives; onRequestPermissionsResult then
            // restarts it through the view model's callBackSaveAndShare.
            YLPermissionHelper.requestPermissions(this, storagePermissions, true)
            return
        }

        try {
            saveFramedPicture()?.also {
                if (it.exists()) shareFile(it, message)
            }
            // The share event is sent even when saveFramedPicture returns null. Any exception from
            // rendering, writing or sharing shows an error dialog but keeps the screen open.
            activity?.also {
                YLAnalytics.sendEventForPhotoFrameShare(it, analytics.category, analytics.label)
            }
        } catch (e: Exception) {
            showErrorDialog(R.string.common_message_save_image_error, e)
        }
    }

    override fun takePicture(analytics: YLAnalyticsEvent) {
        activity?.also {
            YLAnalytics.sendEventForPhotoFrameTakePicture(it, analytics.category, analytics.label)
        }

        // autoFocusSupported reflects the last camera passed to setUpCamera. With autofocus,
        // capture goes through a focus lock first; otherwise the still is taken directly.
        if (autoFocusSupported) {
            camera.lockFocus()
        } else {
            camera.captureStillPicture()
        }
    }

    override fun sendEventLibrary(analytics: YLAnalyticsEvent) {
        activity?.also {
            YLAnalytics.sendEventForPhotoFrameLibrary(it, analytics.category, analytics.label)
        }
    }

    override fun sendScreen(screenName: String) {
        activity?.also {
            YLAnalytics.sendScreenTrackingForPhotoFrame(it, screenName)
        }
    }

    override fun changeCamera() {
        // カメラの切り替え
        cameraId = if (cameraId == backCameraId) frontCameraId else backCameraId
        binding.cameraPreview.also {
            openCamera(it.width, it.height)
        }
    }

    override fun getBackgroundHandler() = backgroundHandler

    override fun getPreviewSize() = previewSize

    override fun getSensorOrientation() = sensorOrientation

    /**
     * Returns the display rotation, or ROTATION_0 when the fragment is detached.
     */
    override fun getRotation(): Int {
        activity?.also {
            val windowManager = it.windowManager
            val rotation = windowManager.defaultDisplay.rotation
            return rotation
        }
        return Surface.ROTATION_0
    }

    override fun getTexture(): SurfaceTexture {
        return binding.cameraPreview.surfaceTexture
    }

    override fun getSurface(): Surface? {
        // Null while the image reader is closed, that is, after closeCamera or onPause.
        return imageReader?.surface
    }

    override fun rotatePicture() {
        // Each call adds another 270 degrees to the trimming view's angle.
        binding.trimmingPreview.addRotateAngle(270f)
    }

    /**
     * Scrolls at most one way per call so that a whole item with both margins is visible. With
     * margin 8 and size 64 the padded item is 80 px: left=50 scrolls by -30, and otherwise
     * right=1000 in a 1040-wide list scrolls by 40.
     */
    override fun scrollList(left: Int, right: Int) {
        val recyclerView = binding.frameList
        val recyclerViewWidth = recyclerView.width
        val itemWithMargin = (itemMargin + itemSize + itemMargin)
        // 最初のアイテムまで横スクロール
        val scrollXPx = left - itemWithMargin
        if (scrollXPx < 0) {
            activity?.runOnUiThread(YLPhotoFrameFragmentSmoothScrollByClosure(recyclerView, scrollXPx))
            return
        }

        // 最後のアイテムまで横スクロール
        val diff = right + itemWithMargin - recyclerViewWidth
        if (diff > 0) {
            activity?.runOnUiThread(YLPhotoFrameFragmentSmoothScrollByClosure(recyclerView, diff))
        }
    }

    override fun createdCameraPreviewSession() {
        // Camera callbacks arrive on the background thread, so the view change is posted to the UI
        // thread. In portrait the preview width and height are passed swapped.
        activity?.runOnUiThread {
            // プレビューサイズ調整
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.cameraPreview.setAspectRatio(previewSize.width, previewSize.height)
            }else {
                binding.cameraPreview.setAspectRatio(previewSize.height, previewSize.width)
            }
        }
    }

    override fun catchExceptionInitCamera(exception: Exception) {
        // Camera setup errors are fatal: the dialog's OK button finishes the activity. Capture
        // errors below only show a dialog.
        showErrorDialog(R.string.common_message_camera_setting_error, exception, true)
    }

    override fun catchExceptionTakePicture(exception: Exception) {
        showErrorDialog(R.string.common_message_take_picture_error, exception)
    }

    /**
     * Only opening resets the trimming view's position; false does nothing here.
     */
    override fun changeMode(isOpen: Boolean) {
        if (isOpen) {
            binding.trimmingPreview.resetPosition()
        }
    }

    override fun showErrorSnackbar() {
        view?.also {
            YLSnackbarUtil.createRequestErrorSnackbar(it, View.OnClickListener {
                // リトライボタンが押されたときは、上位のVMにリロードして欲しいことを依頼
                reloadData()
            }).show()
        }
    }

    //region Private Methods
    internal fun reloadData() {
        viewModel?.reloadData()
    }

    internal fun openCamera(width: Int, height: Int) {
        // Posts to a Handler created on the calling thread (the main thread from onResume or
        // changeCamera), so the setup runs on a later loop pass. A detached fragment or a missing
        // camera permission makes it do nothing.
        Handler().post {
            val context = this.context ?: return@post

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
                // カメラの使用許可がない場合起動しない
                return@post
            }

            viewModel?.let { it.frameVisibility?.setValue(View.VISIBLE) }

            // A first open scans every camera. Later opens close the current camera and rebuild
            // the outputs for the chosen ID, which also recreates the image reader.
            if (cameraId.isEmpty()) {
                // カメラIDがまだ決定していない場合
                setUpCameraOutputs(width, height)
            } else {
                // カメラIDが決定している場合
                closeCamera()
                setUpCamera(width, height, cameraId)
            }
            // カメラがない場合起動しない
            if (cameraId.isEmpty()) return@post

            configureTransform(width, height)

            // カメラを起動
            try {
                // When camera.isLocked() returns false, a timeout init error is reported and the
                // activity is closed. Otherwise the camera is opened with the helper's state
                // callback on the background handler.
                if (!camera.isLocked()) {
                    catchExceptionInitCamera(RuntimeException("カメラの準備がタイムアウトしました"))
                } else {
                    val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                    camera.stateCallback?.also {
                        cameraManager.openCamera(cameraId, it, backgroundHandler)
                    }
                }
            } catch (e: CameraAccessException) {
                catchExceptionInitCamera(e)
            } catch (e: InterruptedException) {
                catchExceptionInitCamera(e)
            }
        }
    }

    /**
     * Unlike onPause, this keeps the shutter sound and the background thread, so the camera can be
     * reopened right away.
     */
    internal fun closeCamera() {
        camera.closeCamera()
        imageReader?.close()
        imageReader = null
    }

    /**
     * Each camera passes through setUpCamera, which records the first front and first back IDs but
     * overwrites the shared state every time. Running the back camera again makes that state
     * describe it. Front support is reported only when a back camera exists; otherwise cameraId
     * stays on the last camera scanned.
     */
    internal fun setUpCameraOutputs(width: Int, height: Int) {
        activity?.run {
            val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
            for (id in cameraManager.cameraIdList ){
                setUpCamera(width, height, id)
            }

            // 外カメラがあれば外カメラをセット
            if (backCameraId.isNotEmpty()) {
                setUpCamera(width, height, backCameraId)
                viewModel?.updateFrontCameraSupported(frontCameraId.isNotEmpty())
            }
        }
    }

    /**
     * Fills the shared per-camera state for one ID (autofocus flag, image reader, sensor
     * orientation, preview size, flash support) and makes that ID current. Access and null-pointer
     * errors become fatal init errors.
     */
    private fun setUpCamera(width: Int, height: Int, id: String) {
        val activity = this.activity ?: return
        val manager    = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            val characteristics = manager.getCameraCharacteristics(id)
            val focusModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)
            // True unless the mode list is missing, empty, or just [CONTROL_AF_MODE_OFF]. This is
            // set before the early returns below, so it still changes when a camera lacks facing
            // or stream info.
            autoFocusSupported = focusModes != null && focusModes.isNotEmpty() && (focusModes.size != 1 || focusModes[0] != CaptureRequest.CONTROL_AF_MODE_OFF)
            val facing     = characteristics.get(CameraCharacteristics.LENS_FACING)
                    ?: return
            val map        = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    ?: return
            val sizes      = map.getOutputSizes(ImageFormat.JPEG)
            // The largest JPEG output by area sets the capture resolution. The reader holds at
            // most 2 images at once.
            val largestSize= Collections.max(sizes.toList(), YLCamera2.CompareSizesByArea())

            // カメラ撮影用変数にカメラ画像の最大ピクセル数と、画像フォーマットを設定
            imageReader = ImageReader.newInstance(largestSize.width, largestSize.height, ImageFormat.JPEG, 2).also {
                it.setOnImageAvailableListener(imageAvailableListener, backgroundHandler)
            }
            // カメラプレビュー方向を取得
            val rotation = activity.windowManager.defaultDisplay.rotation
            sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
            // 画像の幅と高さがカメラの傾きに依存するため入れ替える必要があるかを確認する
            var swappedDimensions = shouldSwapDimensions(rotation)
            // プレビュー画像の最大サイズを設定
            val rotatedPreviewWxH  =
                if (swappedDimensions) height to width
                else                   width to height
            // ディスプレイのサイズを取得
            val displayWxH =
                if (swappedDimensions) displaySize.y to displaySize.x
                else                   displaySize.x to displaySize.y
            // プレビュー画像はディスプレイのサイズ以下にする
            val maxPreviewWidth = if (displayWxH.first > 1920) 1920 else displayWxH.first
            val maxPreviewHeight= if (displayWxH.second > 1080) 1080 else displayWxH.second
            previewSize = YLCamera2.chooseOptimalSize(
                map.getOutputSizes(SurfaceTexture::class.java),
                rotatedPreviewWxH.first,
                rotatedPreviewWxH.second,
                maxPreviewWidth,
                maxPreviewHeight,
                largestSize)

            // フラッシュ対応しているかを保持
            val available = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
            camera.setFlashSupport(available ?: false)

            // カメラIDを保持
            when (facing) {
                CameraCharacteristics.LENS_FACING_FRONT -> {
                    if (frontCameraId.isEmpty()) {
                        frontCameraId = id
                    }
                } else -> {
                    if (backCameraId.isEmpty()) {
                        backCameraId = id
                    }
                }
            }

            cameraId = id
        } catch (e: CameraAccessException) {
            catchExceptionInitCamera(e)
        } catch (e: NullPointerException) {
            catchExceptionInitCamera(e)
        }
    }

    /**
     * Swaps when the display and sensor axes differ: natural or upside-down display with a 90/270
     * sensor, or a sideways display with a 0/180 sensor. Any other rotation value is logged and
     * treated as no swap.
     */
    private fun shouldSwapDimensions(rotation: Int): Boolean {
        var swappedDimensions = false
        when (rotation) {
            Surface.ROTATION_0, Surface.ROTATION_180 -> {
                if (sensorOrientation == 90 || sensorOrientation == 270) {
                    swappedDimensions = true
                }
            }
            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                if (sensorOrientation == 0 || sensorOrientation == 180) {
                    swappedDimensions = true
                }
            }
            else -> {
                Log.e(TAG, "カメラが傾いている: $rotation")
            }
        }

        return swappedDimensions
    }

    /**
     * Maps the camera buffer onto the preview view. In the landscape rotations the buffer is
     * centered, filled and scaled by the larger of the height and width ratios, then rotated by
     * 90*(rotation-2): ROTATION_90 (1) gives -90 and ROTATION_270 (3) gives 90. ROTATION_180 is
     * turned 180, and ROTATION_0 keeps the identity.
     */
    internal fun configureTransform(width: Int, height: Int) {
        activity?.run {
            val manager = windowManager
            val rotation = manager.defaultDisplay.rotation
            val matrix = Matrix()
            val viewRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            val bufferRect = RectF(0f, 0f, previewSize.height.toFloat(), previewSize.width.toFloat())
            val centerX = viewRect.centerX()
            val centerY = viewRect.centerY()
            if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
                bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
                matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
                val scale = Math.max(
                    height.toFloat() / previewSize.height,
                    width.toFloat() / previewSize.width
                )
                matrix.postScale(scale, scale, centerX, centerY)
                matrix.postRotate((90 * (rotation - 2)).toFloat(), centerX, centerY)
            }
            else if (Surface.ROTATION_180 == rotation) {
                matrix.postRotate(180f, centerX, centerY)
            }
            binding.cameraPreview.setTransform(matrix)
        }
    }

    /**
     * 画像を保存する
     */
    private fun saveFramedPicture(): File? {
        // Viewを画像に変換
        var saveFile: File? = null
        activity?.also { activity ->
            binding.picturePreview.also {
                // Renders the framed preview at its current on-screen size. A view that has not
                // been laid out has zero size, so createBitmap throws, and saveAndShare catches
                // that.
                val bitmap = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                it.background?.also { background ->
                    background.draw(canvas)
                }
                it.draw(canvas)
                saveFile = YLFileUtil.createPictureFile(activity).also {
                    FileOutputStream(it).use {
                        // Written as a JPEG at quality 100, then registered with the MediaStore.
                        // The method returns null when no activity is attached.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    }
                }
            }

            // MediaStoreに登録
            saveFile?.also { pictureFile ->
                YLFileUtil.insertContentResolver(activity, pictureFile,"image/jpeg")
            }
        }
        return saveFile
    }

    /**
     * 画像を共有する
     */
    private fun shareFile(file: File, message: String?) {
        activity?.also {
            val sendIntent = Intent().apply {
                message?.also {
                    putExtra(Intent.EXTRA_TEXT, it)
                }
                action = Intent.ACTION_SEND
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The file is shared through the FileProvider authority from resources. The MIME type
            // comes from the resolver, and the read grant lets the receiving app open the URI.
            val contentUri = FileProvider.getUriForFile(it, it.getString(R.string.fileProvider_authorities), file)
            sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            sendIntent.type = it.contentResolver.getType(contentUri)
            startActivity(Intent.createChooser(sendIntent, it.getString(R.string.common_title_share_menu)))
        }
    }

    /**
     * Logs the message with the exception and shows an OK dialog. With finish the button closes
     * the activity; otherwise it gets a null listener.
     */
    private fun showErrorDialog(errorMessage: Int, exception: Exception, finish: Boolean = false) {
        Log.e(TAG, getString(errorMessage), exception)
        var listener: View.OnClickListener? = null
        if(finish) {
            listener = View.OnClickListener { activity?.finish() }
        }
        // ダイアログ表示
        YLMessageDialog.newInstance(
            getString(errorMessage),
            getString(android.R.string.ok)
        ).apply {
            setPositiveClickListener(listener)
        }.show(childFragmentManager, "MessageDialog")
    }
    //endregion

    //region Private Classes
    class SpaceItemDecoration(val margin: Int) : RecyclerView.ItemDecoration() {
        /**
         * Only the first item gets a left margin and every item gets a right one, so with margin 8
         * the row reads 8|item|8|item|8, with no doubled gaps.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = margin
            }
            outRect.right = margin
        }
    }

    //recyclerViewのAdapter
    class YLPhotoFrameAdapter : RecyclerView.Adapter<YLPhotoFrameViewHolder>() {
        // cellのデータ
        val cells = ArrayList<YLPhotoFrameCell>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YLPhotoFrameViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_photo_frame, parent, false)
            return YLPhotoFrameViewHolder(CellPhotoFrameBinding.bind(view))
        }

        /**
         * Binds only when the item's context, or the base of a ContextWrapper, is a
         * LifecycleOwner. In any other case the holder keeps whatever it was bound to before.
         */
        override fun onBindViewHolder(holder: YLPhotoFrameViewHolder, position: Int) {
            holder.itemView.context?.let { ctx ->
                (ctx as? LifecycleOwner ?: (ctx as? ContextWrapper)?.baseContext as? LifecycleOwner)?.let {
                    holder.binding.lifecycleOwner = it
                    holder.binding.cell = cells[position]
                }
            }
        }

        //　リストの数を返す
        override fun getItemCount(): Int {
            return cells.size
        }
    }
    //recyclerViewのViewHolder
    class YLPhotoFrameViewHolder(val binding: CellPhotoFrameBinding): RecyclerView.ViewHolder(binding.root)
    //endregion
}
