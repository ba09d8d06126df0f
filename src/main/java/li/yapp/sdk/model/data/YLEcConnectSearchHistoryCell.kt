/*
 * One search history entry; clicking it passes its history text to the callback through
 * inputSearchHistory.
 */
package li.yapp.sdk.model.data

data class YLEcConnectSearchHistoryCell(
        val history : String,
        val searchHistoryColor: Int,
        val callback : Callback
) {
    interface Callback{
        fun inputSearchHistory(history : String)
    }

    fun onClickHistory(){
        callback.inputSearchHistory(this.history)
    }
}
