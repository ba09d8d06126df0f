/*
 * Holds one track row of a music list together with its playback state as LiveData. A click marks
 * the row as playing and then passes the row to the callback, which is set after construction and
 * may be null.
 */
package li.yapp.sdk.model.data

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import li.yapp.sdk.model.gson.YLLink

class YLMusicCell(val index: Int = 0,
                                        val indexString: String = "",
                                        val title: String = "",
                                        val imageUrl: String = "",
                                        val link: YLLink? = null,
                                        val designConfig: DesignConfig = DesignConfig() ) {



    interface CallBack {
        fun onSelectMusic(cell: YLMusicCell)
    }


    var callback: CallBack? = null
    /**
     * postValue delivers NotSelect later on the main thread, so a value set directly before that
     * can be overwritten by it.
     */
    var playState: MutableLiveData<PlayState> = MutableLiveData<PlayState>().apply { postValue(PlayState.NotSelect) }


    enum class PlayState {
        NotSelect,
        Stop,
        Play
    }


    fun onClick() {
        // Assigning value directly requires the main thread.
        playState.value = PlayState.Play
        callback?.onSelectMusic(this)
    }

    data class DesignConfig(val backgroundColor: Int = Color.TRANSPARENT,
                            val titleColor: Int = Color.TRANSPARENT,
                            val iconColor: Int = Color.TRANSPARENT
    )


    companion object {
        val TAG = YLMusicCell::class.java.simpleName
    }
}
