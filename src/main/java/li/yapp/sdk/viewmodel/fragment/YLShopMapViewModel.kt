/*
 * Holds the state for a shop map screen: a LiveData list of shop cells, the selected index, the
 * initial map bounds, the zoom level, view visibility flags and colors. setCells works out the
 * initial bounds from the first cell and up to four of its nearest neighbours, takes the detail
 * background color from that first cell, then stores the cells sorted by the use case and resets
 * the index. getCell, getIndex and currentCell all read the most recently stored list. A nested
 * Factory builds the ViewModel by reflection with the use case.
 */
package li.yapp.sdk.viewmodel.fragment

import android.graphics.Color
import android.location.Location
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.lang.reflect.InvocationTargetException
import li.yapp.sdk.model.data.YLShopCell
import li.yapp.sdk.model.data.YLShopDetailData
import li.yapp.sdk.usecase.fragment.YLShopMapUseCase
import kotlin.math.abs
import kotlin.math.min

/**
 * 店舗マップ画面のViewModel
 *
 * @property useCase YLShopMapUseCase
 */
class YLShopMapViewModel internal constructor(
    private val useCase: YLShopMapUseCase
) : ViewModel() {

    // Live data
    val cells = MutableLiveData<List<YLShopDetailData>>()

    // 署名
    var signature = ""

    // マップの初期範囲
    var initialBounds: LatLngBounds? = null

    // List
    val currentCell: YLShopDetailData?
        get() = this.cells.value?.get(this.currentIndex)

    // 現在のindex
    var currentIndex = 0

    /**
     * Returns null only when no list has been stored. Positions refer to the sorted list, and a
     * position outside it throws.
     */
    fun getCell(position: Int): YLShopDetailData? {
        return cells.value?.get(position)
    }

    /**
     * Linear scan for the first cell whose id matches. For example, ids [a, b, c] and "c" give 2.
     * Returns -1 when the id is absent or no list is set.
     */
    fun getIndex(id: String): Int {
        var index = -1
        var counter = 0
        cells.value?.let {
            for (item in it) {
                if (item.id == id) {
                    index = counter
                    break
                }
                counter++
            }
        }
        return index
    }

    fun setCells(cells: List<YLShopCell>) {
        // Cleared first, so an empty list or a first cell without coordinates leaves no bounds.
        initialBounds = null
        if (cells.isNotEmpty()) {
            // 地図の初期表示範囲を決める
            cells[0].latLng?.let { firstCellLatLng ->
                if (cells.size > 1) {
                    // Distances are measured from the first cell of the unsorted input, and cells
                    // without coordinates are skipped. If none of the other cells has coordinates,
                    // the list is empty, maxBy gives null and return@let leaves initialBounds
                    // null.
                    val latLngs = cells.drop(1).mapNotNull { it.latLng }
                        // 一番近い点を最大４つ取得
                        .sortedBy {
                            val results = floatArrayOf(0f)
                            Location.distanceBetween(
                                firstCellLatLng.latitude,
                                firstCellLatLng.longitude,
                                it.latitude,
                                it.longitude,
                                results
                            )
                            // Location.distanceBetween writes the distance in meters into
                            // results[0], which becomes the sort key.
                            results[0]
                        }
                        .take(min(4, cells.size - 1))
                    // 緯度が最も離れた点の緯度
                    val rangeLat = latLngs.maxBy { abs(it.latitude - firstCellLatLng.latitude) }?.latitude
                        ?: return@let
                    // 経度が最も離れた点の経度
                    val rangeLng = latLngs.maxBy { abs(it.longitude - firstCellLatLng.longitude) }?.longitude
                        ?: latLngs[0].longitude
                    // The latitude span is made symmetric around the first cell by mirroring the
                    // farthest latitude. For example, first 35.0 and farthest 35.2 give minLat
                    // 34.8 and maxLat 35.2. Equal latitudes give a zero-height span.
                    val minLat = if (rangeLat < firstCellLatLng.latitude) {
                        rangeLat
                    } else {
                        firstCellLatLng.latitude - (rangeLat - firstCellLatLng.latitude)
                    }
                    val maxLat = if (firstCellLatLng.latitude < rangeLat) {
                        rangeLat
                    } else {
                        firstCellLatLng.latitude + (firstCellLatLng.latitude - rangeLat)
                    }
                    // Same mirroring for longitude. The farthest longitude can come from a
                    // different point than the farthest latitude.
                    val minLng = if (rangeLng < firstCellLatLng.longitude) {
                        rangeLng
                    } else {
                        firstCellLatLng.longitude - (rangeLng - firstCellLatLng.longitude)
                    }
                    val maxLng = if (firstCellLatLng.longitude < rangeLng) {
                        rangeLng
                    } else {
                        firstCellLatLng.longitude + (firstCellLatLng.longitude - rangeLng)
                    }
                    initialBounds = LatLngBounds(
                        LatLng(minLat, minLng),
                        LatLng(maxLat, maxLng)
                    )
                }
            }
            // The color comes from the first cell before sorting, not from the sorted head.
            fakeViewBackgroundColor.value = cells[0].designConfig.detailBackgroundColor
            // セルをソートしてセットする
            this.cells.value = useCase.sortCells(cells)
        }
        // Runs even for empty input, which leaves the previously stored list in place.
        currentIndex = 0
    }

    /**
     * 選択されたセクションのセルをバインドする
     *
     * @param cells List<YLShopCell>
     */
    fun setSectionCells(cells: List<YLShopCell>, sectionIndex: Int) {
        // The caller supplies the section's starting index, and it is applied to the newly sorted
        // list.
        currentIndex = sectionIndex  // セクション先頭のindexをカレントとする
        this.cells.value = useCase.sortCells(cells)
    }

    /**
     * お気に入り情報を更新する
     *
     * @param favoriteId String
     * @param isFavorite Boolean
     */
    fun setFavorite(favoriteId: String, isFavorite: Boolean) {
        // Mutates the cell in place without setting cells.value, so observers are not notified by
        // this call.
        cells.value?.firstOrNull { it.id == favoriteId }?.isFavorite = isFavorite
    }

    // Map
    // デフォルトの地図ズーム範囲
    val defaultZoomLevel = 13F
    /**
     * Starts at the default and can be changed independently of it.
     */
    var zoomLevel = defaultZoomLevel

    // 画面の表示状態
    var mapVisibility = MutableLiveData<Int>().also { it.value = View.INVISIBLE }
    /**
     * Initially the map is invisible, the empty message is gone and the shop list is visible.
     */
    var emptyMessageVisibility = MutableLiveData<Int>().also { it.value = View.GONE }
    var shopListVisibility = MutableLiveData<Int>().also { it.value = View.VISIBLE }

    // fakeのViewに適用する背景色
    val fakeViewBackgroundColor = MutableLiveData<Int>()

    /**
     * Each DesignConfig gets its own LiveData through the default argument.
     */
    var designConfig = DesignConfig()

    data class DesignConfig(
        val contentBackgroundColor: MutableLiveData<Int> = MutableLiveData()
    )

    /**
     * DesignConfig
     *
     * @param applicationDesignConfig Map<String, String>
     */
    fun setDesignConfig(applicationDesignConfig: Map<String, String>) {
        // A missing key leaves the color unchanged. A value Color.parseColor cannot parse throws
        // IllegalArgumentException.
        applicationDesignConfig["tableview-background-color"]?.let {
            designConfig.contentBackgroundColor.value = Color.parseColor(it)
        }
    }

    /**
     * 表示状態を切り替える
     *
     * @param isShow Boolean
     */
    fun setShopListVisibility(isShow: Boolean) {
        // Uses GONE rather than INVISIBLE, so a hidden list takes no layout space.
        shopListVisibility.value = if (isShow) View.VISIBLE else View.GONE
    }


    /**
     * ViewModelのインスタンスを作成する
     *
     * @property useCase YLShopMapUseCase
     */
    internal class Factory(
        private val useCase: YLShopMapUseCase
    ) : ViewModelProvider.NewInstanceFactory() {

        companion object {
            private val TAG = Factory::class.java.simpleName
        }

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Assignable classes are built through a public constructor taking YLShopMapUseCase,
            // and each reflection failure is rethrown as a RuntimeException. Other classes fall
            // back to NewInstanceFactory.
            return if (YLShopMapViewModel::class.java.isAssignableFrom(modelClass)) {
                try {
                    modelClass.getConstructor(YLShopMapUseCase::class.java).newInstance(useCase)
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InstantiationException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                }
            } else {
                super.create(modelClass)
            }
        }
    }

    companion object {
        private val TAG = YLShopMapViewModel::class.java.simpleName
    }

}
