/*
 * Drives a music screen: it loads a track list through the use case, hands it to YLMusicService,
 * and controls playback through a MediaBrowserCompat connection and a MediaControllerCompat.
 * reloadData fills musicData and picks currentCell. prepareMusic then registers the tracks and
 * either connects, after which onConnected builds the controller and subscribes, or subscribes at
 * once when the browser is already connected. The controller callbacks map session metadata and
 * playback states back onto each cell's playState and push time and progress to the view through
 * CallBack. The button handlers send transport commands and keep currentCell and lastState in
 * step, and tracks are matched to cells by title throughout.
 */
package li.yapp.sdk.viewmodel.fragment

import android.app.Application
import android.content.ComponentName
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.InvocationTargetException

import li.yapp.sdk.model.data.YLMusicCell
import li.yapp.sdk.model.data.YLMusicCell.PlayState
import li.yapp.sdk.model.data.YLMusicData
import li.yapp.sdk.service.YLMusicService
import li.yapp.sdk.usecase.fragment.YLMusicUseCase

/**
 * 音楽画面ユースケースViewModel
 */
class YLMusicViewModel(application: Application, private val useCase: YLMusicUseCase) : AndroidViewModel(application) {

    /**
     * Holds the source of the track list and the optional start index in its fragment; reloadData
     * does nothing while this is null.
     */
    var requestUrl : String? = null
    /**
     * Holds the cell shown as selected; currentIndex reads its index and falls back to 0 when it
     * is null.
     */
    var currentCell: YLMusicCell? = null
    var callBack: CallBack? = null
    /**
     * Remembers the play state set by the play button, a cell tap or the start of a long press, so
     * onLongClickTouchUp can return to playing or paused.
     */
    var lastState: YLMusicCell.PlayState? = null
    /**
     * Stays null until the browser connects with music data that carries an id; every transport
     * call uses safe calls, so until then they do nothing.
     */
    private var mediaController: MediaControllerCompat? = null

    val progressVisibility = MutableLiveData<Int>()
    val musicData = MutableLiveData<YLMusicData>()
    val contentBackGroundColor = MutableLiveData<Int>()

    /**
     * Built lazily on first use, which comes after construction, so serviceConnectionCallback
     * declared below is already set when it is passed here.
     */
    private val mediaBrowser: MediaBrowserCompat by lazy {
        MediaBrowserCompat(
            getApplication<Application>(), ComponentName(getApplication<Application>(), YLMusicService::class.java),
            serviceConnectionCallback, null
        )
    }

    /**
     * MediaBrowserのコールバック
     */
    private val serviceConnectionCallback: MediaBrowserCompat.ConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {

        override fun onConnected() {
            super.onConnected()
            // Without loaded data or a data id, no controller is made and nothing is subscribed,
            // so musicData must be set before connect is called, as reloadData does.
            musicData.value?.let { data ->
                data.id?.let { mediaQueueId ->
                    mediaController = MediaControllerCompat(getApplication<Application>(), mediaBrowser.sessionToken).apply {
                        // Registered before subscribing, so metadata and state changes that follow
                        // the subscription reach the cells.
                        registerCallback(mediaControllerCallback)
                    }
                    mediaBrowser.subscribe(mediaQueueId,
                        Bundle().apply {
                            // Tells the service which track to start from; the value is read from
                            // currentCell when the connection completes.
                            putInt("SUBSCRIPTION_OPTION_MUSIC_INDEX", currentIndex)
                        },
                        YLMusicViewModelServiceConnectionCallbackOnConnectedClosure1x1x3())
                }
            }
        }
    }

    /**
     * MediaControllerのコールバック
     */
    private val mediaControllerCallback: MediaControllerCompat.Callback = object : MediaControllerCompat.Callback() {

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            super.onMetadataChanged(metadata)
            musicData.value?.let { musicData ->
                for (cell in musicData.cells) {
                    // The media id is the cell title, as prepareMusic sets it. If two cells share
                    // a title, the first one in the list wins because of the break below.
                    if (cell.title == metadata?.description?.mediaId) {
                        // Only a change of track resets cells and notifies the view; an update for
                        // the same track only refreshes the duration.
                        if (cell.title != currentCell?.title) {
                            // メディア更新 変更前のCurrentIndex取得
                            val oldIndex = currentIndex
                            // セルの再生状態更新
                            currentCell?.playState?.setValue(PlayState.NotSelect)

                            // The new cell shows Play only when the session already reports
                            // STATE_PLAYING; otherwise it shows Stop.
                            cell.playState.setValue(
                                if (mediaController != null && mediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING)
                                    PlayState.Play else PlayState.Stop)
                            currentCell = cell
                            // oldIndex was read before currentCell moved, so the view gets both
                            // the previous and the new position.
                            callBack?.setNextCell(oldIndex, cell)
                        }
                        // 時間更新
                        callBack?.setDuration(metadata!!.getLong(MediaMetadataCompat.METADATA_KEY_DURATION))
                        break
                    }
                }
            }
        }

        // Maps session states onto the selected cell: playing becomes Play, paused and stopped
        // become Stop, and seeking or any other state keeps the current value.
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            super.onPlaybackStateChanged(state)
            // Nothing happens while no cell is selected.
            currentCell?.playState?.apply {
                setValue(when (state?.state) {
                    // Playing and paused both refresh progress from the state position and the
                    // metadata duration; progress is skipped while the controller has no metadata.
                    PlaybackStateCompat.STATE_PLAYING -> {
                        mediaController?.metadata?.let { mediaMetadata ->
                            val duration = mediaMetadata
                                .getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
                            val position: Long = state!!.position
                            setPosition(position, duration)
                        }
                        PlayState.Play
                    }
                    PlaybackStateCompat.STATE_PAUSED -> {
                        mediaController?.metadata?.let { mediaMetadata ->
                            val duration = mediaMetadata
                                .getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
                            val position: Long = state!!.position
                            setPosition(position, duration)
                        }
                        PlayState.Stop
                    }
                    // Seeking states only move the progress and keep the cell's Play or Stop
                    // value, so the shown state does not flip during a long press.
                    PlaybackStateCompat.STATE_FAST_FORWARDING -> {
                        mediaController?.metadata?.let { mediaMetadataCompat ->
                            val duration = mediaMetadataCompat
                                .getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
                            setPosition(state!!.position, duration)
                        }
                        currentCell?.playState?.value
                    }
                    PlaybackStateCompat.STATE_REWINDING -> {
                        mediaController?.metadata?.let { mediaMetadataCompat ->
                            val duration = mediaMetadataCompat
                                .getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
                            setPosition(state!!.position, duration)
                        }
                        currentCell?.playState?.value
                    }
                    // A stopped session sets Stop without touching progress.
                    PlaybackStateCompat.STATE_STOPPED -> {
                        PlayState.Stop
                    }
                    else -> currentCell?.playState?.value
                })
            }
        }

        // 進捗バー更新用関数
        private fun setPosition(position: Long, duration: Long) {
            // All three values come from the same milliseconds. The rest time is duration minus
            // position with a leading minus, so 200000 and 125000 give "-01:15".
            callBack?.setPos(position)
            callBack?.setCurrentTimeText(formatTime(position))
            callBack?.setCurrentRestTime("-${formatTime(duration-position)}")
        }

        // Minutes are not wrapped at 60 and seconds are truncated: 3725000 gives "62:05" and
        // 125999 gives "02:05".
        private fun formatTime(millisecond: Long): String {
            val minute = millisecond / (1000 * 60)
            val second = (millisecond / 1000) % 60
            return String.format("%02d:%02d", minute, second)
        }
    }

    /**
     * View層のCallBack
     */
    interface CallBack {

        /**
         * 次の音楽セルが選択されたことを通知する
         *
         * @param oldIndex     直前のセルのインデックス
         * @param currentCell  新しく選択されたセル
         */
        fun setNextCell(oldIndex: Int, currentCell: YLMusicCell)

        /**
         * 音楽セルが選択されたことを通知する
         *
         * @param oldIndex     直前のセルのインデックス
         * @param currentCell  新しく選択されたセル
         */
        fun setCurrentCells(oldIndex: Int, currentCell: YLMusicCell)

        /**
         * アニメーションを止める
         *
         * @param index     セルのインデックス
         */
        fun onStopAnimation(index: Int)

        /**
         * Receives the track length in milliseconds, taken from the metadata.
         */
        fun setDuration(duration: Long)

        /**
         * Receives the elapsed time formatted as minutes and seconds.
         */
        fun setCurrentTimeText(currentTimeText: String)

        /**
         * Receives the remaining time, already prefixed with a minus sign.
         */
        fun setCurrentRestTime(currentRestTime: String)

        /**
         * Receives the raw position in milliseconds.
         */
        fun setPos(pos: Long)

        /**
         * 現在のセルを通知する
         *
         * @param currentCell 現在のセル
         */
        fun setCurrentCell(currentCell: YLMusicCell)

        /**
         * 音楽再読み込みエラーメッセージ
         */
        fun showReloadDataErrorSnackbar()
    }

    /**
     * View層の色設定
     *
     * @param contentBackGroundColor        本編の背景色
     * @param playerBarButtonColor          プレイヤーバーのボタンの色
     * @param albumImageOverlay             アルバムイメージ画像にかぶせるオーバーレイ
     * @param listBackgroundColor           楽曲リストの背景色
     * @param listAlbumTitleColor           楽曲リストのアルバム名
     * @param listArtistNameColor           楽曲リストのアーティスト名文字色
     * @param listBorderColor               楽曲リストの罫線色
     * @param playerMusicTitleColor         プレイヤーの楽曲名文字色
     * @param playerArtistNameColor         プレイヤーのアーティスト名文字色
     * @param playerProgressTintColor       プレイヤーのシークバー進捗の色
     * @param playerProgressControlColor    プレイヤーのシークバーのシーク位置の色
     * @param playerPlayTimeColor           プレイヤーの再生経過時間文字色
     * @param playerRemainTimeColor         プレイヤーの残り再生時間文字色
     * @param playerPrevButtonColor         プレイヤーの前へボタンの色
     * @param playerPlayButtonColor         プレイヤーの再生ボタンの色
     * @param playerSkipButtonColor         プレイヤーの次へボタンの色
     * @param playerBarBackgroundColor      プレイヤーバーの背景色
     * @param playerBarMusicTitleColor      プレイヤーバーの楽曲名文字色
     * @param playerBarPrevButtonColor      プレイヤーバーの前へボタンの色
     * @param playerBarPlayButtonColor      プレイヤーバーの再生ボタンの色
     * @param playerBarSkipButtonColor      プレイヤーバーの次へボタンの色
     * @param playerBarProgressTintColor    プレイヤーバーのシークバー進捗の色
     */
    data class DesignConfig(
        val contentBackGroundColor: Int =           0,
        val playerBarButtonColor: Int =             0,
        val albumImageOverlay: Int =                0,
        val listBackgroundColor: Int =              0,
        val listAlbumTitleColor: Int =              0,
        val listArtistNameColor: Int =              0,
        val listBorderColor: Int =                  0,
        val playerMusicTitleColor: Int =            0,
        val playerArtistNameColor: Int =            0,
        val playerProgressTintColor: Int =          0,
        val playerProgressControlColor: Int =       0,
        val playerProgressBackgroundTintColor: Int = 0,
        val playerPlayTimeColor: Int =              0,
        val playerRemainTimeColor: Int =            0,
        val playerPrevButtonColor: Int =            0,
        val playerPlayButtonColor: Int =            0,
        val playerSkipButtonColor: Int =            0,
        val playerBarBackgroundColor: Int =         0,
        val playerBarMusicTitleColor: Int =         0,
        val playerBarPrevButtonColor: Int =         0,
        val playerBarPlayButtonColor: Int =         0,
        val playerBarSkipButtonColor: Int =         0,
        val playerBarProgressTintColor: Int =       0,
        val playerBarProgressBackgroundTintColor: Int = 0
    )

    /**
     * 音楽の再読み込み
     */
    fun reloadData(useLocalMusic: Boolean) {
        /**
         * Runs only when requestUrl is set; loading happens on the io scheduler and results are
         * applied on the main thread.
         */
        requestUrl?.let {
            useCase.reloadData(it, useLocalMusic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // With an empty list, currentCell keeps its previous value.
                    if (it.cells.isNotEmpty()) {
                        // URLのフラグメントに曲のインデックスがあればその曲を、なければ先頭の曲を選択状態にする
                        val fragment = Uri.parse(requestUrl).fragment
                        currentCell = if (fragment.isNullOrEmpty()) {
                            it.cells[0]
                        } else {
                            // For example, "...#2" selects cells[2]; the fragment must be a
                            // decimal index within the list.
                            it.cells[Integer.parseInt(fragment)]
                        }
                    }

                    // ミュージックの初期化(読み込み時にストップ扱いにしておく)
                    currentCell?.playState?.setValue(PlayState.Stop)

                    // 音楽プレイヤーのデータを更新
                    musicData.setValue(it)
                    // musicData is set just before this call because onConnected reads it when the
                    // connection completes.
                    prepareMusic(it)
                }, {
                    // Errors are logged and shown as a snackbar; musicData and currentCell stay
                    // unchanged.
                    Log.e(TAG, "[reloadData][error] error.message=${it.message}", it)
                    callBack?.showReloadDataErrorSnackbar()
                })
        }
    }

    /**
     * 再生音楽ロード
     */
    fun prepareMusic(data: YLMusicData) {
        // Builds one metadata entry per cell, in list order.
        val list = mutableListOf<YLMusicService.MediaMetaData>()
        data.cells.forEach { cell ->
            val metaData = MediaMetadataCompat.Builder().apply {
                // The title doubles as the media id, which is how onMetadataChanged and
                // playFromMediaId find a cell.
                putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, cell.title)
                putString(MediaMetadataCompat.METADATA_KEY_ARTIST, data.artistName)
                putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, data.albumImageUrl)
                putString(MediaMetadataCompat.METADATA_KEY_ART_URI, cell.imageUrl)
                putString(MediaMetadataCompat.METADATA_KEY_TITLE, cell.title)
                putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, cell.link?._href)
            }.build()

            // A missing link leaves the media URI null and the type an empty string.
            list.add(YLMusicService.MediaMetaData(metaData, cell.link?._type ?: ""))
        }
        // Registered under the data id before subscribing, so the service already has the list
        // when the subscription arrives.
        YLMusicService.setMusic(data.id, list)

        // The first call connects and lets onConnected subscribe; later calls, after a reload,
        // subscribe directly with the current index.
        if (!mediaBrowser.isConnected) {
            mediaBrowser.connect()
        } else {
            data.id.let {
                mediaBrowser.subscribe(data.id,
                    Bundle().apply {
                        putInt("SUBSCRIPTION_OPTION_MUSIC_INDEX", currentIndex)
                    },
                    YLMusicViewModelPrepareMusicClosure3())
            }
        }
    }

    /**
     * Asks the service to fade out, then detaches the callback so later session events no longer
     * change cells, and disconnects; a later prepareMusic connects again.
     */
    fun fadeoutStop() {
        mediaController?.transportControls?.sendCustomAction("CUSTOM_ACTION_STOP_FADE_OUT", null)
        mediaController?.unregisterCallback(mediaControllerCallback)
        mediaBrowser.disconnect()
    }

    /**
     * Follows the same order as fadeoutStop, but the custom action asks the service to end itself.
     */
    fun stopMusicService() {
        mediaController?.transportControls?.sendCustomAction("CUSTOM_ACTION_KILL_SERVICE", null)
        mediaController?.unregisterCallback(mediaControllerCallback)
        mediaBrowser.disconnect()
    }

    /**
     * Falls back to 0 when no cell is selected, which is also what the subscription option sends
     * in that case.
     */
    val currentIndex: Int
        get() = currentCell?.index ?: 0

    /**
     * Null before the controller exists or while it has no metadata.
     */
    val musicDuration: Long?
        get() = mediaController?.metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)

    /**
     * プレイヤー画面を遷移するかどうか。 「#」が付いているURL
     */
    fun shouldTransitionPlayer() : Boolean {
        // True for a URL with a non-empty fragment such as "#3", which reloadData also uses as the
        // start index.
        Uri.parse(requestUrl).let{
            return !it.fragment.isNullOrEmpty()
        }
    }

    /**
     * 次へボタンをクリック
     */
    fun onSkipButtonClick() {
        // The track change comes back later through onMetadataChanged, which moves currentCell.
        mediaController?.transportControls?.skipToNext()
    }

    /**
     * 再生ボタンをクリック
     */
    fun onPlayButtonClick() {
        // Toggles by the cell's shown state. Play pauses. Stop restarts by title when the session
        // is stopped and otherwise resumes. Any other value, such as NotSelect, pauses and shows
        // Stop.
        currentCell?.run {
            lastState = when (playState.value) {
                PlayState.Play -> {
                    mediaController?.transportControls?.pause()
                    PlayState.Stop
                }
                PlayState.Stop -> {
                    if(mediaController != null  && (mediaController?.playbackState?.state == PlaybackStateCompat.STATE_STOPPED)){
                        mediaController?.transportControls?.playFromMediaId(currentCell?.title, null)
                    }else{
                        mediaController?.transportControls?.play()
                    }

                    PlayState.Play
                }
                else -> {
                    mediaController?.transportControls?.pause()
                    PlayState.Stop
                }
            }
            // The same value goes to lastState and to the cell, so releasing a later long press
            // continues it.
            playState.setValue(lastState)
        }
        // Called after the change, so the view reads the updated state.
        currentCell?.let { callBack?.setCurrentCell(it) }
    }

    /**
     * 前へボタンをクリック
     */
    fun onPrevButtonClick() {
        // As with skip, currentCell moves only when the new metadata arrives.
        mediaController?.transportControls?.skipToPrevious()
    }

    /**
     * セルにタッチ
     * @param cell セルごとのデータ
     */
    fun onSelectMusic(cell: YLMusicCell) {
        // セルを再生中にして再生
        val oldIndex = currentIndex
        // The old index is taken and the old cell cleared before currentCell moves.
        currentCell?.playState?.setValue(PlayState.NotSelect)

        // The cell is shown as playing at once, before the session confirms it.
        cell.playState.setValue(PlayState.Play)
        lastState = PlayState.Play
        currentCell = cell
        callBack?.setCurrentCells(oldIndex, cell)
        // The service finds the track by its title.
        mediaController?.transportControls?.playFromMediaId(cell.title, null)
    }

    /**
     * 音楽長押し 戻る
     */
    fun onFastBackwardLongClickListener() {
        // Saves the state before seeking so onLongClickTouchUp can return to it; it is null when
        // no cell is selected.
        lastState = currentCell?.run {
            if (playState != null) playState.value else null
        }
        // While rewinding, the state callback only moves the progress and keeps the cell's value.
        mediaController?.transportControls?.rewind()
    }

    /**
     * 音楽長押し 進む
     */
    fun onFastForwardLongClickListener() {
        lastState = currentCell?.run {
            if (playState != null) playState.value else null
        }
        mediaController?.transportControls?.fastForward()
    }

    /**
     * 音楽長押し タッチ終わり
     */
    fun onLongClickTouchUp() {
        // Anything other than Play, including null, ends in a pause.
        if (lastState == PlayState.Play) {
            mediaController?.transportControls?.play()
        } else {
            mediaController?.transportControls?.pause()
        }
    }

    fun setPosFromUser(progress: Int){
        // seekTo takes the value as milliseconds, the same unit that setPos sends to the view.
        mediaController?.transportControls?.seekTo(progress.toLong())
    }

    companion object {
        private val TAG: String = YLMusicViewModel::class.java.simpleName
    }

    /**
     * Creates the view model by reflection, through the constructor that takes Application and the
     * use case.
     */
    class Factory(private val application: Application, private val useCase: YLMusicUseCase) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(YLMusicViewModel::class.java)) {
                try {
                    return modelClass.getConstructor(Application::class.java, YLMusicUseCase::class.java).newInstance(
                        application, useCase)
                } catch (e: NoSuchMethodException) {
                    // Each reflection failure is wrapped in a RuntimeException that names the
                    // requested class.
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InstantiationException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                }
            }
            // Any other class falls back to the default no-argument creation.
            return super.create(modelClass)
        }

        companion object {

            private val TAG = Factory::class.java.simpleName
        }
    }
}
