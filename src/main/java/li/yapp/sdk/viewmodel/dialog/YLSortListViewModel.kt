/*
 * Holds the state of a sort-choice dialog. At construction it builds one cell per offered sort,
 * and each cell is given the selected parameter, three colors and this ViewModel as its callback.
 * A cell's choice or dismissal, and the close action, are passed straight to the screen's
 * Callback. A factory supplies the constructor arguments when the framework builds the ViewModel.
 */
package li.yapp.sdk.viewmodel.dialog

import android.graphics.Color
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.lang.reflect.InvocationTargetException

import li.yapp.sdk.model.data.YLEcConnectLayoutData
import li.yapp.sdk.model.data.YLEcConnectSortCell

import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam.Sort

class YLSortListViewModel(
    val selected: Sort.Request,
    sortList: List<Sort>,
    val layoutData: YLEcConnectLayoutData,
    val callback: Callback
) : ViewModel(), YLEcConnectSortCell.Callback {

    companion object {
        private val TAG: String = YLSortListViewModel::class.java.simpleName
    }

    interface Callback {
        fun changeSort(sort: Sort)
        fun dismissSortDialog()
    }

    val bgColor = MutableLiveData<Int>()

    /**
     * Cells follow the order of sortList, and an empty list gives no cells. The list is filled
     * once in init and is not changed anywhere else in this class.
     */
    val cells = mutableListOf<YLEcConnectSortCell>()
    init {
        sortList.forEach {
            cells.add(
                YLEcConnectSortCell(
                    selected.param,
                    it,
                    layoutData.getColorInt("tableviewcell-detailtext-color"),
                    layoutData.getColorInt("button-main-background-color"),
                    Color.parseColor("#001A60"),
                    this
                )
            )
        }

        // LiveData.setValue must run on the main thread, so this ViewModel has to be constructed
        // there.
        bgColor.setValue(Color.parseColor("#ffffff"))
    }

    override fun changeSort(sort: Sort) {
        Log.d(TAG, "[changeSort] sort=$sort")
        callback.changeSort(sort)
    }

    override fun dismissSortDialog() {
        callback.dismissSortDialog()
    }
    /**
     * Has the same outcome as a cell asking to dismiss the dialog.
     */
    fun onCloseClick() {
        callback.dismissSortDialog()
    }

    class Factory(
        val selected: Sort.Request,
        val sortList: List<Sort>,
        val layoutData: YLEcConnectLayoutData,
        val callback: Callback
    ) : ViewModelProvider.NewInstanceFactory() {
        companion object {
            private val TAG: String = Factory::class.java.simpleName
        }

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            Log.d(TAG, "[create] modelClass=$modelClass")
            if (modelClass == YLSortListViewModel::class.java) {
                try {
                    // List::class.java is java.util.List, which matches the erased List<Sort>
                    // constructor parameter, so the lookup finds the four-argument constructor.
                    // Any other class falls back to NewInstanceFactory.
                    return modelClass.getConstructor(Sort.Request::class.java, List::class.java, YLEcConnectLayoutData::class.java, Callback::class.java)
                        .newInstance(selected, sortList, layoutData, callback) as T
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InstantiationException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                }
            }
            return super.create(modelClass)
        }
    }


}
