/*
 * History row for one URL that, when clicked, passes that URL to its callback's finishActivity.
 */
package li.yapp.sdk.model.data

import androidx.lifecycle.ViewModel

/**
 * Data class equality compares both the private callback and the url.
 */
data class YLBarcodeReaderHistoryCell(
        private val callBack: CallBack,
        val url: String
) : ViewModel() {
    interface CallBack {
        fun finishActivity(url: String)
    }

    fun onClick() {
        callBack.finishActivity(url)
    }
}
