/*
 * Forwards the preview TextureView's surface events to the fragment: an available surface opens
 * the camera at that size, and a resize recomputes the preview transform.
 */
package li.yapp.sdk.view.fragment

import android.graphics.SurfaceTexture
import android.view.TextureView

/**
 * プレビュー用 TextureView の状態変化を受け取るリスナー
 */
class YLPhotoFrameFragmentCreateCallBackClosure(
    val fragment: YLPhotoFrameFragment
) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        fragment.openCamera(width, height)
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
        fragment.configureTransform(width, height)
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture) = true

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
    }
}
