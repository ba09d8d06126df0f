/*
 * Groups search history cells with the shared layout data.
 */
package li.yapp.sdk.model.data

data class YLEcConnectSearchData(
        val keywords : MutableList<YLEcConnectSearchHistoryCell> = mutableListOf(),
        val layoutData: YLEcConnectLayoutData
)
