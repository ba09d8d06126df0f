/*
 * Holds the shop list screen state: setCells converts raw shop entries into favorite, nearest and
 * prefecture cells, keeps them, and publishes the list built by the use case through cells. filter
 * rebuilds that list from the kept cells with a search string. setDesignConfig pushes colors into
 * observable LiveData and into the section config handed to every createCells call. Cancel and
 * cell clicks go to an optional CallBack, and Factory builds the view model by reflection with its
 * use case.
 */
package li.yapp.sdk.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.lang.reflect.InvocationTargetException

import li.yapp.sdk.model.data.YLShopCell
import li.yapp.sdk.model.data.YLShopData
import li.yapp.sdk.model.data.YLShopListCell
import li.yapp.sdk.model.data.YLShopSectionCell
import li.yapp.sdk.usecase.fragment.YLShopListUseCase

class YLShopListViewModel internal constructor(
    internal val useCase: YLShopListUseCase
) : ViewModel(), YLShopListCell.Callback {

    companion object {
        @JvmField
        val TAG = YLShopListViewModel::class.java.simpleName
    }

    /**
     * The three lists keep converted cells between calls, so filter can rebuild without converting
     * again; a null argument to setCells leaves the matching list as it was.
     */
    var favoriteCells: List<YLShopListCell> = listOf()
    var nearestCells: List<YLShopListCell> = listOf()
    var prefectureCells: List<YLShopListCell> = listOf()

    val cells = MutableLiveData<List<Any>>()

    // ==============================================================================================
    // # design config
    data class DesignConfig(
        val contentBackgroundColor: MutableLiveData<Int> = MutableLiveData(),
        val searchBarBackgroundColor: MutableLiveData<Int> = MutableLiveData(),
        val searchBarButtonColor: MutableLiveData<Int> = MutableLiveData(),
        val searchBarIconColor: MutableLiveData<Int> = MutableLiveData(),
        val searchBarTextBoxColor: MutableLiveData<Int> = MutableLiveData(),
        val cancelButtonTextColor: MutableLiveData<Int> = MutableLiveData(),
        var sectionBackgroundColor: Int = 0,
        var sectionTextColor: Int = 0
    )

    val designConfig = DesignConfig()
    val sectionDesignConfig: YLShopSectionCell.DesignConfig = YLShopSectionCell.DesignConfig()

    // ==============================================================================================
    // # interface

    interface CallBack {
        fun onCancelClick()
        fun onShopCellClick(cell: YLShopListCell)
    }

    var callback: CallBack? = null

    // ==============================================================================================
    // # method

    fun setDesignConfig(designConfig: YLShopData.DesignConfig) {
        // Each assignment notifies observers of that color.
        this.designConfig.contentBackgroundColor.value = designConfig.contentBackgroundColor
        this.designConfig.searchBarBackgroundColor.value = designConfig.searchBarBackgroundColor
        this.designConfig.searchBarButtonColor.value = designConfig.searchBarButtonColor
        this.designConfig.searchBarIconColor.value = designConfig.searchBarIconColor
        this.designConfig.searchBarTextBoxColor.value = designConfig.searchBarTextBoxColor
        this.designConfig.cancelButtonTextColor.value = designConfig.cancelButtonTextColor
        // These two are plain Ints, so views get no notification when they change.
        this.designConfig.sectionBackgroundColor = designConfig.sectionBackgroundColor
        this.designConfig.sectionTextColor = designConfig.sectionTextColor

        sectionDesignConfig.apply {
            // The same section colors are also written into the object passed to every createCells
            // call.
            sectionBackgroundColor.value = designConfig.sectionBackgroundColor
            sectionTextColor.value = designConfig.sectionTextColor
        }
    }

    /**
     * viewModelのLiveDataのエントリに値をsetしてviewにイベントを通知する
     */
    fun setCells(favoriteSectionCells: List<YLShopCell>?, nearestSectionCells: List<YLShopCell>?, prefSectionCells: List<YLShopCell>?) {
        favoriteSectionCells?.let {
            // Each favorite cell gets its list position as index and this view model as its click
            // callback.
            favoriteCells = it.mapIndexed { index, cell -> YLShopListCell.convertCell(cell, index, YLShopListCell.SectionType.Favorite, this) }
        }
        nearestSectionCells?.let {
            nearestCells = it.mapIndexed { index, cell -> YLShopListCell.convertCell(cell, index, YLShopListCell.SectionType.Nearest, this) }
        }
        prefSectionCells?.let {
            var prev = ""
            var prefIndex = 0
            prefectureCells = it.map { cell ->
                val currentPref = cell.prefecture
                // The index restarts at 0 whenever the prefecture differs from the previous cell,
                // so input grouped as A, A, B yields 0, 1, 0; a prefecture seen again later, as in
                // A, B, A, restarts at 0.
                if (prev != currentPref) {
                    prev = currentPref
                    prefIndex = 0
                } else prefIndex++

                return@map YLShopListCell.convertCell(cell, prefIndex, YLShopListCell.SectionType.Pref, this).apply {
                    // Prefecture entries show no distance, so the converted cell's distance text
                    // is cleared.
                    distanceString = ""
                }
            }
        }
        // This publishes without a filter; since it sets a LiveData value, it must run on the main
        // thread.
        cells.value = useCase.createCells(favoriteCells, nearestCells, prefectureCells, sectionDesignConfig)
    }

    fun filter(filter: String) {
        // This uses the lists stored by the last setCells; before any setCells, all three are
        // empty.
        cells.value = useCase.createCells(favoriteCells, nearestCells, prefectureCells, sectionDesignConfig, filter)
    }

    fun onCancelClick() {
        // Does nothing when no callback is set.
        callback?.onCancelClick()
    }

    // ==============================================================================================
    // # delegate method

    override fun onShopCellClick(cell: YLShopListCell) {
        // Reached when a converted cell reports a click, since setCells passes this view model to
        // each cell.
        callback?.onShopCellClick(cell)
    }

    // ==============================================================================================
    // # Factory
    internal class Factory(
        private val useCase: YLShopListUseCase
    ) : ViewModelProvider.NewInstanceFactory() {

        companion object {
            @JvmField
            val TAG = Factory::class.java.simpleName
        }

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass == YLShopListViewModel::class.java) {
                try {
                    // getConstructor finds only public constructors; a Kotlin internal constructor
                    // is public in bytecode, so this lookup matches it.
                    return modelClass.getConstructor(YLShopListUseCase::class.java).newInstance(useCase) as T
                } catch (e: NoSuchMethodException) {
                    // Each reflection failure is wrapped in a RuntimeException naming the class
                    // and keeping the cause.
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InstantiationException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                }
            }
            // Any other class falls back to NewInstanceFactory, which calls a no-argument
            // constructor.
            return super.create(modelClass)
        }
    }

}
