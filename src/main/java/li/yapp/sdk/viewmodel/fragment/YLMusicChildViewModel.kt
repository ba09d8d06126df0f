/*
 * Holds the LiveData for a music list and its mini player, and relays user actions to a single
 * CallBack listener. setMusicData fills the album, artist, image, design and cell values and
 * registers this object as each cell's callback, so a cell selection reaches onSelectMusic and is
 * passed on. The current cell is set separately through setCurrentCell, and it drives currentIndex
 * and isPlaying. Every forwarding method does nothing while callBack is null.
 */
package li.yapp.sdk.viewmodel.fragment

import androidx.lifecycle.MutableLiveData

import li.yapp.sdk.model.data.YLMusicCell
import li.yapp.sdk.model.data.YLMusicData

class YLMusicChildViewModel : YLMusicCell.CallBack {
    companion object {
        private val TAG: String = YLMusicChildViewModel::class.java.simpleName
    }

    // 楽曲CellのList
    val cells = MutableLiveData<List<YLMusicCell>>()
    // アルバム名
    val albumNameText = MutableLiveData<String>()
    // アーティスト名
    val artistNameText = MutableLiveData<String>()
    // 再生時間
    val currentTimeText = MutableLiveData<String>()
    // 残り時間
    val restTimeText = MutableLiveData<String>()

    val albumImageUrl = MutableLiveData<String>()

    // -- シンプル操作viewに関するデータ --
    // アルバムor現在再生中の楽曲
    val currentCell = MutableLiveData<YLMusicCell>()
    // 現在選択されているインデックスのゲッタ
    val currentIndex: Int
        get() {
            // Falls back to 0 when no current cell has been set yet.
            return currentCell.value?.index ?: 0
        }
    // 再生中であるか
    val isPlaying: Boolean
        get() {
            // False when there is no current cell, when its play state is unset, or when it holds
            // any value other than Play.
            return currentCell.value?.playState?.value == YLMusicCell.PlayState.Play
        }
    // コールバック
    var callBack: CallBack? = null


    //  -- style関係 --
    val designConfig = MutableLiveData<YLMusicViewModel.DesignConfig>()

    // -- ライフサイクルイベントに関するメソッド --
    fun setMusicData(musicData: YLMusicData) {
        albumNameText.setValue(musicData.albumName)
        artistNameText.setValue(musicData.artistName)
        albumImageUrl.setValue(musicData.albumImageUrl)
        designConfig.setValue(musicData.designConfig)
        cells.setValue(musicData.cells)

        // Reads back the list just set; setValue updates it synchronously, so this loop sees
        // musicData.cells. Without this step the cells would not report selections here.
        for (it in cells.value?: emptyList()) {
            it.callback = this
        }
    }

    // 再生ボタンタップ
    fun onPlayButtonClick() {
        callBack?.onPlayButtonClick()
    }
    // スキップボタンタップ
    fun onSkipButtonClick() {
        callBack?.onSkipButtonClick()
    }
    // 前の楽曲へ
    fun onPrevButtonClick() {
        callBack?.onPrevButtonClick()
    }

    // 画面下部のミニプレイヤーをタップ
    fun onPlayerBarClick() {
        callBack?.onPlayerBarClick()
    }

    // プレイヤーバーの再生ボタンタップ
    fun onPlayerBarButtonClick() {
        callBack?.onPlayerBarButtonClick()
    }

    fun setCurrentCell(cell: YLMusicCell) {
        // Replaces the cell shown in the mini player, and currentIndex and isPlaying reflect it
        // right away.
        currentCell.setValue(cell)
    }

    /*************************************
     *                                   *
     *       implement YLMusicCell.CallBack       *
     *                                   *
     *************************************/
    override fun onSelectMusic(cell: YLMusicCell) {
        callBack?.onSelectMusic(cell)
    }

    /*************************************
     *                                   *
     *           CallBack interface      *
     *                                   *
     *************************************/
    interface CallBack {
        // 再生ボタンタップ
        fun onPlayButtonClick()
        // 次の曲へ
        fun onSkipButtonClick()
        // 前の曲へ
        fun onPrevButtonClick()
        // 画面下部のミニプレイヤーをタップ
        fun onPlayerBarClick()
        // プレイヤーバー上の再生ボタンをタップ
        fun onPlayerBarButtonClick()
        // 選択中セルを通知
        fun onSelectMusic(cell: YLMusicCell)
    }
}
