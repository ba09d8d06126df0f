/*
 * Builds ExoPlayer instances that stream video or audio through a disk cache kept per media
 * category. One loadVideo attaches a new player to a PlayerView and reveals the view once playback
 * can start. The other renders into a SurfaceTexture and hands the player back to the caller. Both
 * go through createPlayer, which picks a progressive or HLS source from the MIME type and sets
 * looping, autoplay and volume from the VideoType. Every source reads through
 * CacheDataSourceFactory, whose data sources share one SimpleCache per directory held in
 * YLSimpleCache.
 */
package li.yapp.sdk.support

import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.annotation.FloatRange
import androidx.annotation.MainThread
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheEvictor
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Clock
import li.yapp.sdk.util.YLAPIUtil
import java.io.File

class YLExoPlayer {

    companion object {

        /**
         * Per-category playback settings: the cache directory under the app cache dir, the LRU
         * limit for that whole directory, the largest size one cached file may reach, and the
         * player volume. For example EmbedVideo allows 100 MiB in total and 50 MiB per file, and
         * plays muted.
         */
        enum class VideoType(
                val cacheDirectoryName: String,
                val maxCacheSize: Long,
                val maxFileSize: Long,
                @FloatRange(from = 0.0, to = 1.0) val volume: Float
        ) {
            // 外部リンク用動画
            EmbedVideo("video_cache", (100 * 1024 * 1024).toLong(), (50 * 1024 * 1024).toLong(), 0f),
            // AR動画
            ARVideo("ar_video_cache", (1000 * 1024 * 1024).toLong(), (100 * 1024 * 1024).toLong(), 1f),
            // 音楽
            Music("music_cache", (1000 * 1024 * 1024).toLong(), (100 * 1024 * 1024).toLong(), 1f),
            // 認証リンク用動画
            AuthVideo("login_video_cache", (100 * 1024 * 1024).toLong(), (50 * 1024 * 1024).toLong(), 0f)
        }

        val tag = YLExoPlayer::class.java.simpleName

        /**
         * PlayerViewにVideoをロード
         */
        @MainThread
        fun loadVideo(playerView: PlayerView, url: String?, type: String?) {
            Log.d(tag, "[loadVideo] playerView=$playerView, url=$url, type=$type")
            //Initialize
            playerView.visibility = View.GONE
            // The view has just been hidden and stays hidden until the listener below sees a ready
            // state. The previous player is released and detached first, so reloading the same
            // view does not leave an old player running behind the new one.
            var player = playerView.player
            if (player != null) {
                player.release()
            }
            playerView.player = null
            //Player作成
            val context = playerView.context
            if (context != null) {
                player = createPlayer(context, url, type, object : Player.DefaultEventListener() {

                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        super.onPlayerStateChanged(playWhenReady, playbackState)
                        Log.d(tag, "[loadVideo][onPlayerStateChanged] playWhenReady=$playWhenReady, playbackState=$playbackState")
                        when (playbackState) {
                            // Only READY with playWhenReady reveals the view; buffering, ended or
                            // paused states leave it hidden. Fixed-width resize mode keeps the
                            // view width and derives the height from the video aspect ratio.
                            Player.STATE_READY ->
                                if (playWhenReady) {
                                    //Video loaded
                                    playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                                    playerView.visibility = View.VISIBLE
                                }
                            else -> {
                            }
                        }
                    }
                })
                // createPlayer returns null for an empty url or type; in that case the view is
                // left with no player and stays hidden.
                if (player != null) {
                    //MediaController非表示
                    playerView.useController = false
                    playerView.player = player
                }
            }
        }

        /**
         * 指定のSurfaceTextureにVideoをロード
         */
        @MainThread
        fun loadVideo(context: Context, surfaceTexture: SurfaceTexture?, url: String?, type: String?, videoType: VideoType = VideoType.ARVideo): SimpleExoPlayer? {
            Log.d(tag, "[loadVideo] context=$context, surfaceTexture=$surfaceTexture, url=$url")
            // A null texture returns null before any player or cache is touched.
            if (surfaceTexture == null) return null

            // Defaults to ARVideo, so the player loops, starts on its own, plays at full volume
            // and caches under the AR directory. The player is returned to the caller, and nothing
            // here releases it or the Surface wrapped around the texture.
            val player = createPlayer(context, url, type, videoType = videoType)
            if (player != null) {
                val surface = Surface(surfaceTexture)
                player.setVideoSurface(surface)
            }
            return player
        }

        /**
         * SimpleExoPlayerの生成
         *
         * @param url 動画URL
         * @param listener 再生状況監視用リスナー
         * @return SimpleExoPlayer
         */
        fun createPlayer(context: Context, url: String?, type: String?, listener: Player.DefaultEventListener? = null, videoType: VideoType = VideoType.EmbedVideo, userAgent: String? = null): SimpleExoPlayer? {
            // Both url and type must be non-empty; otherwise no player is built and null is
            // returned.
            if (url.isNullOrEmpty() || type.isNullOrEmpty()) {
                return null
            }

            // A null userAgent makes the factory fall back to the agent from YLAPIUtil.
            val cacheDataSourceFactory = CacheDataSourceFactory(context, videoType, userAgent)
            val mediaUri = Uri.parse(url)
            /**
             * 動画タイプ判定
             */
            val videoSource: BaseMediaSource
	    // Because && binds tighter than ||, the progressive extractor path is taken for
	    // "video/mp4" and for any type starting with "audio" except "audio/x-mpegurl". For example
	    // "audio/mpeg" is extracted directly, while "audio/x-mpegurl", "application/x-mpegURL" or
	    // any other type is treated as an HLS playlist. The HLS loader retries a failed load up to
	    // 100 times.
	    videoSource = when{
                (type == "video/mp4" || type.startsWith("audio") && type != "audio/x-mpegurl") -> {
                    //MP4
                    ExtractorMediaSource(mediaUri, cacheDataSourceFactory, DefaultExtractorsFactory(), null, null)
                }
                else -> {
                    //M3U8
                    HlsMediaSource.Factory(cacheDataSourceFactory)
                            .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy(100))
                            .createMediaSource(mediaUri)
                }
            }
            /**
             * SimpleExoPlayerの作成
             */
            val renderersFactory = DefaultRenderersFactory(context)
            val trackSelector = DefaultTrackSelector()
            val loadControl = DefaultLoadControl()
            val player = ExoPlayerFactory.newSimpleInstance(context, renderersFactory, trackSelector, loadControl)
            // Music is prepared once and waits for an explicit play. Every other type is wrapped
            // in LoopingMediaSource, which repeats it without end, and starts as soon as it is
            // ready.
            if (videoType == VideoType.Music) {
                //繰り返し再生なし
                player.prepare(videoSource)
                player.playWhenReady = false
            } else {
                //繰り返し再生あり
                val loopingSource = LoopingMediaSource(videoSource)
                player.prepare(loopingSource)
                player.playWhenReady = true
            }
            // A volume of 0 mutes EmbedVideo and AuthVideo, while ARVideo and Music play at full
            // volume.
            player.volume = videoType.volume
            if (listener != null) player.addListener(listener)
            return player
        }
    }

    /**
     * SimpleCache Instanceを作成
     */
    object YLSimpleCache {
        /**
         * Keyed by canonical path, so two File objects that name the same directory share one
         * SimpleCache, since ExoPlayer's SimpleCache permits one instance per folder. Entries are
         * never removed, so each cache lives for the rest of the process.
         */
        val cacheMap = mutableMapOf<String, SimpleCache>()
        /**
         * The evictor is used only when the cache is first created. Later calls for the same
         * directory get the existing cache with its original evictor.
         */
        fun getOrCreateCache(file:File, evictor: CacheEvictor):SimpleCache {
            return cacheMap[file.canonicalPath] ?: SimpleCache(file, evictor).also {
                cacheMap[file.canonicalPath] = it
            }
        }
    }

    /**
     * MediaDataSourceFactory
     */
    open class CacheDataSourceFactory(val context: Context, private val videoType: VideoType, userAgent:String? = null) : DataSource.Factory {
        /**
         * Always computed, but used only when the constructor's userAgent is null.
         */
        private val userAgent: String = YLAPIUtil.getUserAgent(context)
        /**
         * Bandwidth estimation starts at 1,000,000 bit/s until real transfers are measured.
         */
        private val bandwidthMeter = DefaultBandwidthMeter.Builder().setInitialBitrateEstimate(1000000).setSlidingWindowMaxWeight(2000).setClock(Clock.DEFAULT).build()
        private val upstreamFactory = DefaultDataSourceFactory(context, bandwidthMeter, DefaultHttpDataSourceFactory(userAgent ?: this.userAgent, bandwidthMeter))
        /**
         * Each call builds a new evictor and File, but getOrCreateCache returns the cache already
         * made for that directory, so every data source of one VideoType shares a single cache.
         */
        override fun createDataSource(): DataSource {
            val evictor = LeastRecentlyUsedCacheEvictor(videoType.maxCacheSize)
            val file = File(context.cacheDir, videoType.cacheDirectoryName)
            val cache = YLSimpleCache.getOrCreateCache(file, evictor)
            // Reads are served from cached spans through FileDataSource and otherwise fetched
            // through upstreamFactory. CacheDataSink writes fetched data into cache files of at
            // most maxFileSize each. FLAG_BLOCK_ON_CACHE makes a read wait while another reader
            // holds the same span. FLAG_IGNORE_CACHE_ON_ERROR bypasses the cache for the rest of a
            // read after a cache error.
            return CacheDataSource(
                    cache,
                    upstreamFactory.createDataSource(),
                    FileDataSource(),
                    CacheDataSink(cache, videoType.maxFileSize),
                    CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR
            )
        }
    }
}
