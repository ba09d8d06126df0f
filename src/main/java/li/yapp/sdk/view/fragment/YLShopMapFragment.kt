/*
 * Shows shops as pins on a Google map, alongside a horizontally paged list of shop cards and a
 * bottom-sheet detail card, and keeps the selected page, the highlighted pin and the camera in
 * step. The view model holds the cell list, the current index and the signature of the loaded
 * list. The parent YLShopFragment supplies heights, progress, analytics and navigation bar
 * changes. Paging the list runs onPageSelected, which swaps pin icons and moves the camera through
 * updateMapTarget; tapping a pin only sets the pager page, so it ends up on the same path. As the
 * bottom sheet slides between hidden, collapsed and expanded, the ratio methods reshape the map
 * padding, the card padding and the navigation bar.
 */
package li.yapp.sdk.view.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.annotation.Px
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior

import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.databinding.FragmentShopMapBinding
import li.yapp.sdk.fragment.YLBaseFragment
import li.yapp.sdk.fragment.YLSupportMapFragment
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.data.YLShopCell
import li.yapp.sdk.model.data.YLShopDetailData
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.remote.json.YLShopJSON
import li.yapp.sdk.usecase.fragment.YLShopMapUseCase
import li.yapp.sdk.util.YLWindowUtil
import li.yapp.sdk.view.activity.YLMainActivity
import li.yapp.sdk.view.custom.YLShopDetailCard
import li.yapp.sdk.view.custom.YLShopListCard
import li.yapp.sdk.view.dialog.YLPhotoPagerDialog
import li.yapp.sdk.view.fragment.YLShopFragment.MapTransitionType
import li.yapp.sdk.viewmodel.fragment.YLShopMapViewModel

/**
 * Serves as the detail card's callback and as the map fragment's touch listener, whose onMove
 * stops automatic camera moves after the user pans.
 */
class YLShopMapFragment : Fragment(), YLShopDetailCard.CallBack, YLSupportMapFragment.OnDisallowInterceptListener {

    /**
     * Assigned in onCreateView; every later lifecycle method reads it, so reading it before the
     * view exists throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentShopMapBinding

    // 変数
    val viewModel:YLShopMapViewModel by lazy { ViewModelProvider( this, YLShopMapViewModel.Factory( YLShopMapUseCase() ) ).get( YLShopMapViewModel::class.java ).apply {
        // Runs once, on the first access of viewModel, so the design config is read from the
        // application at that moment only.
        setDesignConfig((activity?.application as? YLApplication)?.getConfig().orEmpty())
    }}

    /**
     * Set only in onActivityCreated and only when a fragment manager exists; null otherwise.
     */
    internal var adapter: MyAdapter? = null
    /**
     * Holds null until addDetailCard finds a context; each rebuilt view gets a new card.
     */
    internal var detailCard:YLShopDetailCard? = null
    /**
     * Replaced on every onActivityCreated, and the old sheet state is carried over to the new
     * behavior.
     */
    internal var behavior:BottomSheetBehavior<FrameLayout>? = null
    /**
     * Height of the shop list plus its bottom margin, in px; it is the map's bottom padding while
     * the list is fully shown.
     */
    internal var detailShopListHeight = 0f
    /**
     * Full horizontal padding of the detail card container, scaled by the ratio in
     * changeCardPaddingToRatio.
     */
    private var shopListPadding = 0f
    private var navigationBarHeight = 0f
    /**
     * Set in onCreate when a context exists; also the sheet's peek height and the map's bottom
     * padding while the sheet is collapsed.
     */
    internal var peekHeight = 0f
    /**
     * Top map padding at ratio 1; navigation bar height plus the parent's scroll menu height.
     */
    private var scrollMenuHeight = 0f
    /**
     * Passed unchanged to the parent while the sheet expands.
     */
    private var shopNameAnimationRatio = 0.9f
    internal var mapFragment:YLSupportMapFragment? = null
    internal var googleMap:GoogleMap? = null
    /**
     * Animation time in milliseconds, used only for animated camera moves.
     */
    private val mapAnimationDuration = 200
    /**
     * Kept together with mapLogoMarginTop because GoogleMap.setPadding sets all four sides, so
     * each update must resend the other value.
     */
    internal var mapLogoMarginBottom = 0
    internal var mapLogoMarginTop = 0
    /**
     * True once the user has moved the camera; while true, every moveMapCamera call returns at
     * once. onPageSelected and updateMapTarget reset it.
     */
    internal var movedMapCamera = false

    /**
     * In DetailOnly mode the list is made invisible by alpha and the card padding is dropped to
     * zero, so only the detail card shows.
     */
    override fun onInitListData() {
        if(getMapTransitionType() == MapTransitionType.DetailOnly) {
            changeCardPaddingToRatio(0f)
            binding.shopList.alpha = 0f
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToParent is false because the fragment manager attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_map, container, false)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clearing the map references here means a fresh fragment instance always builds a new
        // map; only a view rebuilt without a new onCreate reuses them.
        movedMapCamera = false
        mapFragment = null
        googleMap = null
        // For example, a 120px list with a 16px bottom margin gives 136px.
        detailShopListHeight = resources.getDimension(R.dimen.shop_map_list_height).plus(resources.getDimension(R.dimen.shop_map_list_margin_bottom))
        mapLogoMarginBottom = detailShopListHeight.toInt()
        resources.getDimension(R.dimen.shop_map_default_padding_bottom)
        shopListPadding = resources.getDimension(R.dimen.shop_map_shop_list_default_padding)
        navigationBarHeight = resources.getDimension(R.dimen.navigation_bar_content_height)
        // Uses 0 for the scroll menu when the parent is not a YLShopFragment.
        scrollMenuHeight = navigationBarHeight + ((parentFragment as? YLShopFragment)?.getScrollMenuContainerHeight() ?: 0)

        mapLogoMarginTop = scrollMenuHeight.toInt()

        // タブバー・広告・ナビゲーションバーを除いた表示領域の半分を peekHeight にする
        context?.let {
            val contentHeight = with(YLWindowUtil) { it.getContentSize() }.y -
                    ((activity as? YLMainActivity)?.getTabBarHeight() ?: 0f) -
                    ((parentFragment as? YLShopFragment)?.getAdContainerHeight() ?: 0) -
                    resources.getDimension(R.dimen.navigation_bar_content_height)
            // For example, a content height of 1600px, a card padding of 16px and a slide bar
            // margin of 8px give (16 + 8 + 1600) / 2 = 812px.
            peekHeight = (resources.getDimension(R.dimen.shop_map_detail_card_outer_padding) + resources.getDimension(R.dimen.shop_map_detail_card_slide_bar_container_margin_top) + contentHeight) / 2
        }

        if((parentFragment as? YLShopFragment)?.shouldSetAdContainerViewTreeObserver() == true) {
            // Only when the parent asks for it, a listener built around this fragment goes to the
            // parent to attach to its view tree observer.
            val listener = YLShopMapFragmentGetDimensionsClosure2(this)

            (parentFragment as? YLShopFragment)?.setViewViewTreeObserver(listener)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The observer added in onActivityCreated uses the fragment, not the view, as owner;
        // without this, each rebuilt view would add another observer to the same cells.
        viewModel.cells.removeObservers(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The layout binds to the view model's LiveData, so it needs a lifecycle owner to refresh.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Adapter を初期化する
        if (fragmentManager != null) {
            // Card taps and favorite taps from the pager pages reach this fragment through the
            // closure passed here.
            val adapter = MyAdapter(this, YLShopMapFragmentInitShopListInlinedLetLambda1(this))
            binding.shopList.adapter = adapter
            this.adapter = adapter
        }

        // Every page change, including those set through shopList.currentItem in code, goes
        // through pageChangeListener.
        binding.shopList.addOnPageChangeListener(pageChangeListener)

        // ポップアップを初期化
        addDetailCard()
        // Reads the state before the behavior is replaced so that a rebuilt view keeps the sheet
        // where it was; on the first build there is no behavior yet, so it starts hidden.
        val index = behavior?.state ?: BottomSheetBehavior.STATE_HIDDEN

        // BottomSheetBehavior.from throws if the detail card's layout params do not carry a
        // BottomSheetBehavior.
        behavior = BottomSheetBehavior.from(binding.detailCard)
        behavior?.peekHeight = peekHeight.toInt()
        behavior?.addBottomSheetCallback(YLShopMapFragmentInitBehaviorClosure2(this))
        behavior?.state = index

        // The new detail card starts empty, so a restored collapsed or expanded sheet is refilled
        // from the current cell and its detail is fetched again.
        if (index == BottomSheetBehavior.STATE_COLLAPSED || index == BottomSheetBehavior.STATE_EXPANDED) {
            updateDetailCard()
            requestDetail()
        }

        // リストをセットする
        viewModel.cells.observe(this, YLShopMapFragmentSetViewModelObserveClosure(this))

        // Key 入力を初期化
        binding.root.isFocusableInTouchMode = true
        // The root takes focus (see below) so that this listener receives the back key.
        binding.root.setOnKeyListener(YLShopMapFragmentSetBackKeyListenerClosure(this))

        // 地図情報を初期化
        if (mapFragment != null && googleMap != null) {
            // Reusing the map only redraws the pins and moves the camera for the current cell.
            initCurrentMarker()
        } else {
            // The map stays invisible and progress stays shown until showMap, setCells or
            // showEmptyMessage changes them.
            addProgress()
            viewModel.mapVisibility.value = View.INVISIBLE

            // The map fragment is replaced, not reused, so any map left from an earlier view is
            // dropped.
            mapFragment = YLSupportMapFragment()

            childFragmentManager.beginTransaction().let {
                // Fragment は毎回別のものを作成する
                it.replace(R.id.map, mapFragment!!)
                it.commit()
            }

            // The map arrives asynchronously; until then googleMap is null and every map method
            // here does nothing.
            mapFragment?.getMapAsync(YLShopMapFragmentInitGoogleMapInlinedAlsoLambda1(this))
        }

        // フォーカスを貰う
        binding.root.requestFocus()
    }

    /**
     * The parent is told that a detail link transition is starting before the redirect runs, and
     * the button's analytics are sent after it.
     */
    override fun onButtonClick(entry:YLShopJSON.Entry) {
        (parentFragment as? YLShopFragment)?.setDetailLinkTransition(true)
        (parentFragment as? YLBaseFragment)?.let {
            // The redirect happens only when the parent is a YLBaseFragment.
            YLRedirectConfig.from(it).entry(entry).redirect()
        }

        val analytics = entry.analytics
        (parentFragment as? YLShopFragment)?.sendEventForShopButton(analytics.category, analytics.action, analytics.label)
    }

    override fun onRouteButtonClick(latLng:LatLng, analyticsScreen:YLAnalyticsScreen) {
        // ナビ誘導
        (activity as? YLMainActivity)?.let {
            // Both the route and its analytics event need the activity to be a YLMainActivity;
            // otherwise nothing happens.
            YLRouter.redirectToRoute(it, latLng)

            (parentFragment as? YLShopFragment)?.sendEventForShopRouteButton(analyticsScreen.category, analyticsScreen.label)
        }
    }

    override fun favoriteClick(favoriteId:String, isFavorite:Boolean, category:String?, label:String?) {
        (parentFragment as? YLShopFragment)?.setFavorite(favoriteId,
                                                        isFavorite,
                                                        category,
                                                        label)
    }

    override fun onRowClick(link:String) {
        (parentFragment as? YLShopFragment)?.setDetailLinkTransition(true)
        // This cast throws ClassCastException when the parent is not a YLShopFragment, whereas the
        // line above skips the call in that case.
        YLRouter.redirectToFakeEntry(parentFragment as YLShopFragment, link)
    }

    override fun onImageClick(index:Int) {
        // Opens the photo pager at the tapped index only when the card has at least one image.
        detailCard?.getImages().let {
            if(it != null && it.isNotEmpty()) {
                // The dialog is shown with an empty tag.
                YLPhotoPagerDialog.newInstance(it, index).show(requireFragmentManager(), "")
            }
        }
    }

    /**
     * After this, automatic recentering stays off until the next page selection.
     */
    override fun onMove() {
        // カメラが操作されたことを記録する
        movedMapCamera = true
    }

    /**
     * These listener callbacks do nothing here.
     */
    override fun onAllow() {}

    override fun onCardClick() {}

    override fun onDisallow() {}

    override fun onMap(fragment:YLSupportMapFragment?) {}

    /**
     * Builds one YLShopListCard per entry in listItems and forwards its taps to the fragment
     * through callback.
     */
    class MyAdapter(private val fragment:YLShopMapFragment, private val callback:YLShopMapFragment.CallBack?):
        PagerAdapter(), YLShopListCard.CallBack {
        // アイテム
        public var listItems:List<YLShopDetailData> = emptyList()

        /**
         * Each page is tagged with its position so that setFavorite can find a card with
         * findViewWithTag.
         */
        override fun instantiateItem(container:ViewGroup, position:Int): Any {
            val card = YLShopListCard(container.context)
            card.init(fragment, listItems[position], this)
            card.tag = position

            container.addView(card)
            return card
        }

        override fun isViewFromObject(view:View, obj:Any): Boolean {
            // The page object is the card view itself, so identity is enough.
            return view == obj
        }

        override fun getCount(): Int {
            return listItems.size
        }

        override fun getItemPosition(obj:Any): Int {
            // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, so a replaced
            // listItems is always redrawn.
            return PagerAdapter.POSITION_NONE
        }

        override fun destroyItem(container:ViewGroup, position:Int, obj:Any) {
            container.removeView(obj as RelativeLayout)
        }

        override fun onCardClick() {
            callback?.onCardTap()
        }

        override fun favoriteClick(favoriteId:String, isFavorite:Boolean, category:String?, label:String?) {
            callback?.favoriteClick(favoriteId, isFavorite, category, label)
        }
    }

    // other methods
    internal fun addDetailCard() {
        // With no context no card is made, and detailCard keeps its previous value.
        this.context?.let {
            detailCard = YLShopDetailCard(it)
            // The card starts with no data; updateDetailCard or setDetailData fills it later.
            detailCard?.init(this, null, this)
            binding.detailCard.addView(detailCard)
        }
    }

    fun requestDetail() {
        // The parent loads the detail for the current cell's link, and the result comes back
        // through setDetailData.
        viewModel.currentCell?.let {
            (parentFragment as? YLShopFragment)?.requestDetail(it.link._href)
        }
    }

    /**
     * Fills the card from the list cell with the flag false; setDetailData passes true when full
     * detail arrives.
     */
    private fun updateDetailCard() {
        viewModel.currentCell?.let {
            detailCard?.setData(it, false)
        }
    }

    /**
     * Does the same as the internal initMarker() below.
     */
    private fun initCurrentMarker() {
        viewModel.currentCell?.let {
            initMarker(it.id)
        }
    }

    internal fun initMarker() {
        viewModel.currentCell?.let {
            initMarker(it.id)
        }
    }

    /**
     * Markers live on the cells, so they must be removed before the list is replaced or the old
     * pins stay on the map.
     */
    private fun clearAllMarkers() {
        // マーカーをクリアする。
        viewModel.currentCell?.let {
            it.marker?.remove()
        }

        viewModel.cells.value?.let {
            for(cell in it) {
                cell.marker?.remove()
            }
        }
    }

    /**
     * Draws a pin for every cell that has coordinates, tagging each with its list index, and marks
     * only the cell whose id matches as selected. Cells without coordinates get no pin, and a null
     * map or an empty list does nothing. Only the selected cell moves the camera, and the move is
     * skipped while movedMapCamera is true.
     */
    internal fun initMarker(id:String?) {
        // マーカーをセットする
        googleMap?.let { map ->
            viewModel.cells.value?.forEachIndexed { index, cell ->
                cell.latLng?.let { latLng ->
                    if (cell.id == id) {
                        // 選択中のマーカー
                        updateMapMarker(map, cell, true, index)

                        // 初回起動時はカメラ位置を変更する。
                        if (viewModel.initialBounds != null && viewModel.currentIndex == 0) {
                            // This overload needs the map view already laid out; the padding keeps
                            // the edge pins off the screen border.
                            val update = CameraUpdateFactory.newLatLngBounds(
                                        viewModel.initialBounds!!,
                                        resources.getDimensionPixelSize(R.dimen.shop_map_shop_list_default_padding))

                            map.moveCamera(update)

                            // デフォルトより遠い場合は position を基準にカメラを動かす。
                            val zoomLevel = map.cameraPosition.zoom

                            // A smaller zoom means farther out; for example, a fit at zoom 10 with
                            // a default of 14 recenters on the selected pin at 14.
                            if(zoomLevel < viewModel.defaultZoomLevel) {
                                moveMapCamera(map, latLng, false, viewModel.defaultZoomLevel)
                            }
                        } else {
                            // Other selections keep the view model's zoom level and move without
                            // animation.
                            moveMapCamera(map, latLng, false, viewModel.zoomLevel)
                        }
                    } else {
                        // 非選択のマーカー
                        updateMapMarker(map, cell, false, index)
                    }
                }
            }
        }
    }

    /**
     * Null when the parent is not a YLShopFragment; callers that compare with != then treat it as
     * a different type.
     */
    public fun getMapTransitionType(): MapTransitionType?{
        return (parentFragment as? YLShopFragment)?.getMapTransitionType()
    }

    /**
     * 選択肢切り替え時の履歴を送る。
     */
    internal fun sendScreen(isDetail:Boolean) {
        (parentFragment as? YLShopFragment)?.sendScreen(isDetail, detailCard?.getScreenName().orEmpty())
    }

    /**
     * 店舗一覧内容入力処理
     */
    fun setCells(cells:List<YLShopCell>, signature:String) {
        // The same signature with a list already loaded means the data is unchanged, so only the
        // map is revealed and nothing is redrawn.
        if(viewModel.cells.value != null && viewModel.signature == signature) {
            viewModel.mapVisibility.value = View.VISIBLE
            removeProgress()
        } else if (cells.isNotEmpty()) {
            // A new list clears the old pins, resets the selection to the first shop and hides the
            // sheet so that the list shows.
            clearAllMarkers()
            viewModel.signature = signature
            viewModel.currentIndex = 0
            viewModel.setCells(cells)

            behavior?.state = BottomSheetBehavior.STATE_HIDDEN
            viewModel.emptyMessageVisibility.value = View.GONE
        } else {
            showEmptyMessage()
        }

        // Analytics go to the detail screen when the sheet is expanded; otherwise the map screen
        // is tracked, with a display event for the first cell passed in.
        if(behavior != null && behavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            sendScreen(true)
        } else {
            // 選択肢切り替え履歴を書き込む
            (parentFragment as? YLShopFragment)?.sendScreenTrackingForShopMap()

            if(cells.isNotEmpty()) {
                val event = cells[0].event
                sendEventForShopMapDisplay(event?.category, event?.label)
            }
        }
    }

    /**
     * 店舗詳細読み込み処理
     */
    fun setDetailData(detailData:YLShopDetailData) {
        // Outside DetailOnly, a response is applied only if it still matches the current cell, so
        // a late reply for a shop the user paged away from is ignored.
        if (this.getMapTransitionType() != MapTransitionType.DetailOnly) {
            if (viewModel.currentCell?.id == detailData.id) {
                detailCard?.setData(detailData, true)
            }
        } else {
            // In DetailOnly the list becomes this single shop, and all pins are cleared and
            // redrawn as one selected pin at index 0.
            viewModel.cells.value = arrayOf(detailData).toMutableList()
            this.googleMap?.let { map->
                map.clear()
                updateMapMarker(map, detailData, true, 0)

                detailData.latLng?.let {
                    moveMapCamera(map, it, false, viewModel.zoomLevel)
                }
            }
            detailCard?.setData(detailData, true)
        }
    }

    fun setSectionCells(cells:List<YLShopCell>?, sectionIndex:Int) {

        // A null list does nothing; otherwise the pager jumps to sectionIndex, which runs
        // onPageSelected when the page changes.
        cells?.let {
            clearAllMarkers()
            viewModel.setSectionCells(cells, sectionIndex)
            binding.shopList.currentItem = sectionIndex
        }
    }

    fun setFavorite(favoriteId:String, isFavorite:Boolean) {
        // The index is -1 when no cell has this id, and then nothing is updated.
        val index = viewModel.getIndex(favoriteId)

        if (index > -1) {
            viewModel.setFavorite(favoriteId, isFavorite)

            // 表示中のリストを更新
            val card = binding.shopList.findViewWithTag<YLShopListCard>(index)
            // The pager keeps only nearby pages alive, so the card may not exist and the call is
            // skipped.
            card?.setFavorite(isFavorite)

            // 表示中の詳細画面を更新
            if (viewModel.currentIndex == index) {
                detailCard?.setFavorite(isFavorite)
            }
        }
    }

    // --------------------------- Map Methods ---------------------------

    fun setMapPaddingBottom(@Px paddingBottom:Int) {
        // The bottom padding lifts the map's logo and controls above the list or the sheet; the
        // top padding is sent again unchanged.
        mapLogoMarginBottom = paddingBottom

        googleMap?.setPadding(0, mapLogoMarginTop, 0, mapLogoMarginBottom)
    }

    /**
     * Implemented by the closure passed to MyAdapter.
     */
    interface CallBack {
        fun onCardTap()
        fun favoriteClick(favoriteId:String, isFavorite:Boolean, category:String?, label:String?)
    }

    fun showEmptyMessage() {
        // Only a missing or empty list shows the message, so an earlier non-empty list stays on
        // screen.
        if (viewModel.cells.value == null || viewModel.cells.value?.isEmpty() == true) {
            viewModel.emptyMessageVisibility.value = View.VISIBLE
            viewModel.mapVisibility.value = View.INVISIBLE
            removeProgress()
        }
    }

    fun onMarkerClick(marker:Marker) {
        // Tag からショップセルを取得する
        val index = marker.tag.toString().toInt()

        // Only in Map mode, and only for a pin on another page, does the pager move; that page
        // change then redraws the pins and the camera.
        if(getMapTransitionType() != MapTransitionType.Map || binding.shopList.currentItem == index) {
            // ShopDetail の場合? または ShopMap で移動先と一致する場合
            removeProgress()
        } else {
            binding.shopList.currentItem = index

            if(index > -1) {
                viewModel.getCell(index)?.let {
                    (parentFragment as? YLShopFragment)?.sendEventForShopMapPin(it.analyticsEvent?.category, it.analyticsEvent?.label)
                }
            }
        }
    }

    /**
     * マーカーのクリックしたものに更新
     */
    private fun updateMapTarget(oldPosition:Int) {

        // Needs oldPosition from before currentIndex changed. If the map, the current cell or the
        // old cell is missing, nothing is redrawn.
        googleMap?.let { map ->
            viewModel.currentCell.let {cell ->
                viewModel.getCell(oldPosition)?.let { oldCell ->
                    if(cell != null) {
                        // マーカーの選択を解除
                        updateMapMarker(map, oldCell, false, oldPosition)

                        cell.latLng?.let {latLng ->
                            // マーカーの選択
                            updateMapMarker(map, cell, true, viewModel.currentIndex)
                            // カメラの移動
                            moveMapCamera(map, latLng, marker = cell.marker)

                            // Reset after the move so that the next selection recenters the camera
                            // as well.
                            movedMapCamera = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Recenters the camera on the current cell, animated and at the current zoom, unless the user
     * has moved the camera.
     */
    internal fun moveMapCamera() {
        if (!movedMapCamera) {
            googleMap?.let { map ->
                viewModel.currentCell?.let {
                    it.latLng?.let { latLng ->
                        moveMapCamera(map, latLng)
                    }
                }
            }
        }
    }

    /**
     * By default the move is animated, keeps the current zoom and targets latLng; a given marker's
     * position replaces latLng. Tilt is reset to 0 and the bearing is kept.
     */
    private fun moveMapCamera(googleMap:GoogleMap, latLng:LatLng, moveAnimate:Boolean = true, zoom:Float = googleMap.cameraPosition.zoom, marker:Marker? = null) {
        if(movedMapCamera) {
            return
        }

        var markerPosition = LatLng(latLng.latitude, latLng.longitude)

        marker?.let {
            markerPosition = it.position
        }

        val position = CameraPosition(markerPosition, zoom, 0f, googleMap.cameraPosition.bearing)
        val update = CameraUpdateFactory.newCameraPosition(position)

        if (moveAnimate) {
            // 簡易的に移動時間を変更
            googleMap.animateCamera(update, mapAnimationDuration, null)
        }
        else {
            googleMap.moveCamera(update)
        }
    }

    private fun updateMapMarker(map:GoogleMap, cell:YLShopDetailData, isSelect:Boolean, index:Int) {
        // Cells without coordinates get no marker.
        cell.latLng?.let { latLng ->
            val markerOptions = MarkerOptions()
            val resourceId:Int = if (isSelect) R.drawable.ico_map_pin_select else R.drawable.ico_map_pin

            markerOptions.icon(BitmapDescriptorFactory.fromResource(resourceId))
            markerOptions.position(latLng)
            // A zIndex of 1 draws the selected pin above any overlapping unselected pin.
            markerOptions.zIndex(if (isSelect) 1.0f else 0.0f)

            // 現在セットされているマーカーを削除
            cell.marker?.remove()

            // マーカーをセット
            cell.marker = map.addMarker(markerOptions)
            // onMarkerClick reads this tag to find the page.
            cell.marker?.tag = index
        }
    }

    fun changeCardPaddingToRatio(ratio:Float) {
        // For example, a padding of 32px at ratio 0.5 gives 16px on each side;
        // changeHiddenDisplayToRatio passes -ratio, so a negative input there becomes positive
        // here.
        val padding = (shopListPadding * ratio).toInt()
        binding.detailCard.let {
            it.setPadding(padding, it.paddingTop, padding, it.paddingBottom)
        }
        detailCard?.changePaddingRatio(ratio)
    }

    fun changeVisibilityNavigationBarToRatio(ratio:Float) {
        (parentFragment as? YLShopFragment)?.changeVisibilityNavigationBarToRatio(ratio)

        // For example, a scrollMenuHeight of 200px at ratio 0.25 gives a top map padding of 50px.
        val value = scrollMenuHeight * ratio
        mapLogoMarginTop = value.toInt()
        googleMap?.setPadding(0, mapLogoMarginTop, 0, mapLogoMarginBottom)
    }

    /**
     * Puts the collapsed layout in place: map bottom padding at peekHeight, no card side padding,
     * top padding 0, and card margin and info alpha at 0.
     */
    internal fun changeCollapseDisplay() {
        setMapPaddingBottom(peekHeight.toInt())
        changeCardPaddingToRatio(0f)
        changeVisibilityNavigationBarToRatio(0f)
        detailCard?.let {
            it.changeMarginRatio(0f)
            it.changeInfoContentAlphaRatio(0f)
        }
    }

    internal fun changeExpandDisplayToRatio(ratio:Float) {
        // This cast throws when the parent is not a YLShopFragment, so this method only works
        // inside one.
        viewModel.currentCell?.let {
            (parentFragment as YLShopFragment).changeShopDetailNavigationBar(it)
        }

        (parentFragment as? YLShopFragment)?.changeRatioDetailNavigationBar(ratio, shopNameAnimationRatio)
        detailCard?.let {
            it.changeMarginRatio(ratio)
            it.changeInfoContentAlphaRatio(ratio)
        }
    }

    /**
     * For ratio -0.5, the navigation bar and the card padding get 0.5 and the map's bottom padding
     * is 0.5 × peekHeight; at 0 it is the full peekHeight, and at -1 it is 0.
     */
    internal fun changeHiddenDisplayToRatio(ratio:Float) {
        (parentFragment as YLShopFragment).changeShopMapNavigationBar()
        changeVisibilityNavigationBarToRatio(-ratio)
        changeCardPaddingToRatio(-ratio)
        setMapPaddingBottom(((1 + ratio) * peekHeight).toInt())
    }

    internal fun onCardTap() {
        // From hidden, the list slides away and its animation end collapses the sheet; from
        // collapsed, the sheet expands; from any other state, the list shows again and the sheet
        // hides.
        behavior?.let {
            when (it.state) {
                BottomSheetBehavior.STATE_HIDDEN -> {
                    if (getMapTransitionType() == MapTransitionType.Map) {
                        // Only Map mode refills the card from the list cell; DetailOnly already
                        // filled it through setDetailData.
                        updateDetailCard()
                    }
                    animateShopList(false)
                }
                BottomSheetBehavior.STATE_COLLAPSED -> it.state = BottomSheetBehavior.STATE_EXPANDED
                else -> {
                    binding.shopList.visibility = View.VISIBLE
                    it.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        }
    }

    internal fun showMap() {
        viewModel.mapVisibility.value = View.VISIBLE
        removeProgress()
    }

    // --------------------------- PageChangeListener Methods ---------------------------

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        // Holds the index that was selected before the latest page change.
        private var lastPosition = 0

        override fun onPageScrollStateChanged(state:Int) {
            when(state) {
                ViewPager.SCROLL_STATE_IDLE -> {
                    // The progress shown during marker-driven paging is removed once scrolling
                    // settles.
                    removeProgress()
                }
            }
        }

        override fun onPageScrolled(position:Int, positionOffset:Float, positionOffsetPixels:Int) {
        }

        override fun onPageSelected(position:Int) {
            // The old index must be saved before currentIndex is overwritten, because
            // updateMapTarget unselects the pin of the old cell.
            lastPosition = viewModel.currentIndex
            viewModel.currentIndex = position

            // A page selection always recenters the camera, even after the user has panned.
            movedMapCamera = false
            updateMapTarget(lastPosition)

            // 分析データに変更を入れる
            viewModel.currentCell?.let {
                it.analyticsEvent?.let {
                    sendEventForShopMapDisplay(it.category, it.label)
                }
            }
        }
    }

    fun changeDisplayFromExpand() {
        // The card's scroll is reset before collapsing, so the collapsed card shows its top.
        detailCard?.resetScroll()
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Hiding animates from 0 to 1: the list slides down by its own height and the map's bottom
     * padding shrinks from detailShopListHeight to 0. Showing runs the reverse; for example, at
     * value 0.5 with a 300px list, translationY is 150px.
     */
    internal fun animateShopList(isVisible:Boolean) {
        var start = 0f
        var end = 1f

        if(isVisible) {
            start = 1f
            end = 0f
        }

        val shopList = binding.shopList
        // The height is read once, before the animation starts.
        val height = shopList.height
        val animator = ValueAnimator.ofFloat(start, end)

        animator.duration = 100
        animator.addUpdateListener { animation ->
            setMapPaddingBottom(((1 - animation.animatedValue.toString().toFloat()) * detailShopListHeight).toInt())
            shopList?.translationY = (height * animation.animatedValue.toString().toFloat())
        }

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation:Animator?) {
                super.onAnimationEnd(animation)

                if (isVisible) {
                    moveMapCamera()
                } else {
                    // Once the list is hidden, the sheet collapses to show the detail card.
                    behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    viewModel.setShopListVisibility(false)
                }
            }

            override fun onAnimationStart(animation:Animator?) {
                super.onAnimationStart(animation)
                if (isVisible) {
                    // The list is made visible before it slides in, so the whole animation can be
                    // seen.
                    viewModel.setShopListVisibility(true)
                }
            }
        })
        animator.start()
    }

    fun removeProgress() {
        (parentFragment as? YLShopFragment)?.removeProgress()
    }

    fun addProgress() {
        (parentFragment as? YLShopFragment)?.addProgress()
    }

    fun sendEventForShopMapDisplay(category:String?, label:String?) {
        (parentFragment as? YLShopFragment)?.sendEventForShopMapDisplay(category, label)
    }

    // --------------------------- Companion ---------------------------

    companion object {
        private val TAG = YLShopMapFragment::class.java.simpleName
    }
}
