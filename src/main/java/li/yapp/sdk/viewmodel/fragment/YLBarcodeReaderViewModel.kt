/*
 * Handles the barcode reader's close button and footer. Closing goes through the CallBack, and the
 * footer opens the history screen through the navigator with the current completion value. Set
 * completion before the footer is clicked.
 */
package li.yapp.sdk.viewmodel.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import li.yapp.sdk.view.helper.YLFragmentNavigator

class YLBarcodeReaderViewModel(private val navigator: YLFragmentNavigator) : ViewModel() {
    interface CallBack {
        fun finish()
    }
    class Factory(private val navigator: YLFragmentNavigator) : ViewModelProvider.Factory {
        companion object {
            private val TAG = Factory::class.java.simpleName
        }
        /**
         * Reflection requires the requested class to have a constructor taking only the navigator.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return modelClass.getConstructor(YLFragmentNavigator::class.java).newInstance(navigator)
        }
    }
    companion object {
        private val TAG = YLBarcodeReaderViewModel::class.java.simpleName
    }

    var callBack: CallBack? = null
    /**
     * Passed unchanged to navigateToBarcodeReaderHistory; it stays empty unless the caller sets
     * it.
     */
    var completion: String = ""

    fun onClickFooter() {
        navigator.navigateToBarcodeReaderHistory(completion)
    }

    fun onCloseButtonClick(){
        callBack?.finish()
    }
}
