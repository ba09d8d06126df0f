/*
 * Plays one video per recognized image index, drawn as a textured quad over the image in an ARCore
 * scene. Each MovieClip owns an external GL texture and a SurfaceTexture that is handed to the
 * player. draw copies the newest frame into the texture and renders it with the anchor's pose,
 * scaled to the image's extents. GL calls happen in createOnGlThread and play, which must run on
 * the GL thread with create first for an index. Creating, pausing and releasing players are posted
 * to the main looper.
 */
package li.yapp.sdk.support.ar.augmentedimage

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.ar.core.Anchor
import com.google.ar.core.AugmentedImage
import com.google.ar.core.Frame
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.support.YLExoPlayer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * 認識した画像(AugmentedImage)の上に動画を重ねて再生する。
 * 画像ごと(index)に動画クリップを持ち、GL スレッドで描画、プレイヤーはメインスレッドで操作する。
 */
class YLMovieClipManager {

    companion object {
        private val TAG = YLMovieClipManager::class.java.simpleName

        private const val VERTEX_SHADER = """
            uniform mat4 u_ModelViewProjection;
            attribute vec4 a_Position;
            attribute vec2 a_TexCoord;
            varying vec2 v_TexCoord;
            void main() {
                gl_Position = u_ModelViewProjection * a_Position;
                v_TexCoord = a_TexCoord;
            }
        """

        /**
         * Frames from a SurfaceTexture are external OES images, so sampling them needs this
         * extension and samplerExternalOES instead of sampler2D.
         */
        private const val FRAGMENT_SHADER = """
            #extension GL_OES_EGL_image_external : require
            precision mediump float;
            uniform samplerExternalOES u_Texture;
            varying vec2 v_TexCoord;
            void main() {
                gl_FragColor = texture2D(u_Texture, v_TexCoord);
            }
        """

        // 画像の中心を原点とした XZ 平面上の 1x1 の四角形(画像の大きさに拡大して描く)
        private val QUAD_POSITIONS = floatArrayOf(
                -0.5f, 0f, -0.5f,
                -0.5f, 0f, 0.5f,
                0.5f, 0f, -0.5f,
                0.5f, 0f, 0.5f
        )
        /**
         * Paired with QUAD_POSITIONS vertex by vertex: z = -0.5 gets t = 0 and z = 0.5 gets t = 1.
         */
        private val QUAD_TEX_COORDS = floatArrayOf(
                0f, 0f,
                0f, 1f,
                1f, 0f,
                1f, 1f
        )

        /**
         * GL vertex arrays must be direct buffers in native byte order, at 4 bytes per float; for
         * example, the 12 position floats take 48 bytes. position(0) rewinds after put, so GL
         * reads from the start.
         */
        private fun floatBuffer(values: FloatArray): FloatBuffer =
                ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
                    put(values)
                    position(0)
                }
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val clips = mutableMapOf<Int, MovieClip>()

    /**
     * 画像 index の動画クリップを作成する(GL スレッドで呼ぶ)
     */
    fun createOnGlThread(index: Int) {
        // A repeated create for the same index keeps the existing clip and its texture.
        if (clips.containsKey(index)) return
        clips[index] = MovieClip().apply { createOnGlThread() }
    }

    /**
     * 画像 index の動画を画像の位置に描画する(GL スレッドで呼ぶ)。初回は動画の読み込みを始める
     */
    fun play(context: Context,
             index: Int,
             movieUrl: YLLink?,
             centerPoseAnchor: Anchor,
             frame: Frame,
             augmentedImage: AugmentedImage,
             viewMatrix: FloatArray,
             projectionMatrix: FloatArray) {
        val clip = clips[index] ?: return
        // Without a usable href, the clip is neither started nor drawn for this frame.
        if (movieUrl == null || movieUrl._href.isNullOrEmpty()) return
        clip.play(context, movieUrl)
        // ARCore extents are the image's size in meters along X and Z. The 1x1 quad is scaled to
        // match, so 0.2 by 0.3 gives a 0.2 m by 0.3 m quad.
        clip.draw(centerPoseAnchor, augmentedImage.extentX, augmentedImage.extentZ, viewMatrix, projectionMatrix)
    }

    /**
     * すべての動画を一時停止する
     */
    fun stop() {
        clips.values.forEach { it.stop() }
    }

    /**
     * 画像 index の動画クリップを破棄する
     */
    fun release(index: Int) {
        clips.remove(index)?.release()
    }

    /**
     * すべての動画クリップを破棄する
     */
    fun release() {
        clips.values.forEach { it.release() }
        clips.clear()
    }

    private inner class MovieClip {
        private var textureId = 0
        private var program = 0
        private var surfaceTexture: SurfaceTexture? = null
        /**
         * Written by the frame listener, which may run on another thread, and read on the GL
         * thread.
         */
        @Volatile
        private var frameAvailable = false
        @Volatile
        private var player: SimpleExoPlayer? = null
        @Volatile
        private var released = false
        /**
         * started stays true after the first play, so the video is loaded once. playing tracks
         * whether stop has paused the clip.
         */
        private var started = false
        private var playing = false
        private val positions = floatBuffer(QUAD_POSITIONS)
        private val texCoords = floatBuffer(QUAD_TEX_COORDS)
        private val modelMatrix = FloatArray(16)
        private val modelViewMatrix = FloatArray(16)
        private val modelViewProjectionMatrix = FloatArray(16)

        fun createOnGlThread() {
            val textures = IntArray(1)
            GLES20.glGenTextures(1, textures, 0)
            textureId = textures[0]
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)

            program = GLES20.glCreateProgram()
            GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER))
            GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER))
            GLES20.glLinkProgram(program)

            // Frames sent to this SurfaceTexture land in textureId. The listener only flags that a
            // frame is ready and leaves updateTexImage to the GL thread.
            surfaceTexture = SurfaceTexture(textureId).apply {
                setOnFrameAvailableListener { frameAvailable = true }
            }
        }

        fun play(context: Context, movieUrl: YLLink) {
            // Before createOnGlThread, or after release, there is no texture, and play does
            // nothing.
            val texture = surfaceTexture ?: return
            if (!started) {
                started = true
                playing = true
                mainHandler.post {
                    // release may run before this posted block, so a released clip never creates a
                    // player.
                    if (released) return@post
                    player = YLExoPlayer.loadVideo(context, texture, movieUrl._href, movieUrl._type, YLExoPlayer.Companion.VideoType.ARVideo)
                }
            } else if (!playing) {
                playing = true
                mainHandler.post { player?.playWhenReady = true }
            }
        }

        fun stop() {
            playing = false
            mainHandler.post { player?.playWhenReady = false }
        }

        fun draw(anchor: Anchor, extentX: Float, extentZ: Float, viewMatrix: FloatArray, projectionMatrix: FloatArray) {
            // updateTexImage must run on the GL thread that owns the texture. It is called only
            // when a new frame has arrived; otherwise the last frame is drawn again. Errors are
            // logged and drawing continues.
            if (frameAvailable) {
                frameAvailable = false
                try {
                    surfaceTexture?.updateTexImage()
                } catch (e: RuntimeException) {
                    Log.e(TAG, "[draw] updateTexImage error.message=${e.message}", e)
                }
            }
            anchor.pose.toMatrix(modelMatrix, 0)
            // Y stays at 1 because the quad lies flat in the XZ plane. The final matrix is
            // projection x view x model.
            Matrix.scaleM(modelMatrix, 0, extentX, 1f, extentZ)
            Matrix.multiplyMM(modelViewMatrix, 0, viewMatrix, 0, modelMatrix, 0)
            Matrix.multiplyMM(modelViewProjectionMatrix, 0, projectionMatrix, 0, modelViewMatrix, 0)

            GLES20.glUseProgram(program)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "u_Texture"), 0)
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "u_ModelViewProjection"), 1, false, modelViewProjectionMatrix, 0)
            val positionAttribute = GLES20.glGetAttribLocation(program, "a_Position")
            val texCoordAttribute = GLES20.glGetAttribLocation(program, "a_TexCoord")
            // Stride 0 means tightly packed: 3 floats per position and 2 per texture coordinate,
            // drawn below as a 4-vertex triangle strip.
            GLES20.glVertexAttribPointer(positionAttribute, 3, GLES20.GL_FLOAT, false, 0, positions)
            GLES20.glVertexAttribPointer(texCoordAttribute, 2, GLES20.GL_FLOAT, false, 0, texCoords)
            GLES20.glEnableVertexAttribArray(positionAttribute)
            GLES20.glEnableVertexAttribArray(texCoordAttribute)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            GLES20.glDisableVertexAttribArray(positionAttribute)
            GLES20.glDisableVertexAttribArray(texCoordAttribute)
        }

        fun release() {
            // Set first, so a load still queued on the main thread is skipped.
            released = true
            val texture = surfaceTexture
            // Nulling the field makes later play calls return early. The captured texture is
            // released on the main thread after the player that renders into it.
            surfaceTexture = null
            mainHandler.post {
                player?.release()
                player = null
                texture?.release()
            }
        }

        private fun loadShader(type: Int, source: String): Int {
            val shader = GLES20.glCreateShader(type)
            // trimIndent removes the common indentation and the first and last blank lines, so
            // #extension begins the fragment source.
            GLES20.glShaderSource(shader, source.trimIndent())
            GLES20.glCompileShader(shader)
            return shader
        }
    }
}
