/*
 * Holds one photo frame's title, URL, share message and analytics event, plus an observable
 * selection flag; a view click hands the cell and the clicked view's left and right edges to a
 * registered callback.
 */
package li.yapp.sdk.model.data

import android.view.View
import androidx.lifecycle.MutableLiveData
import li.yapp.sdk.model.gson.YLAnalyticsEvent

/**
 * フォトフレームの1項目を表すクラス
 */
class YLPhotoFrameCell(
    val title: String,
    val url: String,
    val shareMessage: String,
    val analytics: YLAnalyticsEvent,
    var isSelected: MutableLiveData<Boolean> = MutableLiveData()
) {
    companion object {
        //ロギング用
        @JvmField
        val TAG = YLPhotoFrameCell::class.java.simpleName
    }

    var callback: CallBack? = null

    fun onSelectFrame(v:View){
        // Does nothing until a callback has been set.
        callback?.onSelectFrame(this,v.left,v.right)
    }

    interface CallBack{
        fun onSelectFrame(cell: YLPhotoFrameCell,left:Int,right:Int)
    }
}
