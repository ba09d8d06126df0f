/*
 * Backs the shop list and shop detail screens. It fetches list data, detail data and favorite
 * changes through YLShopUseCase on the io scheduler and handles the results on the main thread,
 * reporting UI outcomes through CallBack. The list only renders once the request has finished and
 * finishedGetLocation has been set true by the caller. Rendering updates each cell's distance,
 * sorts the nearest cells, groups cells by prefecture and posts one flat list to cells. The
 * section getters and create methods then read the lists that the last render left behind.
 */
package li.yapp.sdk.viewmodel.fragment

import android.app.Application
import android.location.Location
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.InvocationTargetException

import kotlin.comparisons.nullsLast

import li.yapp.sdk.R
import li.yapp.sdk.model.data.YLShopCell
import li.yapp.sdk.model.data.YLShopData
import li.yapp.sdk.model.data.YLShopDetailData
import li.yapp.sdk.model.data.YLShopListCell
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.usecase.fragment.YLShopUseCase
import li.yapp.sdk.util.YLNetworkUtil
import li.yapp.sdk.view.fragment.YLShopFragment

/**
 * Instances are meant to come from Factory, which supplies the use case alongside the Application.
 */
class YLShopViewModel internal constructor(application: Application, internal val useCase: YLShopUseCase) : AndroidViewModel(application) {

    /**
     * Calls made from the subscriptions below arrive on the main thread because every chain
     * observes on AndroidSchedulers.mainThread().
     */
    interface CallBack {
        fun showNetworkWarning()
        fun showDetailErrorSnackbar()
        fun showListErrorSnackbar()
        fun setDetailData(detailData: YLShopDetailData)
        fun finishFavorite(favoriteId: String, isFavorite: Boolean)
        fun sendEventForShopFavorite(category: String?, label: String?, isFavorite: Boolean)
    }

    /**
     * Every call goes through a safe call, so while this is null the results are applied to state
     * but nothing is reported.
     */
    var callBack: CallBack? = null

    /** 現在地 */
    var location: Location? = null
    /** 現在地取得完了通知 */
    var finishedGetLocation: Boolean = false
    /** リスト構築完了 */
    var finishedRequest: Boolean = false

    /** 店舗データキャッシュ */
    var cache = false
    /** データシグネチャ */
    var signature = ""
    /** 表示するセル */
    var cells = MutableLiveData<List<YLShopCell>>()
    /** すべてのセル */
    private var allCells = listOf<YLShopCell>()
    /** 現在地から近い順にソートしたセル */
    private var nearestCells = listOf<YLShopCell>()
    /** お気に入りリスト */
    private var favoriteCells = listOf<YLShopCell>()
    /** 都道府県エリア */
    private var prefSectionMap = linkedMapOf<String, ArrayList<YLShopCell>>()
    /** 遷移 type:List/Map */
    var mapTransitionType = YLShopFragment.MapTransitionType.Map

    /** [詳細画面]背景色 */
    var contentBackgroundColor = 0
    /** アナリティクス設定 */
    var analytics: YLAnalyticsScreen = YLAnalyticsScreen()
    /** デザイン設定 */
    var designConfig: YLShopData.DesignConfig = YLShopData.DesignConfig()

    companion object {
        private val TAG = YLShopViewModel::class.java.simpleName
        /** 最近接店舗表示上限 */
        const val MAX_NEAR_CELL_SIZE = 5
        /** 最大表示距離 */
        const val MAX_DISPLAY_DISTANCE = 100.0
    }

    /**
     * Connectivity is checked before the request starts, so an offline start still lets a
     * successful result through, with the network warning shown first.
     */
    fun reloadDetailData(requestUrl: String) {
        val isOnline = YLNetworkUtil.isOnline(getApplication())
        useCase.reloadDetailData(requestUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if (!isOnline) callBack?.showNetworkWarning()
                            contentBackgroundColor = it.designConfig.contentBackgroundColor
                            callBack?.setDetailData(it)
                        },
                        {
                            Log.e(TAG, "[reloadDetailData][error] error.message=" + it.message)
                            callBack?.showDetailErrorSnackbar()
                        }
                )
    }

    /**
     * onNext stores the payload and renders, and onComplete sets cache and renders again. A stream
     * that emits once and completes therefore renders twice, the second time with favorite
     * restoration enabled.
     */
    fun reloadListData(requestUrl: String) {
        val isOnline = YLNetworkUtil.isOnline(getApplication())
        useCase.reloadListData(requestUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if (!isOnline) callBack?.showNetworkWarning()
                            signature = it.signature
                            analytics = it.analytics
                            designConfig = it.designConfig
                            contentBackgroundColor = it.designConfig.contentBackgroundColor
                            allCells = it.cells
                            finishedRequest = true
                            renderCells()
                        },
                        {
                            Log.e(TAG, "[reloadListData][error] error.message=" + it.message)
                            callBack?.showListErrorSnackbar()
                        },
                        {
                            finishedRequest = true
                            cache = true
                            renderCells()
                        }
                )
    }

    /**
     * お気に入りにセットする
     */
    fun setFavorite(favoriteId: String, isFavorite: Boolean, category: String?, label: String?) {
        // On failure the callback receives the opposite of the requested state, so the UI can put
        // the toggle back.
        useCase.setFavorite(favoriteId, isFavorite)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Only the first cell with a matching id is updated in memory, and
                            // only after the use case succeeds.
                            allCells.find { it.id == favoriteId }?.isFavorite = isFavorite

                            callBack?.apply {
                                finishFavorite(favoriteId, isFavorite)
                                sendEventForShopFavorite(category, label, isFavorite)
                            }
                        },
                        {
                            Log.e(TAG, "[setFavorite][error] error.message=" + it.message, it)
                            callBack?.finishFavorite(favoriteId, !isFavorite)
                        }
                )
    }
    /**
     * For Pref this returns null when the prefecture had no cells, because renderCells keeps only
     * non-empty groups in prefSectionMap.
     */
    fun getSectionCells(cell: YLShopListCell): List<YLShopCell>? {
        return when (cell.sectionType) {
            YLShopListCell.SectionType.Favorite -> favoriteCells
            YLShopListCell.SectionType.Nearest -> nearestCells
            YLShopListCell.SectionType.Pref -> prefSectionMap[cell.prefecture]
        }
    }

    /**
     * nearestCells stays empty until a render runs with a known location, so this is false before
     * that.
     */
    fun isSingleList() : Boolean {
        return nearestCells.size == 1
    }
    /**
     * Data build completed
     */
    fun renderCells() {
        // Whichever of location or request finishes last triggers the real render. Earlier calls
        // return without doing anything.
        if (!finishedGetLocation || !finishedRequest) return

        // Clears the signature when cached data is shown with a location but no sorted list exists
        // yet.
        if(cache && location != null && nearestCells.isEmpty() ){
            signature = ""
        }

        // check favorite
        if(cache){
            // Each cell is compared with the favorite state the use case reports. Only cells whose
            // state differs are corrected and reported.
            allCells.forEach { cell ->
                val favoriteId = cell.id
                val restored = useCase.isFavorite(favoriteId)
                if (cell.isFavorite != restored) {
                    cell.isFavorite = restored
                    callBack?.finishFavorite(favoriteId, restored)
                }
            }
        }

        // calculate distance
        location?.let { loc ->
            allCells.forEach { cell ->
                cell.latLng?.let { cellLoc ->
                    val distances = FloatArray(3)

                    // distanceBetween writes the distance in meters into distances[0].
                    Location.distanceBetween(loc.latitude, loc.longitude, cellLoc.latitude, cellLoc.longitude, distances)
                    val meter = distances[0] // meter
                    // Example: 850 m gives distance 0.85 and "850.0 m". 12345 m gives "12.3 km".
                    // 150000 m gives distance 150 but leaves distanceString unchanged, because it
                    // is not under 100 km. Cells without latLng keep their previous distance.
                    cell.distance = meter / 1000
                    if(meter / 1000 < MAX_DISPLAY_DISTANCE) {
                        cell.distanceString = when {
                            distances[0] / 1000 < 1.0f -> String.format("%.1f m", distances[0])
                            else -> String.format("%.1f km", distances[0] / 1000.0f)
                        }
                    }

                }
                // Sorts ascending by distance and puts null distances last. nearestCells is only
                // reassigned when a location is known.
                nearestCells = allCells.sortedWith(compareBy(nullsLast(naturalOrder()), { it.distance }))
            }
        }

        //都道府県順

        prefSectionMap = linkedMapOf()
        // 都道府県の並び順のリソースを取得
        val prefs = linkedMapOf<String, ArrayList<YLShopCell>>()
        // The prefs_sort string resource is split on commas. Each name gets an empty list up front
        // so that insertion order follows the resource.
        getApplication<Application>().getString(R.string.prefs_sort).split(",").forEach{ prefecture ->
            val cells = arrayListOf<YLShopCell>()
            prefs[prefecture] = cells
        }
        allCells.forEach { cell ->
            // リストに無いのはまとめて最後に並べる
            val prefecture = cell.prefecture
            // Prefectures missing from the resource are appended after the listed ones, in the
            // order they first appear in allCells.
            if (!prefs.containsKey(prefecture)) prefs[prefecture] = arrayListOf()
            prefs[prefecture]?.let {
                it.add(cell)
            }
        }
        //prefsに""が入っていたら一番最後に持って行く
        if(prefs.containsKey("")){
            prefs.remove("")?.let {
                prefs[""] = it

            }
        }
        // Drops empty groups. After this, the flattened list is posted to cells: it is
        // nearestCells when a location exists and prefSectionCells otherwise.
        prefs.forEach { entry ->
            val key = entry.key
            val value = entry.value

            if (value.isNotEmpty()) prefSectionMap[key] = value
        }

        //リスト出力
        cells.setValue(if(location != null)nearestCells else prefSectionCells)
    }

    /**
     * Rebuilds favoriteCells on every call, in allCells order, so getSectionCells sees favorites
     * only after this has run.
     */
    fun createFavoriteSectionCells(): List<YLShopCell> {
        favoriteCells = arrayListOf<YLShopCell>().apply {
            allCells.forEach {
                if (it.isFavorite) {
                    this.add(it)
                }
            }
        }
        return favoriteCells
    }

    fun createNearestSectionCells(): List<YLShopCell> {
        return when {
            location != null -> {
                // Caps the section at MAX_NEAR_CELL_SIZE. With 3 sorted cells it takes 3, and with
                // 12 it takes 5.
                val listSize: Int = if (nearestCells.size < MAX_NEAR_CELL_SIZE) nearestCells.size else MAX_NEAR_CELL_SIZE
                nearestCells.subList(0, listSize)
            }
            else -> {
                listOf()
            }
        }
    }

    /**
     * Recomputed on each access by concatenating the groups in map order: resource prefectures
     * first, then unlisted ones, then the empty prefecture.
     */
    val prefSectionCells: List<YLShopCell> get() {
        val cells = arrayListOf<YLShopCell>()
        prefSectionMap.forEach { entry ->
            val cellList = entry.value
            if (cellList.isNotEmpty()) {
                cells.addAll(cellList)
            }
        }
        return cells
    }

    internal class Factory(private val application: Application, private val useCase: YLShopUseCase) : ViewModelProvider.NewInstanceFactory() {
        companion object {
            private val TAG = Factory::class.java.simpleName
        }

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // For YLShopViewModel or a subclass, the instance is built by reflection through the
            // (Application, YLShopUseCase) constructor. The four reflection failures are wrapped
            // in a RuntimeException, and any other class goes to the default factory.
            if (YLShopViewModel::class.java.isAssignableFrom(modelClass)) {
                try {
                    return modelClass.getConstructor(Application::class.java, YLShopUseCase::class.java).newInstance(application, useCase)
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
