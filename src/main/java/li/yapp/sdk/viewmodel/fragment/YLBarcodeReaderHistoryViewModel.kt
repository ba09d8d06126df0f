/*
 * Shows the barcode-reader history list. reloadData asks the use case for the histories for a
 * completion value on the IO scheduler, then on the main thread wraps each entry's result in a
 * cell. It toggles the list and the empty message and publishes the cells. Each cell gets this
 * view model as its callback, so a tap on a cell reaches finishActivity and then the screen's
 * CallBack. callBack must be set for back presses and cell taps to have any effect.
 */
package li.yapp.sdk.viewmodel.fragment

import android.util.Log
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import li.yapp.sdk.model.data.YLBarcodeReaderHistoryCell
import li.yapp.sdk.usecase.fragment.YLBarcodeReaderHistoryUseCase

class YLBarcodeReaderHistoryViewModel(private val useCase: YLBarcodeReaderHistoryUseCase) : ViewModel(),
    YLBarcodeReaderHistoryCell.CallBack {
    interface CallBack {
        fun popBackStack()
        fun finishActivity(url: String)
    }
    /**
     * Reflection requires the requested class to have a constructor that takes only the use case.
     */
    class Factory(private val useCase: YLBarcodeReaderHistoryUseCase) : ViewModelProvider.Factory {
        companion object {
            private val TAG = Factory::class.java.simpleName
        }
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return modelClass.getConstructor(YLBarcodeReaderHistoryUseCase::class.java).newInstance(useCase)
        }
    }
    companion object {
        private val TAG = YLBarcodeReaderHistoryViewModel::class.java.simpleName
    }

    var callBack: CallBack? = null
    var cells: MutableLiveData<List<YLBarcodeReaderHistoryCell>> = MutableLiveData()
    var historyListVisibility: MutableLiveData<Int> = MutableLiveData()
    var emptyMessageVisibility: MutableLiveData<Int> = MutableLiveData()

    /**
     * Both views start hidden, so neither the list nor the empty message shows until the first
     * load succeeds.
     */
    init {
        historyListVisibility.value = View.GONE
        emptyMessageVisibility.value = View.GONE
    }

    /**
     * Called by cells; if callBack is not set yet, the tap is dropped.
     */
    override fun finishActivity(url: String) {
        callBack?.finishActivity(url)
    }

    fun onBackButtonClick(){
        callBack?.popBackStack()
    }

    fun reloadData(completion: String) {
        useCase.loadHistories(completion).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { history ->
                            val historyCells = history.map { YLBarcodeReaderHistoryCell(this, it.result) }
                            // A load with 0 entries shows the message and hides the list, and a
                            // load with 3 entries does the reverse, so after any success exactly
                            // one of the two is visible.
                            emptyMessageVisibility.value = if (history.isEmpty()) View.VISIBLE else View.GONE
                            historyListVisibility.value = if (history.isEmpty()) View.GONE else View.VISIBLE
                            cells.value = historyCells
                        }
                        , {
                    // Errors are only logged, so the visibilities and cells keep their previous
                    // values, both hidden on a failed first load.
                    Log.e(TAG, "[reloadData][error] error.message=${it.message}",it)
                }
                )
    }
}
