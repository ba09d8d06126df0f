/*
 * Drives an infinite-scroll goods list screen. It holds the current search conditions and fetches
 * pages of goods, sort options, layout colors and the favorite ID set through the use case. It
 * publishes the results as LiveData for the view to observe. Each request runs on the io
 * scheduler, and its handlers run on the main thread, which is where the paging counters and
 * loading flag are updated. searchItemList loads from offset 0 and resets the paging state that
 * addSearch then extends, while reloadData fetches sort options and layout and enables the view
 * once the sort options arrive.
 */
package li.yapp.sdk.viewmodel.fragment

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.InvocationTargetException
import li.yapp.sdk.model.data.YLEcConnectCell
import li.yapp.sdk.model.data.YLEcConnectLayoutData
import li.yapp.sdk.model.data.YLEcConnectSearchParamData
import li.yapp.sdk.usecase.fragment.YLEcConnectListUseCase
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParam
import valvania.nativeapi.v1.GoodsParamOuterClass.GoodsParamsResponse

/**
 * The uri is used only in init to seed the search conditions; it is not kept as a field.
 */
class YLEcConnectListViewModel internal constructor(
    uri: Uri,
    private val useCase: YLEcConnectListUseCase,
    private val callback: Callback
) : ViewModel() {
    companion object {
        private val TAG = YLEcConnectListViewModel::class.java.simpleName
        /**
         * Number of rows before the end of the loaded items at which addSearch starts fetching the
         * next page; with 60 items loaded, any position of 30 or more triggers a load.
         */
        const val START_SEARCH_THRESHOLD = 30
    }

    /**
     * Search parameter response from the last successful reloadData; it is null until then and is
     * passed as-is to the search screen.
     */
    private var paramData: GoodsParamsResponse? = null
    /**
     * Current search conditions: the URI fills them in at construction, changeSort and
     * searchItemList update the sort, and startSearchItemList replaces the whole object.
     */
    private var nowSearchParam: YLEcConnectSearchParamData = YLEcConnectSearchParamData()

    /**
     * Sort options for the sort dialog; this one list is cleared and refilled in place on each
     * successful reloadData, and that same instance is handed to the callback.
     */
    private var sortList: MutableList<GoodsParam.Sort> = arrayListOf()

    val bgColor: MutableLiveData<Int> = MutableLiveData()
    val headerBgColor: MutableLiveData<Int> = MutableLiveData()
    val detailBgColor: MutableLiveData<Int> = MutableLiveData()
    val goodsList: MutableLiveData<List<YLEcConnectCell>> = MutableLiveData()
    val totalCountView: MutableLiveData<String> = MutableLiveData()
    val layoutData: MutableLiveData<YLEcConnectLayoutData> = MutableLiveData()
    val favoriteSet: MutableLiveData<Set<String>> = MutableLiveData()

    /**
     * Total hit count from the last full search; addSearch stops paging once loadedItemCount
     * reaches it.
     */
    var totalCount: Long = 0
    /**
     * Number of items fetched so far, which is also the offset sent with the next page request.
     */
    private var loadedItemCount: Int = 0
    /**
     * Keeps page loads from overlapping; it is set before a request starts and cleared when that
     * request succeeds or fails.
     */
    private var isLoading: Boolean = false

    init {
        nowSearchParam.setUri(uri)
        // Default colors until requestLayout in reloadData supplies the header and detail colors;
        // the page background keeps this value.
        bgColor.setValue(Color.parseColor("#f1f1e8"))
        headerBgColor.setValue(Color.parseColor("#ffffff"))
        detailBgColor.setValue(Color.parseColor("#ffffff"))
    }

    /**
     * カンマつけて文字列に(x件のxのところ)
     */
    private fun formatCount(count: Int): String {
        // Groups digits with the default locale's separator, so 12345 becomes "12,345件" in a
        // locale that groups with commas.
        return String.format("%,d件", count)
    }

    /**
     * 無限スクロール時にアイテムを追加読み込み
     */
    fun addSearch(position: Long) {
        // There are three early exits: a load is already running, the position is still more than
        // START_SEARCH_THRESHOLD rows from the loaded end, or everything is already loaded. With
        // 100 items loaded and 250 in total, position 69 returns here, while position 70 fetches
        // the page at offset 100.
        if (isLoading) return
        if (position < loadedItemCount - START_SEARCH_THRESHOLD) return
        if (totalCount <= loadedItemCount) return
        isLoading = true

        val offset = loadedItemCount

        useCase.searchGoodsList(offset, nowSearchParam, cellCallback)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listData ->
                isLoading = false
                // The new page is added in place to the list that goodsList already holds; no new
                // value is set on the LiveData.
                loadedItemCount += listData.itemList.size
                (goodsList.value as MutableList<YLEcConnectCell>?)?.addAll(listData.itemList)
            }, { e ->
                Log.e(TAG, "[addSearch][error] error.message=${e.message}", e)
                // Clearing the flag lets a later scroll retry the same offset, because
                // loadedItemCount was not advanced.
                isLoading = false
                callback.showErrorSnackbar()
            })
    }

    /**
     * Pull-to-refresh reruns the search from offset 0 with the current conditions;
     * searchItemList's doFinally closes the refresh icon.
     */
    val refreshListener: SwipeRefreshLayout.OnRefreshListener =
        SwipeRefreshLayout.OnRefreshListener {
            searchItemList()
        }

    /**
     * RecyclerView内のアイテムに渡してる用のコールバック
     */
    private val cellCallback = object : YLEcConnectCell.Callback {
        override fun changeFavoriteStatus(favoriteId: String) {
            // Every loaded cell that shares the favorite ID is toggled, each to the negation of
            // its own current state.
            goodsList.value?.filter {
                it.favoriteId == favoriteId
            }?.forEach {
                this@YLEcConnectListViewModel.changeFavorite(it, !it.isFavorite)
            }
        }

        override fun openEcConnectDetail(view: View, detailArgs: Bundle) {
            callback.openEcConnectDetail(view, detailArgs)
        }
    }

    /**
     * ソート変更
     */
    fun changeSort(sort: GoodsParam.Sort) {
        // Only the sort part of the conditions changes, and the search then restarts from offset
        // 0.
        nowSearchParam.setSort(sort.param)
        searchItemList()
    }

    /**
     * フッター部分の検索ボタン押下(検索画面に移動して条件入力)
     */
    fun onClickSearch() {
        callback.openEcConnectSearch(nowSearchParam, paramData)
    }

    /**
     * ソート変更ボタン押下(表示モーダルのパラメータ設定)
     */
    fun onClickSortType() {
        // Nothing is shown while no sort is set; searchItemList sets one from the sort type each
        // result reports.
        nowSearchParam.sort?.let {
            callback.showSortDialog(it, sortList)
        }
    }

    /**
     * 上矢印ボタン押下(先頭にスクロール)
     */
    fun onClickUpwardArrow() {
        callback.scrollToTop()
    }

    /**
     * データを読み込み直す
     */
    fun reloadData() {
        // Marks a load as running, so addSearch stays idle until the sort options arrive or fail.
        isLoading = true

        useCase.requestSearchParam()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { searchParamData ->
                    isLoading = false

                    // sort更新
                    sortList.clear()
                    sortList.addAll(searchParamData.sortList)

                    paramData = searchParamData
                    // The view is enabled only on this success path, after sortList and paramData
                    // are filled.
                    callback.controlViewEnable(true)
                },
                { e ->
                    Log.e(TAG, "[reloadData][error] error.message=${e.message}", e)
                    isLoading = false
                    callback.showErrorSnackbar()
                }
            )

        // Runs alongside the parameter request; its error handler also clears isLoading and shows
        // the same snackbar.
        useCase.requestLayout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data ->
                    layoutData.setValue(data)
                    headerBgColor.setValue(data.getColorInt("navigationbar-subbar-background-color"))
                    detailBgColor.setValue(data.getColorInt("contents-background-color"))
                },
                { e ->
                    Log.e(TAG, "[requestLayout][error] error.message=${e.message}", e)
                    isLoading = false
                    callback.showErrorSnackbar()
                }
            )

        // お気に入りIDリスト取ってくる
        loadFavoriteSet()
    }

    /**
     * 検索(0から)
     */
    fun searchItemList() {
        // A full search starts at offset 0 and replaces the list, count and sort; doFinally closes
        // the pull-to-refresh icon whether the search succeeds or fails.
        isLoading = true
        useCase.searchGoodsList(0, nowSearchParam, cellCallback)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(Action { callback.closeRefreshIcon() })
            .subscribe(
                { listData ->
                    isLoading = false
                    loadedItemCount = listData.itemList.size
                    callback.sendScreen(listData.screenName)
                    // The sort type reported with the result is written back, so the sort dialog
                    // preselects it.
                    nowSearchParam.sort = GoodsParam.Sort.Request.newBuilder().setParam(listData.sortType.param).build()
                    totalCount = listData.totalCount
                    goodsList.setValue(listData.itemList)
                    totalCountView.setValue(formatCount(listData.totalCount.toInt()))
                    callback.scrollToTop()
                },
                { e ->
                    Log.e(TAG, "[searchItemList][error] error.message=${e.message}", e)
                    isLoading = false
                    callback.showErrorSnackbar()
                }
            )
    }

    /**
     * 検索画面に入力したパラメータを設定して検索開始
     */
    fun startSearchItemList(param: YLEcConnectSearchParamData) {
        // The conditions from the search screen replace the current ones entirely, including any
        // sort chosen here.
        nowSearchParam = param
        searchItemList()
    }

    /**
     * お気に入りのon/off切替
     */
    fun changeFavorite(itemList: YLEcConnectCell, changeFavoriteStatus: Boolean) {
        // changeFavoriteStatus is the wanted new state: true adds and false deletes. Each branch
        // sets isFavorite only on success. On failure it restores the old state on the cell and
        // its switch, issues the opposite call with false as a second argument, logs any error
        // from that call and shows the favorite error snackbar.
        if (changeFavoriteStatus) {
            // off -> on
            useCase.addFavorite(itemList.favoriteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Action {
                        itemList.isFavorite = true
                    },
                    Consumer { e ->
                        Log.e(TAG, "[changeFavorite][error] error.message=${e.message}", e)
                        itemList.isFavorite = false
                        itemList.favoriteView?.changeSwitchStatus(false)
                        // This opposite call runs on io with no observeOn, because its handlers
                        // only log.
                        useCase.deleteFavorite(itemList.favoriteId, false)
                            .subscribeOn(Schedulers.io())
                            .subscribe(Action { }, Consumer { rollbackError ->
                                Log.e(TAG, "[changeFavorite][rollback][error] error.message=${rollbackError.message}", rollbackError)
                            })
                        callback.showFavoriteErrorSnackbar()
                    }
                )
        } else {
            // on -> off
            useCase.deleteFavorite(itemList.favoriteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Action {
                        itemList.isFavorite = false
                    },
                    Consumer { e ->
                        Log.e(TAG, "[changeFavorite][error] error.message=${e.message}", e)
                        itemList.isFavorite = true
                        itemList.favoriteView?.changeSwitchStatus(true)
                        useCase.addFavorite(itemList.favoriteId, false)
                            .subscribeOn(Schedulers.io())
                            .subscribe(Action { }, Consumer { rollbackError ->
                                Log.e(TAG, "[changeFavorite][rollback][error] error.message=${rollbackError.message}", rollbackError)
                            })
                        callback.showFavoriteErrorSnackbar()
                    }
                )
        }
    }

    /**
     * お気に入りのIDセットを取得
     */
    fun loadFavoriteSet() {
        // Errors are only logged, so favoriteSet keeps its last value and no snackbar appears.
        useCase.getFavoriteList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data ->
                    favoriteSet.setValue(data)
                },
                { e ->
                    Log.e(TAG, "[getFavoriteSet][error] error.message=${e.message}", e)
                }
            )
    }

    /**
     * Screen-side actions the view model triggers; the Factory passes its one callback to each
     * view model it creates.
     */
    interface Callback {
        // ec connectの詳細画面に飛ぶ
        fun openEcConnectDetail(view: View, detailArgs: Bundle)

        /**
         * Called with the screen name returned by each full search.
         */
        fun sendScreen(title: String)

        // 検索画面を開く
        fun openEcConnectSearch(
            searchData: YLEcConnectSearchParamData,
            paramData: GoodsParamsResponse?
        )

        // sort設定のモーダルを開く
        fun showSortDialog(selectedSort: GoodsParam.Sort.Request, sorts: MutableList<GoodsParam.Sort>)

        // 引っ張り更新のローディング消す
        fun closeRefreshIcon()

        // 上矢印ボタン押下時に上スクロールするやつ
        fun scrollToTop()

        // viewの有効/無効切り替え
        fun controlViewEnable(enable: Boolean)

        // エラーのスナックバー表示
        fun showErrorSnackbar()

        // お気に入り変更時のエラー表示
        fun showFavoriteErrorSnackbar()
    }

    /**
     * Builds the view model by reflection so that ViewModelProvider can supply the uri, use case
     * and callback; any other class falls back to NewInstanceFactory.
     */
    internal class Factory(
        private val uri: Uri,
        private val useCase: YLEcConnectListUseCase,
        private val callback: Callback
    ) : ViewModelProvider.NewInstanceFactory() {
        companion object {
            private val TAG = Factory::class.java.simpleName
        }

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass == YLEcConnectListViewModel::class.java) {
                return try {
                    // Any of the four reflection failures below is wrapped in a RuntimeException
                    // that names the requested class.
                    modelClass.getConstructor(
                        Uri::class.java,
                        YLEcConnectListUseCase::class.java,
                        Callback::class.java
                    ).newInstance(uri, useCase, callback) as T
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
