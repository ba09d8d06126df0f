package li.yapp.sdk.view.fragment

import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentBarcodeReaderBinding
import li.yapp.sdk.helper.YLPermissionHelper
import li.yapp.sdk.model.YLAnalytics
import li.yapp.sdk.view.activity.YLBarcodeReaderActivity
import li.yapp.sdk.view.helper.YLFragmentNavigator
import li.yapp.sdk.viewmodel.fragment.YLBarcodeReaderViewModel
import java.util.EnumMap

/**
 * QR/バーコード読み取り。カメラのプレビューからコードを読み取り、読み取った値でアクティビティを終了する
 */
class YLBarcodeReaderFragment : Fragment(), YLBarcodeReaderViewModel.CallBack, SurfaceHolder.Callback, Camera.PreviewCallback {

    companion object {
        private val TAG = YLBarcodeReaderFragment::class.java.simpleName

        private const val ARGS_FORMATS = "ARGS_FORMATS"
        private const val ARGS_HISTORY = "ARGS_HISTORY"
        private const val ARGS_COMPLETION = "ARGS_COMPLETION"

        /** 読み取り対象のフォーマット (ビットの値) */
        private val FORMATS = linkedMapOf(
            1 to BarcodeFormat.CODE_128,
            2 to BarcodeFormat.CODE_39,
            4 to BarcodeFormat.CODE_93,
            8 to BarcodeFormat.CODABAR,
            16 to BarcodeFormat.DATA_MATRIX,
            32 to BarcodeFormat.EAN_13,
            64 to BarcodeFormat.EAN_8,
            128 to BarcodeFormat.ITF,
            256 to BarcodeFormat.QR_CODE,
            512 to BarcodeFormat.UPC_A,
            1024 to BarcodeFormat.UPC_E,
            2048 to BarcodeFormat.PDF_417,
            4096 to BarcodeFormat.AZTEC
        )

        /**
         * formats is a bit mask of FORMATS keys, and 0 means every format. history adds the footer
         * link to the history. A null completion is stored as an empty string.
         */
        fun newInstance(formats: Int, history: Boolean, completion: String?): YLBarcodeReaderFragment {
            return YLBarcodeReaderFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_FORMATS, formats)
                    putBoolean(ARGS_HISTORY, history)
                    putString(ARGS_COMPLETION, completion)
                }
            }
        }
    }

    private lateinit var binding: FragmentBarcodeReaderBinding
    private var surfaceView: SurfaceView? = null
    private var camera: Camera? = null
    private var decodeThread: HandlerThread? = null
    private var decodeHandler: Handler? = null
    /**
     * Bound to the looper of the thread that constructs the fragment, the main thread. Decode
     * results come back through it, so isDecoding and isFinished are updated there.
     */
    private val mainHandler = Handler()
    /**
     * Shared across frames. The isDecoding check lets only one frame be queued on the decode
     * thread at a time.
     */
    private val reader = MultiFormatReader()
    /** 読み取り処理中 */
    private var isDecoding = false
    /** 読み取り完了 */
    private var isFinished = false

    private val permissions = listOf(YLPermissionHelper.Permission.CAMERA)

    val viewModel: YLBarcodeReaderViewModel by lazy {
        ViewModelProviders.of(this, YLBarcodeReaderViewModel.Factory(YLFragmentNavigator(this)))
            .get(YLBarcodeReaderViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBarcodeReaderBinding.inflate(inflater, container, false)
        val context = inflater.context
        val root = binding.root as ViewGroup
        // 16dp in pixels. For example, density 2.0 gives 32px and density 1.5 gives 24px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        // Added first so the close button and footer, added later, are drawn above the preview.
        surfaceView = SurfaceView(context).also {
            it.holder.addCallback(this)
            root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // 閉じるボタン
        root.addView(TextView(context).apply {
            setText(R.string.close)
            setPadding(padding, padding, padding, padding)
            setOnClickListener { viewModel.onCloseButtonClick() }
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        // 履歴へのフッター
        if (arguments?.getBoolean(ARGS_HISTORY, false) == true) {
            root.addView(TextView(context).apply {
                setText(R.string.barcode_reader_history)
                setPadding(padding, padding, padding, padding)
                setOnClickListener { viewModel.onClickFooter() }
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.callBack = this
        viewModel.completion = arguments?.getString(ARGS_COMPLETION) ?: ""
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        val formats = arguments?.getInt(ARGS_FORMATS, 0) ?: 0
        // Selects formats by bit. For example, formats = 288 (256 + 32) reads only QR_CODE and
        // EAN_13.
        val targets = FORMATS.filterKeys { formats == 0 || formats and it != 0 }.values
        reader.setHints(EnumMap<DecodeHintType, Any>(DecodeHintType::class.java).apply {
            put(DecodeHintType.POSSIBLE_FORMATS, targets.toList())
        })

        // Without the camera permission, it is requested here. A grant starts the camera from
        // onRequestPermissionsResult, and a denial finishes the activity.
        if (!YLPermissionHelper.hasPermissions(requireContext(), permissions)) {
            YLPermissionHelper.requestPermissions(this, permissions, true)
        }
        activity?.let {
            YLAnalytics.sendScreenTracking(it, YLAnalytics.YLAnalyticsScreen.CODE_READER, null, null)
        }
    }

    override fun onResume() {
        super.onResume()
        // A new decode thread is created on each resume and ended in onPause. Frames that arrive
        // while decodeHandler is null are dropped.
        decodeThread = HandlerThread(TAG).also {
            it.start()
            decodeHandler = Handler(it.looper)
        }
        surfaceView?.holder?.let { holder ->
            if (holder.surface?.isValid == true) {
                startCamera(holder)
            }
        }
    }

    override fun onPause() {
        // The camera is stopped before the thread quits, so no new frame is posted to a looper
        // that is shutting down.
        stopCamera()
        decodeThread?.quitSafely()
        decodeThread = null
        decodeHandler = null
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (YLPermissionHelper.isGranted(grantResults)) {
            surfaceView?.holder?.let { startCamera(it) }
        } else {
            activity?.finish()
        }
    }

    private fun startCamera(holder: SurfaceHolder) {
        // Repeated calls do nothing. surfaceCreated, onResume and the permission result can all
        // reach this, and the camera is opened only once and only with permission.
        if (camera != null || !YLPermissionHelper.hasPermissions(requireContext(), permissions)) {
            return
        }
        try {
            camera = Camera.open()
            camera?.apply {
                // Rotates only the on-screen preview to portrait. The buffers given to
                // onPreviewFrame keep the sensor orientation.
                setDisplayOrientation(90)
                parameters = parameters.apply {
                    if (supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
                        focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                    }
                }
                setPreviewDisplay(holder)
                setPreviewCallback(this@YLBarcodeReaderFragment)
                startPreview()
            }
        } catch (e: Exception) {
            android.util.Log.e(TAG, "[startCamera] e.message=${e.message}", e)
            // Releases a partly opened camera. The screen then stays without a preview until the
            // next start.
            stopCamera()
        }
    }

    private fun stopCamera() {
        camera?.apply {
            // The callback is removed before release, so no frame is delivered for a released
            // camera.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    //region SurfaceHolder.Callback

    override fun surfaceCreated(holder: SurfaceHolder) {
        startCamera(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        stopCamera()
    }

    //endregion

    //region Camera.PreviewCallback

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        // No frames are decoded while paused, because decodeHandler is null then.
        val size = camera?.parameters?.previewSize ?: return
        val handler = decodeHandler ?: return
        // Frames are skipped while a decode is pending or after a result. At most one decode is
        // queued at a time.
        if (data == null || isDecoding || isFinished) {
            return
        }
        isDecoding = true
        handler.post {
            val text = try {
                // Reads the whole frame as the crop area and only the luminance plane, which comes
                // first in the preview buffer.
                val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
                reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
            } catch (e: ReaderException) {
                // No code was found in this frame, so the next accepted frame is tried.
                null
            } finally {
                // Reset after every attempt, successful or not, so no decoder state carries over
                // into the next frame.
                reader.reset()
            }
            mainHandler.post {
                isDecoding = false
                // Only the first decoded text finishes the activity. isFinished then stops all
                // further frames in onPreviewFrame.
                if (text != null && !isFinished) {
                    isFinished = true
                    (activity as? YLBarcodeReaderActivity)?.finishActivity(text)
                }
            }
        }
    }

    //endregion

    //region YLBarcodeReaderViewModel.CallBack

    override fun finish() {
        activity?.finish()
    }

    //endregion
}
