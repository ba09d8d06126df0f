/*
 * Runs a background music player as a media browser service. Other code stores playlists with
 * setMusic, and browser clients subscribe by playlist id; onLoadChildren then copies that list
 * into playlist, publishes the items and the queue, and loads the track at currentIndex paused.
 * Transport commands from clients and from the notification's media-button intents arrive in
 * MediaSessionCallback, which owns the ExoPlayer, builds a new one for each load, and reports
 * every change as a PlaybackStateCompat on the session. The session's own controller passes those
 * metadata and state changes to mediaControllerCallback, which redraws the notification and moves
 * the service in and out of the foreground. The service and its callback share playlist,
 * currentIndex and mediaSession, and mediaSession exists only between onCreate and onDestroy.
 */
package li.yapp.sdk.service

import android.animation.ValueAnimator
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import li.yapp.sdk.R
import li.yapp.sdk.support.YLExoPlayer
import li.yapp.sdk.support.YLGlideSupport
import li.yapp.sdk.view.activity.YLMainActivity

class YLMusicService : MediaBrowserServiceCompat() {

    companion object {

        private val TAG = YLMusicService::class.java.simpleName

        /**
         * Custom action handled in onCustomAction: it fades the volume to zero and, when not
         * playing, also leaves the foreground and stops the service at once.
         */
        const val CUSTOM_ACTION_KILL_SERVICE = "CUSTOM_ACTION_KILL_SERVICE"

        /**
         * Custom action that fades the player's volume to zero over one second in any session
         * state other than paused or stopped; in those two states it is ignored.
         */
        const val CUSTOM_ACTION_STOP_FADE_OUT = "CUSTOM_ACTION_STOP_FADE_OUT"

        /**
         * Subscription option key read by the options overload of onLoadChildren to choose the
         * starting track; a missing key means index 0.
         */
        const val SUBSCRIPTION_OPTION_MUSIC_INDEX: String = "SUBSCRIPTION_OPTION_MUSIC_INDEX"

        /**
         * Single browse root returned to every client; it is also accepted as a parent id in
         * onLoadChildren.
         */
        private const val MEDIA_ROOT_ID = "MEDIA_ROOT_ID"

        /**
         * Process-wide store of playlists by media id, kept in the companion so it outlives
         * service instances; only the MEDIA_ROOT_ID entry is ever read or written.
         */
        private val mediaItemsByRoot = mutableMapOf(MEDIA_ROOT_ID to mutableMapOf<String, List<MediaMetaData>>())

        /**
         * Registers or replaces the playlist under mediaId, so a later call with the same id
         * overwrites the earlier list. It must run before a client subscribes to that id, because
         * onLoadChildren only reads what is already stored.
         */
        fun setMusic(mediaId: String, mediaItems: List<MediaMetaData>) {
            mediaItemsByRoot[MEDIA_ROOT_ID]?.put(mediaId, mediaItems)
        }
    }

    /**
     * Created in onCreate and set back to null in onDestroy, so every use goes through a safe call
     * and does nothing outside that window.
     */
    internal var mediaSession: MediaSessionCompat? = null
    /**
     * Position in playlist of the track the player loads. Subscription options, skip commands and
     * onPlayFromMediaId set it, and initExoPlayer reads it without a bounds check.
     */
    private var currentIndex = 0
    /**
     * Kept so that onDestroy can stop playback through the same callback the session uses.
     */
    private var sessionCallback: MediaSessionCallback? = null

    /**
     * Registered on the session's own controller in onCreate, so every setMetadata or
     * setPlaybackState made by the callback comes back here and redraws the notification.
     */
    internal val mediaControllerCallback = object : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            super.onMetadataChanged(metadata)
            createNotification()
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            super.onPlaybackStateChanged(state)
            createNotification()
        }
    }
    /**
     * Tracks of the currently subscribed list. Each two-argument onLoadChildren replaces them, and
     * an entry is updated in place once its duration becomes known.
     */
    private val playlist = mutableListOf<MediaMetaData>()

    /**
     * Pairs a track's metadata with the MIME type passed to the player; mediaMetadata is swapped
     * for a copy that carries the duration once loading finishes.
     */
    data class MediaMetaData(var mediaMetadata: MediaMetadataCompat, val mimeType: String)

    /**
     * Builds the media notification from the session's current metadata and playback state. A
     * stopped state removes the notification and leaves the foreground. In any other state the
     * notification gets previous, play-or-pause and next actions whose intents come back through
     * onStartCommand. Without an icon URI the notification is posted at once; with one, the image
     * load goes to YLGlideSupport together with a callback object that receives the builder, the
     * service, the description and the controller.
     */
    internal fun createNotification() {
        val metadata = mediaSession?.controller?.metadata
        val description = metadata?.description
        //
        // If the session is inactive and metadata is null,
        // maybe have not user action yet.
        //
        if ((mediaSession?.isActive == true || metadata != null).not()) {
            return
        }
        //
        // context
        //
        val context = applicationContext ?: return

        // onStop publishes STATE_STOPPED, so removing the notification here is what ends the
        // foreground state after a stop.
        if (mediaSession?.controller?.playbackState?.state == PlaybackStateCompat.STATE_STOPPED) {
            stopForeground(true)
            return
        }

        val pendingIntent = createContentIntent(context)
        // On Android 8 and later the notification only shows if a channel with this id exists.
        NotificationCompat.Builder(context, getString(R.string.notification_channel_silent_id)).apply {
            setContentIntent(pendingIntent)
            setContentTitle(description?.title)
            setContentText(description?.subtitle)
            setSubText(description?.description)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setSmallIcon(R.drawable.notification_small)
            // Compact view indices 0, 1 and 2 refer to the actions in the order they are added
            // below: previous, play or pause, next.
            setStyle(MediaStyle().also { style -> style.setMediaSession(mediaSession?.sessionToken) }.setShowActionsInCompactView(0, 1, 2))
            addAction(NotificationCompat.Action(R.drawable.ico_prev, "prev", MediaButtonReceiver.buildMediaButtonPendingIntent(this@YLMusicService, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)))
            // The middle action toggles: it shows pause while the session reports playing and play
            // in every other state.
            val action = if (mediaSession?.controller?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING) {
                NotificationCompat.Action(R.drawable.ico_stop, "pause", MediaButtonReceiver.buildMediaButtonPendingIntent(this@YLMusicService, PlaybackStateCompat.ACTION_PAUSE))
            } else {
                NotificationCompat.Action(R.drawable.ico_play, "play", MediaButtonReceiver.buildMediaButtonPendingIntent(this@YLMusicService, PlaybackStateCompat.ACTION_PLAY))
            }
            addAction(action)
            addAction(NotificationCompat.Action(R.drawable.ico_next, "next", MediaButtonReceiver.buildMediaButtonPendingIntent(this@YLMusicService, PlaybackStateCompat.ACTION_SKIP_TO_NEXT)))
            //
            // build notification without large icon
            //
            if (description?.iconUri == null) {
                // Notification id 1 is reused on every call, so each rebuild replaces the previous
                // notification.
                startForeground(1, build())
                //
                // Leave foreground unless playing.
                //
                if (mediaSession?.controller?.playbackState?.state != PlaybackStateCompat.STATE_PLAYING) {
                    // stopForeground(false) leaves the notification on screen while taking the
                    // service out of the foreground, so the notification stays visible while
                    // paused.
                    stopForeground(false)
                }
                return
            }
            //
            // build notification with large icon
            //
            YLGlideSupport.with(context).load(description.iconUri?.toString() ?: "", YLMusicServiceCreateNotificationInlinedLetLambda1(
                this,
                this@YLMusicService,
                description,
                mediaSession?.controller
            ))
        }
    }

    /**
     * Creates the session with media-button and transport-control handling. Its first playback
     * state lists the allowed actions but sets no state. The method then installs the callback,
     * publishes the token to browser clients and hooks up the controller callback.
     */
    override fun onCreate() {
        super.onCreate()

        mediaSession = MediaSessionCompat(baseContext, TAG).also { mediaSession ->
            mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
            mediaSession.setPlaybackState(PlaybackStateCompat.Builder().apply {
                setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY_PAUSE or
                        PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_FAST_FORWARD or PlaybackStateCompat.ACTION_REWIND or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                        PlaybackStateCompat.ACTION_SEEK_TO)
            }.build())
            // The callback is installed on the session and also kept in sessionCallback for use in
            // onDestroy.
            mediaSession.setCallback(MediaSessionCallback().also { sessionCallback = it })
            // Browser clients receive this token when they connect, so the session must exist
            // before any client binds.
            setSessionToken(mediaSession.sessionToken)
            mediaSession.controller?.registerCallback(mediaControllerCallback)
        }
    }

    /**
     * Unregisters the notification listener first, so the state changes made during teardown do
     * not rebuild the notification. It then stops a player that is not playing, releases the
     * session and clears the field, so later safe calls do nothing.
     */
    override fun onDestroy() {
        mediaSession?.controller?.unregisterCallback(mediaControllerCallback)
        // a playing player is faded out, and stopped when the fade ends
        if (mediaSession?.controller?.playbackState?.state != PlaybackStateCompat.STATE_PLAYING) {
            sessionCallback?.onStop()
        }
        mediaSession?.release()
        mediaSession = null
        super.onDestroy()
    }

    /**
     * Every client gets the same root with no extras; the package and uid are only logged, not
     * checked.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        Log.d(TAG, "[onGetRoot] clientPackageName=$clientPackageName, clientUid=$clientUid, rootHints=$rootHints")
        return BrowserRoot(MEDIA_ROOT_ID, null)
    }

    /**
     * Options overload, used when a client subscribes with a Bundle. For a known id the base
     * implementation forwards to the two-argument overload, which rebuilds playlist and the queue.
     * The starting index from SUBSCRIPTION_OPTION_MUSIC_INDEX is stored only after that call
     * returns. Unknown ids get a null result.
     */
    override fun onLoadChildren(parentMediaId: String, result: Result<MutableList<MediaItem>>, options: Bundle) {

        Log.d(TAG, "[onLoadChildren] parentMediaId=$parentMediaId, result=$result, options=$options")
        //
        //  Assume for example that the music catalog is already loaded/cached.
        //
        if (parentMediaId == MEDIA_ROOT_ID || mediaItemsByRoot[MEDIA_ROOT_ID]?.contains(parentMediaId) == true) {
            //
            // register mediaMetadata index
            //
            super.onLoadChildren(parentMediaId, result, options)
            // Callers must pass an index inside the playlist, because initExoPlayer indexes
            // playlist with it directly.
            currentIndex = options.getInt(SUBSCRIPTION_OPTION_MUSIC_INDEX, 0)
        } else {
            // A null result tells the subscribing client that this id is not known.
            result.sendResult(null)
        }
    }

    /**
     * Media-button intents from the notification actions arrive here and go to the session, which
     * turns them into calls on MediaSessionCallback. START_NOT_STICKY means the system does not
     * recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "[onStartCommand] intent=$intent, flags=$flags, startId=$startId")
        MediaButtonReceiver.handleIntent(mediaSession, intent)
        return Service.START_NOT_STICKY
    }

    /**
     * Copies the stored list for parentMediaId into playlist, returns it as playable items, sets
     * the session queue, and loads the current track paused when nothing is playing. Looking up
     * MEDIA_ROOT_ID itself finds a list only if setMusic stored one under that id; otherwise the
     * playlist becomes empty.
     */
    override fun onLoadChildren(parentMediaId: String, result: Result<MutableList<MediaItem>>) {
        Log.d(TAG, "[onLoadChildren] parentMediaId=$parentMediaId, result=$result")
        //
        //  Assume for example that the music catalog is already loaded/cached.
        //
        if (parentMediaId == MEDIA_ROOT_ID || mediaItemsByRoot[MEDIA_ROOT_ID]?.contains(parentMediaId) == true) {
            // The old list is cleared before the new one is added, so subscribing to a different
            // id replaces the tracks rather than appending to them.
            playlist.clear()
            playlist.addAll(mediaItemsByRoot[MEDIA_ROOT_ID]?.get(parentMediaId) ?: emptyList())
        } else {
            result.sendResult(null)
            return
        }

        val mediaItems = mutableListOf<MediaItem>()
        playlist.forEach { mediaMetaData -> mediaItems.add(MediaItem(mediaMetaData.mediaMetadata.description, MediaItem.FLAG_PLAYABLE)) }

        // Call result.detach() if we expect it
        // to take a while to load the data and then
        // call result.sendResult() when loading is complete.
        result.sendResult(mediaItems)
        //
        // queue
        //
        val queue = mutableListOf<MediaSessionCompat.QueueItem>()
        // Queue ids are the playlist indices, so queue item 2 is playlist[2].
        playlist.forEachIndexed { index, mediaMetaData -> queue.add(MediaSessionCompat.QueueItem(mediaMetaData.mediaMetadata.description, index.toLong())) }
        mediaSession?.setQueue(queue)
        //
        // When not playing, drive the session through its transport controls.
        //
        if (playlist.isNotEmpty() && mediaSession?.controller?.playbackState?.state != PlaybackStateCompat.STATE_PLAYING) {
            // prepare() builds the player for currentIndex through onPrepare, and pause() then
            // publishes STATE_PAUSED through onPause, so controllers see the track as loaded but
            // paused. An empty playlist skips this step, because initExoPlayer would index into
            // it.
            mediaSession?.controller?.transportControls?.prepare()
            mediaSession?.controller?.transportControls?.pause()
        }
    }

    /**
     * Receives every transport command for the session, whether from browser clients' controllers
     * or from media-button intents. It owns the ExoPlayer and the two repeating seek loops. Each
     * change is reported by publishing a new PlaybackStateCompat, which reaches the notification
     * through mediaControllerCallback.
     */
    inner class MediaSessionCallback : MediaSessionCompat.Callback() {

        internal val service: YLMusicService
            get() = this@YLMusicService

        /**
         * Null before the first load and after onStop; each initExoPlayer call releases the
         * previous instance before it creates a new one.
         */
        internal var exoPlayer: SimpleExoPlayer? = null
        /**
         * Repeating rewind loop started by onRewind; it is disposed by play, pause, stop, a new
         * player or the next onRewind.
         */
        private var seekDisposable: Disposable? = null
        /**
         * Repeating fast-forward loop started by onFastForward; it is disposed by the same calls
         * as the rewind loop and by the next onFastForward.
         */
        private var fastForwardDisposable: Disposable? = null

        /**
         * Replaces the player with one for playlist[currentIndex] and publishes that track's
         * metadata, which requires a non-empty playlist and an in-range currentIndex. onLoaded
         * runs each time loading finishes with a known duration. An unknown duration is handled as
         * a player error, which stops playback.
         */
        private fun initExoPlayer(onLoaded: () -> Unit) {
            Log.d(TAG, "[initExoPlayer] onLoaded=$onLoaded")
            //
            // Stop current seeker or fast-forwarder. It is meaningless to continue.
            //
            if (seekDisposable != null && seekDisposable!!.isDisposed.not()) {
                seekDisposable?.dispose()
            }
            if (fastForwardDisposable != null && fastForwardDisposable!!.isDisposed.not()) {
                fastForwardDisposable?.dispose()
            }
            //
            // Release current player
            //
            exoPlayer?.stop(false)
            // The old player is stopped and released before the new one is created, so its
            // resources are freed first.
            exoPlayer?.release()
            //
            // Setup new player
            //
            exoPlayer = YLExoPlayer.createPlayer(
                applicationContext, playlist[currentIndex].mediaMetadata.description?.mediaUri?.toString(), playlist[currentIndex].mimeType, object : Player.DefaultEventListener() {
                override fun onLoadingChanged(isLoading: Boolean) {
                    super.onLoadingChanged(isLoading)
                    Log.d(TAG, "[onPrepare][onLoadingChanged] isLoading=$isLoading")
                    //
                    // Load complete
                    //
                    if (isLoading.not()) {
                        // ExoPlayer reports an unknown length as a negative constant, so a
                        // negative duration is treated as a failed load.
                        if (exoPlayer?.duration?.let { duration -> duration >= 0 } == true) {
                            Log.d(TAG, "exoPlayer?.duration=${exoPlayer?.duration}")
                            // Copies the entry with rebuilt metadata that adds the duration in
                            // milliseconds and puts the copy back into the list, so later loads of
                            // this track already carry the duration.
                            playlist[currentIndex] = playlist[currentIndex].copy(
                                mediaMetadata = MediaMetadataCompat.Builder(playlist[currentIndex].mediaMetadata).apply {
                                    putLong(MediaMetadataCompat.METADATA_KEY_DURATION, exoPlayer?.duration ?: 0)
                                }.build()
                            )
                            // Publishing the metadata again sends the duration to controllers; a
                            // value of 210000 shows as 3:30.
                            mediaSession?.setMetadata(playlist[currentIndex].mediaMetadata)
                            //
                            // Run callback
                            //
                            onLoaded()
                        } else {
                            // Passing null reuses the error path without an exception, so the log
                            // shows a null message and onStop runs.
                            onPlayerError(null)
                        }
                    }
                }

                override fun onPlayerError(error: ExoPlaybackException?) {
                    super.onPlayerError(error)
                    Log.e(TAG, "[onPrepare][onPlayerError] error.message=${error?.message}")
                    //
                    // Stop currently playing media
                    //
                    onStop()
                }

                // At the end of the last track playback pauses, and any other track advances to
                // the next one. onSkipToNext reads the session state, which still says playing
                // here, so it starts playback of the next track instead of only loading it.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    Log.d(TAG, "[onPrepare][onPlayerStateChanged] playWhenReady=$playWhenReady, playbackState=$playbackState")
                    //
                    // If playback is ended, play the next one automatically.
                    //
                    if (playbackState == Player.STATE_ENDED) {
                        //
                        // If current media was last,
                        // do nothing but to pause.
                        //
                        if (currentIndex == playlist.size - 1) {
                            onPause()
                        } else {
                            onSkipToNext()
                        }
                    }
                }
            },
                YLExoPlayer.Companion.VideoType.Music,
                System.getProperty("http.agent")
            )
            //
            // Change active mediaMetadata
            //
            mediaSession?.setMetadata(playlist[currentIndex].mediaMetadata)
        }

        /**
         * Loads the current track without starting it; transportControls.prepare() and skips made
         * while not playing both use it.
         */
        override fun onPrepare() {
            super.onPrepare()
            initExoPlayer { }
        }

        /**
         * Finds the first track whose media id matches, makes it current, loads it and starts
         * playback; with duplicate ids the first match wins. An id that matches nothing returns
         * before the player is touched.
         */
        override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
            super.onPlayFromMediaId(mediaId, extras)
            //
            // find mediaMetadata to play from media id
            //
            for ((index, playlistMetaData) in playlist.withIndex()) {
                //
                // If matching playlist's id was found,
                // change current mediaMetadata index.
                //
                if (playlistMetaData.mediaMetadata.description?.mediaId == mediaId) {
                    currentIndex = index
                    break
                }
                //
                // If matching mediaMetadata's id was not found at all,
                // do nothing.
                //
                if (index == playlist.size - 1) {
                    // Reached only at the last element without a match, so an unknown id leaves
                    // currentIndex and the player as they were.
                    return
                }
            }
            //
            // prepare
            //
            initExoPlayer {
                //
                // REQUIRED: Indicate that the state has changed, so that the system
                // updates the notification, and, if the service is in the foreground,
                // the system might consider changing its startForeground state.
                //
                mediaSession?.setPlaybackState(PlaybackStateCompat.Builder().apply {
                    // Published from the onLoaded callback, so controllers see STATE_PLAYING only
                    // once the track has loaded with a known duration.
                    setState(PlaybackStateCompat.STATE_PLAYING, 0, 1f)
                    setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY_PAUSE or
                            PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_FAST_FORWARD or PlaybackStateCompat.ACTION_REWIND or
                            PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                            PlaybackStateCompat.ACTION_SEEK_TO)
                }.build())
            }
            //
            // start playback
            //
            exoPlayer?.playWhenReady = true
            // playWhenReady was set on the new player before loading finished, so playback starts
            // by itself once the player is ready; the session becomes active at the same moment.
            mediaSession?.isActive = true

            // Handler() binds to the calling thread's looper, and the task built from it and this
            // callback runs 500 ms later.
            Handler().apply { postDelayed(YLMusicServiceMediaSessionCallbackOnPlayFromMediaIdInlinedAlsoLambda1(this@apply, this@MediaSessionCallback), 500) }
        }

        /**
         * Resumes or starts playback. Any seek loop is stopped first, because it would keep moving
         * the position. If the session already reports playing, nothing more happens. After onStop
         * the player is null, and it is rebuilt here for currentIndex.
         */
        override fun onPlay() {
            super.onPlay()
            //
            // Stop seek or fast-forward
            //
            if (seekDisposable != null && seekDisposable!!.isDisposed.not()) {
                seekDisposable?.dispose()
            }
            if (fastForwardDisposable != null && fastForwardDisposable!!.isDisposed.not()) {
                fastForwardDisposable?.dispose()
            }
            //
            //
            // When already playback state is playing, do nothing.
            //
            if (mediaSession?.controller?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING) {
                return
            }
            //
            // set active
            //
            mediaSession?.isActive = true
            if (exoPlayer == null && playlist.isNotEmpty()) initExoPlayer { }
            exoPlayer?.playWhenReady = true
            //
            // Run a delayed task after 500 ms.
            //
            Handler().apply { postDelayed(YLMusicServiceMediaSessionCallbackOnPlayInlinedAlsoLambda1(this@apply, this@MediaSessionCallback), 500) }
            //
            // REQUIRED: Indicate that the state has changed, so that the system
            // updates the notification, and, if the service is in the foreground,
            // the system might consider changing its startForeground state.
            //
            mediaSession?.setPlaybackState(PlaybackStateCompat.Builder().apply {
                // Unlike onPlayFromMediaId, this publishes the player's current position and speed
                // right away, for example resuming at 42000 ms at speed 1.
                setState(PlaybackStateCompat.STATE_PLAYING, exoPlayer?.currentPosition ?: 0, exoPlayer?.playbackParameters?.speed ?: 1f)
                setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY_PAUSE or
                        PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_FAST_FORWARD or PlaybackStateCompat.ACTION_REWIND or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                        PlaybackStateCompat.ACTION_SEEK_TO)
            }.build())
        }

        /**
         * Handles the two custom actions and ignores any other action string.
         */
        override fun onCustomAction(action: String?, extras: Bundle?) {
            super.onCustomAction(action, extras)
            when (action) {
                CUSTOM_ACTION_STOP_FADE_OUT -> {
                    val state = mediaSession?.controller?.playbackState?.state
                    if (state == PlaybackStateCompat.STATE_PAUSED || state == PlaybackStateCompat.STATE_STOPPED) {
                        // already paused or stopped
                    } else {
                        //
                        // fade out and stop
                        //
                        ValueAnimator.ofFloat(exoPlayer?.volume ?: 1f, 0f).apply {
                            // The animator runs from the player's current volume, or from 1 when
                            // there is no player, down to 0 over 1000 ms; its listeners receive
                            // this callback.
                            duration = 1000
                            addUpdateListener(YLMusicServiceMediaSessionCallbackStopFadeOutInlinedApplyLambda1(this@MediaSessionCallback))
                            addListener(YLMusicServiceMediaSessionCallbackStopFadeOutInlinedApplyLambda2(this@MediaSessionCallback))
                            start()
                        }
                    }
                }
                CUSTOM_ACTION_KILL_SERVICE -> {
                    //
                    // If not playing, leave foreground and stop service.
                    //
                    if (mediaSession?.controller?.playbackState?.state != PlaybackStateCompat.STATE_PLAYING) {
                        // If not playing, the service leaves the foreground and asks to stop at
                        // once. The fade-out below starts whether or not this branch ran.
                        mediaSession?.controller?.unregisterCallback(mediaControllerCallback)
                        stopForeground(true)
                        stopSelf()
                    }
                    //
                    // fade out and kill service
                    //
                    ValueAnimator.ofFloat(exoPlayer?.volume ?: 1f, 0f).apply {
                        duration = 1000
                        addUpdateListener(YLMusicServiceMediaSessionCallbackStopFadeOutAndKillInlinedApplyLambda1(this@MediaSessionCallback))
                        addListener(YLMusicServiceMediaSessionCallbackStopFadeOutAndKillInlinedApplyLambda2(this@MediaSessionCallback))
                        start()
                    }
                }
            }
        }

        /**
         * Pauses the player and publishes STATE_PAUSED with speed 0 at the current position. Seek
         * loops are stopped first, and a second pause while already paused returns early. The
         * session becomes inactive, which createNotification still accepts as long as metadata is
         * set.
         */
        override fun onPause() {
            super.onPause()
            //
            // Stop seek or fast-forward
            //
            if (seekDisposable != null && seekDisposable!!.isDisposed.not()) {
                seekDisposable?.dispose()
            }
            if (fastForwardDisposable != null && fastForwardDisposable!!.isDisposed.not()) {
                fastForwardDisposable?.dispose()
            }
            //
            // If now pause state, do nothing.
            //
            if (mediaSession?.controller?.playbackState?.state == PlaybackStateCompat.STATE_PAUSED) {
                return
            }
            //
            // pause video.
            //
            exoPlayer?.playWhenReady = false
            //
            // If not going to stop video,
            // set mediaSession is inactive.
            //
            mediaSession?.isActive = false
            //
            // REQUIRED: Indicate that the state has changed, so that the system
            // updates the notification, and, if the service is in the foreground,
            // the system might consider changing its startForeground state.
            //
            mediaSession?.setPlaybackState(PlaybackStateCompat.Builder().apply {
                setState(PlaybackStateCompat.STATE_PAUSED, exoPlayer?.currentPosition ?: 0, 0f)
                setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY_PAUSE or
                        PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_FAST_FORWARD or PlaybackStateCompat.ACTION_REWIND or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                        PlaybackStateCompat.ACTION_SEEK_TO)
            }.build())
        }

        /**
         * Always resets everything: it disposes the loops, releases the player and nulls it so
         * that onPlay rebuilds it, then publishes STATE_STOPPED at position 0. That state makes
         * createNotification remove the notification and leave the foreground.
         */
        override fun onStop() {
            super.onStop()
            //
            // Stop and release player
            //
            seekDisposable?.dispose()
            fastForwardDisposable?.dispose()
            exoPlayer?.stop(false)
            exoPlayer?.release()
            exoPlayer = null
            //
            // Stop being the active mediaMetadata(notification)
            //
            mediaSession?.isActive = false
            //
            // fixme can duration and playback assets be removed?
            // fixme should close all resources?
            //
            // REQUIRED: Indicate that the state has changed, so that the system
            // updates the notification, and, if the service is in the foreground,
            // the system might consider changing its startForeground state.
            //
            mediaSession?.setPlaybackState(PlaybackStateCompat.Builder().apply {
                setState(PlaybackStateCompat.STATE_STOPPED, 0, 0f)
                setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY_PAUSE or
                        PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_FAST_FORWARD or PlaybackStateCompat.ACTION_REWIND or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                        PlaybackStateCompat.ACTION_SEEK_TO)
            }.build())
        }

        /**
         * Moves to the next track and is ignored at the last index: with three tracks, index 1
         * goes to 2 and index 2 stays where it is. If playing, playback continues on the new track
         * through onPlayFromMediaId. Otherwise the new track is only loaded, and the existing
         * state is republished with the new player's position.
         */
        override fun onSkipToNext() {
            super.onSkipToNext()
            //
            // If last index, ignore.
            //
            if (currentIndex == playlist.size - 1) {
                return
            }
            //
            // When request from UI, playing status is pause state.
            // However, when request from service, playing status is playing state.
            //
            val isPlaying = mediaSession?.controller?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING
            //
            // Switch index to next.
            //
            currentIndex++
            //
            // If now playing state...
            //
            if (isPlaying) {
                //
                // Play next media
                //
                onPlayFromMediaId(playlist[currentIndex].mediaMetadata.description?.mediaId, null)
            } else {
                //
                // Prepare player
                //
                onPrepare()
                //
                // Update playback state
                //
                updatePlaybackState()
            }
        }

        /**
         * Mirror of onSkipToNext: it is ignored at index 0; otherwise the index drops by one and
         * the same playing or loading branch follows.
         */
        override fun onSkipToPrevious() {
            super.onSkipToPrevious()
            //
            // If first index, ignore.
            //
            if (currentIndex == 0) {
                return
            }
            //
            //
            // When request from UI, playing status is pause state.
            // However, when request from service, playing status is playing state.
            //
            val isPlaying = mediaSession?.controller?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING
            //
            // Switch index to previous.
            //
            currentIndex--
            //
            // If now playing state...
            //
            if (isPlaying) {
                //
                // Play previous media
                //
                onPlayFromMediaId(playlist[currentIndex].mediaMetadata.description?.mediaId, null)
            } else {
                //
                // Prepare player
                //
                onPrepare()
                //
                // Update playback state
                //
                updatePlaybackState()
            }
        }

        /**
         * Clamps the target to the range from 0 to duration minus 100 ms, seeks within the current
         * window and republishes the current state. With a 200000 ms track, 250000 becomes 199900
         * and -500 becomes 0. With no player, or a track shorter than 100 ms, every target becomes
         * 0.
         */
        override fun onSeekTo(pos: Long) {
            super.onSeekTo(pos)
            //
            // fitting
            //
            val duration = exoPlayer?.duration ?: 0L
            val fittingPosition = when {
                pos < 0 -> 0L
                pos > duration - 100 -> {
                    when {
                        duration - 100 < 0 -> 0L
                        else -> duration - 100
                    }
                }
                else -> pos
            }
            //
            // seek to
            //
            exoPlayer?.seekTo((exoPlayer?.currentWindowIndex ?: 0), fittingPosition)
            //
            // Update playback state
            //
            updatePlaybackState()
        }

        /**
         * Publishes STATE_FAST_FORWARDING with the player's speed, or 0 without a player, and
         * starts a loop that seeks one second ahead every 100 ms, about ten times normal speed.
         * Each step goes through onSeekTo, which stops at 100 ms before the end and republishes
         * the fast-forwarding state. The loop runs until play, pause, stop or a new player
         * disposes it.
         */
        override fun onFastForward() {
            super.onFastForward()

            mediaSession?.setPlaybackState(PlaybackStateCompat.Builder().apply {
                setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY_PAUSE or
                        PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_FAST_FORWARD or PlaybackStateCompat.ACTION_REWIND or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                        PlaybackStateCompat.ACTION_SEEK_TO)
                setState(PlaybackStateCompat.STATE_FAST_FORWARDING, exoPlayer?.currentPosition ?: 0, exoPlayer?.playbackParameters?.speed ?: 0f)
            }.build())
            //
            // aggressive loop
            //
            fastForwardDisposable?.dispose()
            // Ticks are observed on the main thread, so each seek on the player runs there.
            fastForwardDisposable = Observable.interval(100, TimeUnit.MILLISECONDS).share().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                onSeekTo((exoPlayer?.currentPosition ?: 0L) + 1000)
            }
        }

        /**
         * Same loop as onFastForward but moving one second back on each 100 ms tick; at position 0
         * it keeps seeking to 0 until disposed.
         */
        override fun onRewind() {
            super.onRewind()

            mediaSession?.setPlaybackState(PlaybackStateCompat.Builder().apply {
                setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY_PAUSE or
                        PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_FAST_FORWARD or PlaybackStateCompat.ACTION_REWIND or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                        PlaybackStateCompat.ACTION_SEEK_TO)
                setState(PlaybackStateCompat.STATE_REWINDING, exoPlayer?.currentPosition ?: 0, 1f)
            }.build())
            //
            // aggressive loop
            //
            seekDisposable?.dispose()
            seekDisposable = Observable.interval(100, TimeUnit.MILLISECONDS).share().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                onSeekTo((exoPlayer?.currentPosition ?: 0L) - 1000)
            }
        }

        /**
         * Republishes the state the session already has, or paused when none is set, with the
         * player's position and speed, or 0 and 0 without a player. Skips and seeks use it so they
         * keep the current state instead of choosing a new one.
         */
        internal fun updatePlaybackState() {
            val state = mediaSession?.controller?.playbackState?.state ?: PlaybackStateCompat.STATE_PAUSED
            //
            // REQUIRED: Indicate that the state has changed, so that the system
            // updates the notification, and, if the service is in the foreground,
            // the system might consider changing its startForeground state.
            //
            mediaSession?.setPlaybackState(PlaybackStateCompat.Builder().apply {
                setState(state, exoPlayer?.currentPosition ?: 0, exoPlayer?.playbackParameters?.speed ?: 0f)
                setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY_PAUSE or
                        PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_FAST_FORWARD or PlaybackStateCompat.ACTION_REWIND or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                        PlaybackStateCompat.ACTION_SEEK_TO)
            }.build())
        }

    }

    /**
     * Target for a tap on the notification: it brings an existing YLMainActivity to the top,
     * clears the activities above it and delivers the intent to that instance instead of creating
     * a new one. Request code 0 with FLAG_UPDATE_CURRENT makes every call update the same
     * PendingIntent.
     */
    private fun createContentIntent(context: Context): PendingIntent {
        val openUI = Intent(context, YLMainActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP }
        return PendingIntent.getActivity(context, 0, openUI, PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
