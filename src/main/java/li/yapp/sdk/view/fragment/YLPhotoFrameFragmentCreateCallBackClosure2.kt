/*
 * Turns each captured frame into a square preview. The compressed bytes of the first plane are
 * decoded, rotated and mirrored as needed, and cropped to a square. The result goes to the
 * trimming preview on the UI thread, which also leaves capture mode and unlocks focus.
 */
package li.yapp.sdk.view.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ImageReader
import kotlin.math.max
import kotlin.math.min

/**
 * フォトフレーム機能で撮影時に使用するバックグラウンドコールバック
 */
class YLPhotoFrameFragmentCreateCallBackClosure2(
    val fragment: YLPhotoFrameFragment
) : ImageReader.OnImageAvailableListener {

    override fun onImageAvailable(reader: ImageReader) {
        val image = reader.acquireNextImage()
        // use closes the Image even if decoding fails, so the reader can deliver later images; a
        // null image is skipped.
        image?.use {
            val buffer = it.planes[0].buffer
            val bytes = ByteArray(buffer.remaining())
            buffer.get(bytes)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val isBackCamera = fragment.cameraId == fragment.backCameraId
            val width = bitmap.width
            val height = bitmap.height
            val isHorizontal = width > height
            val matrix = Matrix()
            // Only landscape frames are rotated by the sensor orientation.
            if (isHorizontal) {
                matrix.postRotate(fragment.sensorOrientation.toFloat())
            }
            if (!isBackCamera) {
                val x = if (isHorizontal) 1F else -1F
                val y = if (isHorizontal) -1F else 1F
                // preScale applies the flip before the rotation: landscape frames flip vertically,
                // portrait frames horizontally.
                matrix.preScale(x, y)
            }

            // UIカメラの場合は反転させる
            val spinBitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                width,
                height,
                matrix,
                true
            )

            val cropTargetBitmap = run {
                val widthScale = height.toFloat() / width
                val heightScale = height.toFloat() / height
                // heightScale is always 1, so scale is never below 1. A 4000×3000 frame gives
                // scale 1 and a 3000×3000 crop; a 3000×4000 frame gives 1.33, enlarging its 3000
                // square to 4000.
                val scale = max(widthScale, heightScale)
                val dim = min(width, height)
                val scaleMatrix = Matrix()
                scaleMatrix.postScale(scale, scale)
                Bitmap.createBitmap(
                    spinBitmap,
                    0,
                    0,
                    dim,
                    dim,
                    scaleMatrix, true)
            }

            // If the fragment has no activity, the preview, the mode change and the focus unlock
            // are all skipped.
            fragment.activity?.runOnUiThread {
                fragment.binding.trimmingPreview.setSize(
                    fragment.binding.picturePreview.width,
                    fragment.binding.picturePreview.width
                )
                fragment.binding.trimmingPreview.setImageBitmap(cropTargetBitmap)
                fragment.viewModel?.changeMode(false)
                fragment.camera.unlockFocus()
            }
        }
    }
}
