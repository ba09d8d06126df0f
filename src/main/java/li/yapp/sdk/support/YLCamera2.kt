/*
 * Runs a Camera2 preview and still capture for a host that supplies surfaces, sizes, rotation and
 * a background handler through CallBack. The host calls createCallBack first and takes the single
 * open/close permit with isLocked. Once stateCallback sees the device open, the preview session is
 * built and its repeating request started. closeCamera takes the same permit before closing.
 * lockFocus starts an autofocus trigger; captureCallback's results then step the state through
 * focus lock and, when exposure has not converged, an AE precapture, until captureStillPicture
 * sends the still request. unlockFocus returns to the repeating preview.
 */
package li.yapp.sdk.support

import android.annotation.SuppressLint
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.MediaActionSound
import android.os.Handler
import android.util.Log
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import java.util.Collections
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/**
 * Camera2 API でプレビューと静止画撮影を行うクラス
 * プレビュー先・撮影先・スレッドなどは [CallBack] から受け取ります。
 */
class YLCamera2(private val callBack: CallBack) {

    /**
     * Host-side hooks read while the session is set up and pictures are taken. Setup and close
     * failures go to catchExceptionInitCamera, and capture failures go to
     * catchExceptionTakePicture.
     */
    interface CallBack {
        fun getBackgroundHandler(): Handler?
        fun getPreviewSize(): Size
        fun getSensorOrientation(): Int
        fun getRotation(): Int
        fun getTexture(): SurfaceTexture
        /**
         * Surface for stills. When it is null, the surface is left out of the session and
         * captureStillPicture does nothing.
         */
        fun getSurface(): Surface?
        fun createdCameraPreviewSession()
        fun catchExceptionInitCamera(exception: Exception)
        fun catchExceptionTakePicture(exception: Exception)
    }

    /** 面積でサイズを比較する */
    class CompareSizesByArea : Comparator<Size> {
        override fun compare(lhs: Size, rhs: Size): Int {
            // Multiply as Long so large sizes cannot overflow Int; signum folds the difference to
            // -1, 0 or 1.
            return java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
        }
    }

    companion object {
        private val TAG = YLCamera2::class.java.simpleName

        /**
         * PREVIEW and PICTURE_TAKEN are ignored by the result handler. Each of the three WAITING
         * states waits for a particular AF or AE report.
         */
        private const val STATE_PREVIEW = 0
        private const val STATE_WAITING_LOCK = 1
        private const val STATE_WAITING_PRECAPTURE = 2
        private const val STATE_WAITING_NON_PRECAPTURE = 3
        private const val STATE_PICTURE_TAKEN = 4

        private val ORIENTATIONS = SparseIntArray().apply {
            append(Surface.ROTATION_0, 90)
            append(Surface.ROTATION_90, 0)
            append(Surface.ROTATION_180, 270)
            append(Surface.ROTATION_270, 180)
        }

        /**
         * 候補の中から、TextureView 以上の大きさでアスペクト比が同じ最小のサイズを選ぶ(最大サイズ以下)。
         * 該当がなければ TextureView より小さいものの最大、それもなければ最初の候補
         */
        fun chooseOptimalSize(choices: Array<Size>, textureViewWidth: Int, textureViewHeight: Int,
                              maxWidth: Int, maxHeight: Int, aspectRatio: Size): Size {
            val bigEnough = mutableListOf<Size>()
            val notBigEnough = mutableListOf<Size>()
            val w = aspectRatio.width
            val h = aspectRatio.height
            for (option in choices) {
                // Keep a candidate only when it fits the maximum and matches the requested aspect.
                // The ratio test uses integer division; for 16:9, a 1920x1080 size passes because
                // 1920 * 9 / 16 = 1080.
                if (option.width <= maxWidth && option.height <= maxHeight && option.height == option.width * h / w) {
                    if (option.width >= textureViewWidth && option.height >= textureViewHeight) {
                        bigEnough.add(option)
                    } else {
                        notBigEnough.add(option)
                    }
                }
            }
            // Example: aspect 4:3, view 1200x900, max 1920x1080, choices 1920x1080, 1440x1080,
            // 1280x960 and 640x480. 1920x1080 fails the ratio, 1440x1080 and 1280x960 are big
            // enough and 640x480 is not, so the smaller-area 1280x960 wins.
            return when {
                bigEnough.isNotEmpty() -> Collections.min(bigEnough, CompareSizesByArea())
                notBigEnough.isNotEmpty() -> Collections.max(notBigEnough, CompareSizesByArea())
                else -> {
                    Log.e(TAG, "[chooseOptimalSize] Couldn't find any suitable preview size")
                    choices[0]
                }
            }
        }
    }

    /** カメラを開く・閉じる間の排他 */
    private val cameraOpenCloseLock = Semaphore(1)
    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    /**
     * Shared by the preview, focus and precapture requests; trigger keys set on it stay set until
     * changed again.
     */
    private var previewRequestBuilder: CaptureRequest.Builder? = null
    /**
     * Current step of the capture flow. lockFocus starts the flow and unlockFocus resets it to
     * PREVIEW.
     */
    private var state = STATE_PREVIEW
    private var flashSupported = false
    private var shutterSound: MediaActionSound? = null

    /**
     * Null until createCallBack runs.
     */
    var stateCallback: CameraDevice.StateCallback? = null
    private var captureCallback: CameraCaptureSession.CaptureCallback? = null

    /**
     * カメラの状態・撮影の進捗のコールバックを作成する
     */
    fun createCallBack() {
        stateCallback = object : CameraDevice.StateCallback() {
            // The permit taken through isLocked is released on every outcome: open, disconnect or
            // error.
            override fun onOpened(camera: CameraDevice) {
                cameraOpenCloseLock.release()
                cameraDevice = camera
                createCameraPreviewSession()
            }

            override fun onDisconnected(camera: CameraDevice) {
                cameraOpenCloseLock.release()
                camera.close()
                cameraDevice = null
            }

            override fun onError(camera: CameraDevice, error: Int) {
                cameraOpenCloseLock.release()
                camera.close()
                cameraDevice = null
                callBack.catchExceptionInitCamera(RuntimeException("カメラを開けませんでした: error=$error"))
            }
        }

        captureCallback = object : CameraCaptureSession.CaptureCallback() {
            private fun process(result: CaptureResult) {
                when (state) {
                    STATE_WAITING_LOCK -> {
                        val afState = result.get(CaptureResult.CONTROL_AF_STATE)
                        // With no AF state reported there is nothing to wait for, so the picture
                        // is taken at once. The state moves to PICTURE_TAKEN first, so later
                        // results stop triggering again.
                        if (afState == null) {
                            state = STATE_PICTURE_TAKEN
                            captureStillPicture()
                        } else if (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                                || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
                            // Once focus is locked, sharp or not, capture right away if exposure
                            // has converged or is unreported; otherwise run the AE precapture
                            // first.
                            val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                            if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED) {
                                state = STATE_PICTURE_TAKEN
                                captureStillPicture()
                            } else {
                                runPrecaptureSequence()
                            }
                        }
                    }
                    STATE_WAITING_PRECAPTURE -> {
                        val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                        // Wait until AE acknowledges the precapture trigger, by reporting
                        // PRECAPTURE or FLASH_REQUIRED, before watching for it to finish.
                        if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE
                                || aeState == CaptureRequest.CONTROL_AE_STATE_FLASH_REQUIRED) {
                            state = STATE_WAITING_NON_PRECAPTURE
                        }
                    }
                    STATE_WAITING_NON_PRECAPTURE -> {
                        val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                        // Once AE leaves PRECAPTURE, exposure is settled and the still is taken.
                        if (aeState == null || aeState != CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                            state = STATE_PICTURE_TAKEN
                            captureStillPicture()
                        }
                    }
                }
            }

            // Partial results feed the same state machine, so a step can advance before the frame
            // completes.
            override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest, partialResult: CaptureResult) {
                process(partialResult)
            }

            override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
                process(result)
            }
        }
    }

    /**
     * カメラを開く前にロックを取る。2.5秒以内に取れなければ false
     */
    @Throws(InterruptedException::class)
    fun isLocked(): Boolean {
        // On true, the caller holds the single permit, which stateCallback releases once the
        // device opens, disconnects or fails.
        return cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)
    }

    fun closeCamera() {
        try {
            // Waits for any open in progress to finish before closing the session and then the
            // device.
            cameraOpenCloseLock.acquire()
            captureSession?.close()
            captureSession = null
            cameraDevice?.close()
            cameraDevice = null
        } catch (e: InterruptedException) {
            callBack.catchExceptionInitCamera(e)
        } finally {
            cameraOpenCloseLock.release()
        }
    }

    fun setFlashSupport(supported: Boolean) {
        flashSupported = supported
    }

    fun loadShutterSound() {
        shutterSound = MediaActionSound().apply { load(MediaActionSound.SHUTTER_CLICK) }
    }

    fun releaseShutterSound() {
        shutterSound?.release()
        shutterSound = null
    }

    /**
     * 撮影のためにフォーカスをロックする(ロック後に撮影)
     */
    fun lockFocus() {
        val builder = previewRequestBuilder ?: return
        val session = captureSession ?: return
        try {
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START)
            // The state is set before sending, so the first result of this request is already
            // judged as WAITING_LOCK.
            state = STATE_WAITING_LOCK
            session.capture(builder.build(), captureCallback, callBack.getBackgroundHandler())
        } catch (e: CameraAccessException) {
            callBack.catchExceptionTakePicture(e)
        }
    }

    /**
     * フォーカスのロックを解除し、プレビューに戻る
     */
    fun unlockFocus() {
        val builder = previewRequestBuilder ?: return
        val session = captureSession ?: return
        try {
            // One CANCEL request releases the focus lock. The trigger is then reset to IDLE before
            // the repeating preview resumes, so preview frames do not keep cancelling.
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL)
            setAutoFlash(builder)
            session.capture(builder.build(), captureCallback, callBack.getBackgroundHandler())
            state = STATE_PREVIEW
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE)
            session.setRepeatingRequest(builder.build(), captureCallback, callBack.getBackgroundHandler())
        } catch (e: CameraAccessException) {
            callBack.catchExceptionTakePicture(e)
        }
    }

    /**
     * 静止画を撮影する(結果は CallBack.getSurface() の ImageReader に届く)
     */
    fun captureStillPicture() {
        val device = cameraDevice ?: return
        val session = captureSession ?: return
        val surface = callBack.getSurface() ?: return
        try {
            val builder = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
                addTarget(surface)
                set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                set(CaptureRequest.JPEG_ORIENTATION, getOrientation(callBack.getRotation()))
            }
            setAutoFlash(builder)
            // Stop the preview stream and drop pending requests so the still request is not queued
            // behind them. Nothing here restarts the preview; unlockFocus does that.
            session.stopRepeating()
            session.abortCaptures()
            session.capture(builder.build(), object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureStarted(session: CameraCaptureSession, request: CaptureRequest, timestamp: Long, frameNumber: Long) {
                    shutterSound?.play(MediaActionSound.SHUTTER_CLICK)
                }
            }, null)
        } catch (e: CameraAccessException) {
            callBack.catchExceptionTakePicture(e)
        }
    }

    private fun runPrecaptureSequence() {
        val builder = previewRequestBuilder ?: return
        val session = captureSession ?: return
        try {
            builder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START)
            // The state is set before sending, so results of this request are checked for the AE
            // acknowledgement.
            state = STATE_WAITING_PRECAPTURE
            session.capture(builder.build(), captureCallback, callBack.getBackgroundHandler())
        } catch (e: CameraAccessException) {
            callBack.catchExceptionTakePicture(e)
        }
    }

    @SuppressLint("Recycle")
    private fun createCameraPreviewSession() {
        val device = cameraDevice ?: return
        try {
            val previewSize = callBack.getPreviewSize()
            val texture = callBack.getTexture()
            // Size the texture buffer to the preview size before wrapping it, so the camera
            // streams at that size.
            texture.setDefaultBufferSize(previewSize.width, previewSize.height)
            val previewSurface = Surface(texture)
            val builder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply { addTarget(previewSurface) }
            // Stored before the session exists; lockFocus and unlockFocus still return early until
            // onConfigured sets captureSession.
            previewRequestBuilder = builder
            // The still surface is included only when the CallBack has one, since every request
            // target must belong to the session.
            val surfaces = listOfNotNull(previewSurface, callBack.getSurface())
            device.createCaptureSession(surfaces, object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    // If the camera was closed while the session was being configured, the session
                    // is left unused.
                    if (cameraDevice == null) return
                    captureSession = session
                    try {
                        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                        setAutoFlash(builder)
                        session.setRepeatingRequest(builder.build(), captureCallback, callBack.getBackgroundHandler())
                        callBack.createdCameraPreviewSession()
                    } catch (e: CameraAccessException) {
                        callBack.catchExceptionInitCamera(e)
                    }
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {
                    callBack.catchExceptionInitCamera(RuntimeException("カメラのプレビューを設定できませんでした"))
                }
            }, callBack.getBackgroundHandler())
        } catch (e: CameraAccessException) {
            callBack.catchExceptionInitCamera(e)
        }
    }

    private fun setAutoFlash(builder: CaptureRequest.Builder) {
        // Without flash support, the template's AE mode is left as it is.
        if (flashSupported) {
            builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)
        }
    }

    /** 画面の回転から JPEG の向きを求める */
    private fun getOrientation(rotation: Int): Int {
        // Example: ROTATION_0 maps to 90, so with a sensor orientation of 90 the result is (90 +
        // 90 + 270) % 360 = 90. ROTATION_90 maps to 0 and gives (0 + 90 + 270) % 360 = 0.
        return (ORIENTATIONS.get(rotation) + callBack.getSensorOrientation() + 270) % 360
    }
}
