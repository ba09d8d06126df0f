/*
 * Runs a shop-locator screen: it hosts a map child fragment, asks for location permissions and
 * feeds a view model that loads either a shop list or a single shop detail. The choice between
 * list and detail comes from the tab link. onCreate sets that choice, onResume then looks up the
 * location and reloads data, and the view model reports back through the CallBack methods. While
 * the screen is visible it installs its own navigation bar in the host activity. It switches that
 * bar between map and detail modes and animates its parts by scroll ratio. restoreNavigationBar
 * removes the bar when the screen is hidden, its view is destroyed or it detaches.
 */
package li.yapp.sdk.view.fragment

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space

import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.databinding.FragmentShopBinding
import li.yapp.sdk.databinding.NavigationBarBinding
import li.yapp.sdk.fragment.YLBaseFragment
import li.yapp.sdk.fragment.YLScrollMenuFragment
import li.yapp.sdk.helper.YLPermissionHelper
import li.yapp.sdk.model.YLAnalytics
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.data.YLShopDetailData
import li.yapp.sdk.model.data.YLShopListCell
import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.repository.fragment.YLFavoriteLocalDataSource
import li.yapp.sdk.repository.fragment.YLFavoriteRemoteDataSource
import li.yapp.sdk.repository.fragment.YLFavoriteRepository
import li.yapp.sdk.repository.fragment.YLShopRemoteDataSource
import li.yapp.sdk.repository.fragment.YLShopRepository
import li.yapp.sdk.usecase.fragment.YLShopUseCase
import li.yapp.sdk.util.YLSnackbarUtil
import li.yapp.sdk.view.YLLoopHScrollView
import li.yapp.sdk.view.YLNavigationBar
import li.yapp.sdk.view.activity.YLMainActivity
import li.yapp.sdk.view.custom.YLLottieSwitchView
import li.yapp.sdk.view.dialog.YLSlideFadeDialog
import li.yapp.sdk.viewmodel.fragment.YLShopViewModel

/**
 * Links three parties: view model callbacks, list-fragment callbacks (cell click, cancel) and the
 * map fragment, which calls back into the navigation bar and analytics helpers below.
 */
class YLShopFragment : YLBaseFragment(), YLShopViewModel.CallBack, YLShopListFragment.CallBack {

    private lateinit var binding: FragmentShopBinding
    /**
     * Kotlin lazy runs this block once, on first access, and caches the result. If the fragment
     * has no activity at that moment, null is cached and never recomputed. ViewModelProviders
     * scopes the model to this fragment, so the Factory only runs when no model exists yet.
     */
    val viewModel: YLShopViewModel? by lazy { activity?.application?.let { app ->
        val service = YLRetrofitModule.provideYLService(app)
        val database = OrmaDatabase.builder(app).build()
        val shopRepository = YLShopRepository(YLShopRemoteDataSource(service))
        val favoriteRepository = YLFavoriteRepository(YLFavoriteRemoteDataSource(service), YLFavoriteLocalDataSource(database))
        // When the application is not a YLApplication, the use case gets an empty config map.
        ViewModelProviders.of(this, YLShopViewModel.Factory(app, YLShopUseCase(shopRepository,
                favoriteRepository, (app as? YLApplication)?.config ?: emptyMap()))).get(YLShopViewModel::class.java)
    } }

    /**
     * フラグメント画面が初めて表示されるときのみ true
     */
    private var initialVisibilityPending: Boolean = true
    /**
     * True while a permission request is pending. onResume skips location lookup and reload until
     * onRequestPermissionsResult clears it.
     */
    private var permissionsRequested: Boolean = false
    /**
     * Non-null means the custom navigation bar is installed. setupShopNavigationBar builds it only
     * when this is null, and restoreNavigationBar sets it back to null.
     */
    private var navigationBarBinding: NavigationBarBinding? = null
    /**
     * 詳細へのリンク遷移かどうか
     */
    private var detailLinkTransition: Boolean = false
    private var mapButton: RelativeLayout? = null
    private var searchButton: RelativeLayout? = null
    private var favoriteButton: RelativeLayout? = null
    private var firstNavigationButton: RelativeLayout? = null
    private var leftContainer: LinearLayout? = null
    private var expandButton: RelativeLayout? = null
    private var navigationButtonSpace: Space? = null
    /**
     * Taken from the activity in onCreateView. Its translation and alpha follow the navigation bar
     * animation and are reset in restoreNavigationBar.
     */
    private var trackScroller: YLLoopHScrollView? = null
    /**
     * 地図
     */
    internal var mapFragment: YLShopMapFragment = YLShopMapFragment()
    /**
     * 全画面表示ダイアログ
     */
    internal var slideFadeDialog: YLSlideFadeDialog? = null

    /**
     * 表示する画面のタイプ
     */
    enum class MapTransitionType {
        /**
         * 店舗一覧地図
         */
        Map,
        /**
         * 店舗詳細
         */
        DetailOnly
    }

    companion object {
        private val TAG = YLShopFragment::class.java.simpleName
        fun getPermissions() = requiredPermissions

        /**
         * onCreate requests this same list, and onResume checks it before using location.
         */
        private val requiredPermissions: List<YLPermissionHelper.Permission> = listOf(
                YLPermissionHelper.Permission.ACCESS_COARSE_LOCATION,
                YLPermissionHelper.Permission.ACCESS_FINE_LOCATION)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel?.let {
            // The tab link decides the mode. For example, "…?id=5" has "id" at a positive index,
            // so it becomes DetailOnly. A link without "id" gives -1, and one starting with "id"
            // gives 0, so both become Map.
            it.mapTransitionType = if (tabbarLink._href.indexOf("id") > 0) {
                YLShopFragment.MapTransitionType.DetailOnly
            } else {
                YLShopFragment.MapTransitionType.Map
            }
            // Inside a scroll menu and visible, the parent's scrolling is turned off.
            // restoreNavigationBar turns it back on.
            if (isInScrollMenu && userVisibleHint) {
                (parentFragment as? YLRootFragment)?.apply {
                    setScrollEnabled(false)
                }
            }
        }

        // replace rather than add, so the container holds only this map fragment.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.map_content, mapFragment)
            commit()
        }

        // The helper's result is kept as the pending flag. While it is true, onResume does nothing
        // beyond resetting detailLinkTransition.
        permissionsRequested = YLPermissionHelper.requestPermissions(this, requiredPermissions)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only grantResults are checked. On denial, a snackbar with a settings action is shown on
        // the parent root fragment's view, if there is one.
        if (!YLPermissionHelper.isGranted(grantResults)) {
            (parentFragment as? YLRootFragment)?.also { fragment ->
                fragment.view?.also { view ->
                    activity?.also {
                        YLSnackbarUtil.createActionSnackbar(view, R.string.common_message_not_found_location_permission, R.string.common_text_setting, YLShopFragmentShowLocationPermissionSnackbarClosure1x1x1(it)).show()
                    }
                }
            }
        }
        // Cleared whether or not permission was granted, so the next onResume runs the location
        // and reload steps.
        permissionsRequested = false
    }

    override fun onResume() {
        super.onResume()
        // Reset on every resume, so onDestroyView only reacts to a detail link transition set
        // after the screen resumed.
        detailLinkTransition = false
        if (!permissionsRequested) {
            // Clears the view model's progress flags before a new location lookup and data
            // request.
            viewModel?.apply {
                finishedGetLocation = false
                finishedRequest = false
                cache = false
            }
            val context = context
            // There are three outcomes. With permission and a working provider, the last location
            // is fetched asynchronously. With permission but no provider, a snackbar appears and
            // cells render without location. Without permission, cells render without location.
            // With a null context, none of these run.
            if (context != null && YLPermissionHelper.hasPermissions(context, requiredPermissions)) {
                // Either GPS or network counts as enabled. A missing LocationManager counts as
                // disabled.
                val locationEnabled = context.let {
                    val locationManager = it.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                    val gpsEnable = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
                    val networkEnabled = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
                    gpsEnable || networkEnabled
                }
                if (!locationEnabled) {
                    showLocationServiceSnackbar(R.string.common_message_not_found_location_info)
                    viewModel?.apply {
                        finishedGetLocation = true
                        renderCells()
                    }
                } else {
                    context.also { context ->
                        val fusedLocationProviderClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
                        // The lookup completes later, in the listener. reloadData below does not
                        // wait for it.
                        fusedLocationProviderClient.lastLocation.addOnCompleteListener(YLShopFragmentGetFusedLocationInlinedLetLambda1(this))
                    }
                }
            } else {
                if (context != null) {
                    viewModel?.apply {
                        finishedGetLocation = true
                        renderCells()
                    }
                }
            }

            // Runs in every branch once no permission request is pending.
            reloadData()
        }
    }

    /**
     * Hides any earlier error snackbar, then loads list or detail from the same tab link,
     * depending on mapTransitionType.
     */
    override fun reloadData() {
        hideReloadDataErrorSnackbar()
        viewModel?.apply {
            if (mapTransitionType == YLShopFragment.MapTransitionType.Map) {
                reloadListData(tabbarLink._href)
            } else {
                reloadDetailData(tabbarLink._href)
            }
        }
    }

    /**
     * Loads detail for the given URL whatever the current mode is.
     */
    fun requestDetail(detailUrl: String) {
        hideReloadDataErrorSnackbar()
        viewModel?.reloadDetailData(detailUrl)
    }

    override fun finishFavorite(favoriteId: String, isFavorite: Boolean) {
        mapFragment.setFavorite(favoriteId, isFavorite)
    }

    override fun onPause() {
        super.onPause()
        // This dismiss keeps the slideFadeDialog reference, unlike dismissSlideFadeDialog, which
        // animates and clears it.
        slideFadeDialog?.apply {
            dismiss();
        }
    }

    /**
     * binding is assigned in onCreateView, which runs before this method, so the lateinit is
     * ready. callBack is set before cells are observed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel?.apply {
            callBack = this@YLShopFragment
        }

        binding.apply {
            // The lifecycle owner lets the layout's LiveData bindings update while the fragment is
            // active.
            lifecycleOwner = this@YLShopFragment
            viewModel = this@YLShopFragment.viewModel
        }
        
        viewModel?.also { viewModel ->
            viewModel.cells.observe(this, YLShopFragmentOnActivityCreatedInlinedLetLambda1(viewModel, this@YLShopFragment))
        }
    }

    /**
     * The list retry shows progress and repeats the full reload, while the map shows its
     * empty-state message.
     */
    override fun showListErrorSnackbar() {
        showReloadDataErrorSnackbar(View.OnClickListener() {
            addProgress();
            reloadData();
        })
        mapFragment.showEmptyMessage()
    }

    /**
     * The detail retry goes through the map fragment. Progress is removed right away, because no
     * request is running at this point.
     */
    override fun showDetailErrorSnackbar() {
        showReloadDataErrorSnackbar(View.OnClickListener() {
            mapFragment.requestDetail()
        })
        removeProgress()
    }

    /**
     * ネットワークエラーアラート/スナックバー表示
     */
    override fun showNetworkWarning() {
        showNetworkWarningSnackbar(YLSnackbarUtil.WarningTarget.CHILD_FRAGMENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as? YLMainActivity)?.also {
            // Only outside a scroll menu is the activity asked to change its content alignment.
            if (!isInScrollMenu) {
                it.setContentAlignParentVertical(true, false)
            }
            trackScroller = (activity as? YLMainActivity)?.getTrackScroller()
        }

        // Inflated without attaching, because the framework adds the returned root to container.
        binding = FragmentShopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun sendEventForShopFavorite(category: String?, label: String?, isFavorite: Boolean) {
        activity?.also {
            YLAnalytics.sendEventForShopFavorite(it, category, label, isFavorite)
        }
    }

    /**
     * These analytics methods pass the activity to YLAnalytics and send nothing while the fragment
     * is detached.
     */
    fun sendEventForShopButton(category: String?, action: String?, label: String?) {
        activity?.also {
            YLAnalytics.sendEventForShopButton(it, category, action, label)
        }
    }

    fun sendEventForShopRouteButton(category: String?, label: String?) {
        activity?.also {
            YLAnalytics.sendEventForShopRouteButton(it, category, label)
        }
    }

    fun sendEventForShopMapPin(category: String?, label: String?) {
        activity?.also {
            YLAnalytics.sendEventForShopMapPin(it, category, label)
        }
    }

    fun sendEventForShopMapDisplay(category: String?, label: String?) {
        activity?.also {
            YLAnalytics.sendEventForShopMapDisplay(it, category, label)
        }
    }

    /**
     * Chooses detail or map screen tracking. The detail name is only used when isDetail is true.
     */
    fun sendScreen(isDetail: Boolean, detailScreenName: String = "") {
        if (isDetail) {
            sendScreenTrackingForShopDetail(detailScreenName)
        } else {
            sendScreenTrackingForShopMap()
        }
    }

    fun sendScreenTrackingForShopMap() {
        // Scroll-menu children send no map screen event.
        if (!isScrollMenuChild) {
            viewModel?.also { viewModel ->
                activity?.also {
                    YLAnalytics.sendScreenTrackingForShopMap(it, viewModel.analytics.screenName)
                }
            }
        }
    }

    private fun sendScreenTrackingForShopDetail(screenName: String) {
        // The view model must exist, although its values are not used here.
        if (viewModel != null) {
            activity?.also {
                YLAnalytics.sendScreenTrackingForShopDetail(it, screenName)
            }
        }
    }

    override fun sendScreenTrackingForShopSearch() {
        viewModel?.also { viewModel ->
            activity?.also {
                YLAnalytics.sendScreenTrackingForShopSearch(it, viewModel.analytics.screenName)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bar is restored only if this screen was visible and either it was reached by a
        // redirect inside a scroll menu or a detail link transition is flagged.
        if (userVisibleHint) {
            if (isInScrollMenu && arguments?.getBoolean("BUNDLE_KEY_IS_FROM_REDIRECT") == true) {
                /**
                 * スクロールメニュー内へリダイレクトで遷移した場合、
                 * ここでナビゲーションバーをもとに戻しておく
                 */
                restoreNavigationBar()
            } else if (detailLinkTransition) {
                /**
                 * 店舗詳細へのリンク遷移の場合もナビゲーションバーをもとに戻す
                 */
                restoreNavigationBar()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()

        // Restores the bar if the screen is still marked visible. This can run after onDestroyView
        // has already restored it.
        if (userVisibleHint) {
            restoreNavigationBar()
        }
    }

    override fun onCancelClick() {
        dismissSlideFadeDialog()
    }

    override fun onShopCellClick(cell: YLShopListCell) {
        // The dialog is closed with its animation. The map update waits for the configured fade
        // duration, so it follows the dismissal.
        dismissSlideFadeDialog()
        val duration = resources.getInteger(R.integer.slide_fade_dialog_fade_duration).toLong()
        Handler().postDelayed({
            mapFragment.apply {
                setSectionCells(this@YLShopFragment.getSectionCells(cell), cell.sectionIndex)
            }
        }, duration)
    }

    /**
     * Null when there is no view model.
     */
    internal fun getSectionCells(cell: YLShopListCell) = viewModel?.getSectionCells(cell)

    internal fun changeDisplayFromExpand() {
        mapFragment.changeDisplayFromExpand()
    }

    override fun setDetailData(detailData: YLShopDetailData) {
        viewModel?.also {
            // In DetailOnly mode the bar may not exist yet when data arrives, so it is built
            // first. A second call does nothing.
            if (it.mapTransitionType == YLShopFragment.MapTransitionType.DetailOnly && this.userVisibleHint) {
                setupShopNavigationBar()
            }
            mapFragment.setDetailData(detailData)
        }
    }

    fun setFavorite(favoriteId: String, isFavorite: Boolean, category: String?, label: String?) {
        viewModel?.setFavorite(favoriteId, isFavorite, category, label)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Visibility handling is posted to the next main-loop pass. The bar is built only if cells
        // are non-empty or the mode is DetailOnly.
        if (isVisibleToUser) {
            val handler = Handler()
            handler.post {
                val cells = viewModel?.cells?.value
                // A value that is not a List counts as empty.
                if ((cells != null && (cells as? List<*>)?.isNotEmpty() ?: false)
                        || getMapTransitionType() == YLShopFragment.MapTransitionType.DetailOnly) {
                    setupShopNavigationBar()
                    (parentFragment as? YLRootFragment)?.setScrollEnabled(false)
                }
            }
        } else if (!initialVisibilityPending){
            restoreNavigationBar()
        }

        // Cleared after the first call whatever its value, so later hides always restore.
        initialVisibilityPending = false
    }

    /**
     * Needs a YLMainActivity with a navigation bar and builds the bar only once, until
     * restoreNavigationBar clears the binding. The right side holds search and favorite buttons,
     * and the left side holds the expand button.
     */
    internal fun setupShopNavigationBar() {
        val mainActivity = activity as? YLMainActivity ?: return
        val navigationBar = mainActivity.navigationBar
        if (navigationBarBinding == null && navigationBar != null) {
            val context = activity
            var rightContainer = RelativeLayout(context)
            rightContainer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            rightContainer.gravity = Gravity.CENTER

            // Search is offered only for a multi-list Map mode. A null view model yields null,
            // which is not false, so no button is added.
            if (viewModel?.isSingleList() == false && viewModel?.mapTransitionType == MapTransitionType.Map) {
                val searchButtonData = YLNavigationBar.NavigationBarButtonData(listener = YLShopFragmentChangeShopNavigationBarInlinedLetLambda1(this, mainActivity),
                        title = "search", imageId = R.drawable.ico_search)
                searchButton = navigationBar.createNavigationImageButton(searchButtonData)
                rightContainer.addView(searchButton)
            }

            val favoriteButtonData = YLNavigationBar.NavigationBarLottieButtonData(onAnimation = "lottie_heart_on.json", offAnimation = "lottie_heart_off.json", showCircle = true)
            favoriteButton = navigationBar.createNavigationLottieButton(favoriteButtonData)
            // Hidden until changeShopDetailNavigationBar shows it for a shop that allows
            // favorites.
            favoriteButton?.visibility = View.GONE
            rightContainer.addView(favoriteButton)

            val expandButtonData = YLNavigationBar.NavigationBarButtonData(View.OnClickListener {
                // Collapses the map fragment's expanded display.
                changeDisplayFromExpand()
            }, title = "close", imageId = R.drawable.ico_chevron_down)
            expandButton = navigationBar.createNavigationButton(expandButtonData)

            navigationBarBinding = mainActivity.createContentNavigationBar(rightContentButton = rightContainer, leftContentButton = expandButton)
            leftContainer = navigationBarBinding?.leftContainer
            // Starts hidden. Detail mode shows it and map mode hides it.
            leftContainer?.visibility = View.GONE
            navigationBarBinding?.also { binding ->
                viewModel?.also { viewModel ->
                    binding.backgroundContainer.setCardBackgroundColor(viewModel.contentBackgroundColor)
                }
                firstNavigationButton = navigationBar.getFirstNavigationButton(binding)
                navigationButtonSpace = navigationBar.getNavigationButtonSpace(binding)
                navigationBar.setCenterContentTitleText(binding, 1)
            }
        }
    }

    fun isDetailLinkTransition(): Boolean {
        return detailLinkTransition
    }

    /**
     * False when the argument is missing or there are no arguments.
     */
    private val isInScrollMenu: Boolean
        get() {
            return arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU") ?: false
        }

    fun getAdContainerHeight(): Int {
        val mainActivity = activity as? YLMainActivity
        // 0 when the host is not a YLMainActivity.
        return mainActivity?.getAdContainerHeight() ?: 0
    }

    fun getScrollMenuContainerHeight(): Int {
        var height = 0
        // Stays 0 unless the fragment is in a scroll menu and a parent scroll menu fragment is
        // found.
        if (isInScrollMenu) {
            YLScrollMenuFragment.getParentScrollMenuFragment(this)?.let {
                height = it.trackScrollerHeight
            }
        }
        return height
    }

    fun getMapTransitionType(): MapTransitionType? {
        // Null when there is no view model.
        return viewModel?.mapTransitionType
    }

    fun setDetailLinkTransition(detailLinkTransition: Boolean) {
        this.detailLinkTransition = detailLinkTransition
    }

    fun setViewViewTreeObserver(callBack: YLMainActivity.AdContainerViewTreeObserverCallBack) {
        val mainActivity = activity as? YLMainActivity
        mainActivity?.apply {
            setAdContainerViewTreeObserver(callBack)
        }
    }

    fun shouldSetAdContainerViewTreeObserver(): Boolean {
        val mainActivity = activity as? YLMainActivity
        return mainActivity?.shouldSetAdContainerViewTreeObserver() ?: false
    }

    internal fun showLocationServiceSnackbar(textResId: Int) {
        // Nothing is shown if the parent is not a YLRootFragment or has no view. The action opens
        // the system location settings screen.
        val parentFragment: YLRootFragment? = getParentFragment() as? YLRootFragment
        parentFragment?.also { parent ->
            parent.view?.also { view ->
                YLSnackbarUtil.createActionSnackbar(view, textResId, R.string.common_text_confirm, View.OnClickListener {
                    startActivity(Intent(
                            android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }).show()
            }
        }
    }

    /**
     * Hands the installed bar's root to the activity to replace its content layout. It then clears
     * the binding so the next setup rebuilds, resets the track scroller and re-enables parent
     * scrolling inside a scroll menu.
     */
    private fun restoreNavigationBar() {
        val mainActivity = activity as? YLMainActivity
        mainActivity?.apply {
            replaceContentLayout(navigationBarBinding?.root, null, isInScrollMenu)
        }
        navigationBarBinding = null
        trackScroller?.let {
            it.pivotY = 0f
            it.translationY = 0f
            it.alpha = 1f
        }

        if (isInScrollMenu) {
            (parentFragment as? YLRootFragment)?.apply {
                setScrollEnabled(true)
            }
        }
    }

    /**
     * A ratio of 1 shows each piece in place and fully opaque. A ratio of 0 shifts it up by its
     * own height and makes it transparent. For example, with ratio 0.25 and height 200,
     * translationY is -150 and alpha is 0.25. Only the background ratio is clamped to 0..1. The
     * other pieces use ratio as given.
     */
    fun changeVisibilityNavigationBarToRatio(ratio: Float) {
        navigationBarBinding?.let { binding ->
            binding.backgroundContainer.apply {
                val calcRatio = ratio.coerceIn(0f, 1f)
                pivotY = 0f
                translationY = -height * (1f - calcRatio)
                alpha = calcRatio
            }

            binding.titleContainer.apply {
                pivotY = 0f
                translationY = -height * (1f - ratio)
                alpha = ratio
            }

            binding.centerContentTitleText.apply {
                pivotY = 0f
                translationY = -height * (1f - ratio)
                alpha = ratio
            }

            binding.leftContainer.apply {
                pivotY = 0f
                translationY = -height * (1f - ratio)
                alpha = ratio
            }

            binding.rightContainer.apply {
                pivotY = 0f
                translationY = -height * (1f - ratio)
                alpha = ratio
            }

            trackScroller?.apply {
                pivotY = 0f
                // The track scroller moves three times the background height per unit of ratio, so
                // it leaves faster than the bar.
                translationY = -binding.backgroundContainer.height * (1f - ratio) * 3
                alpha = ratio
            }
        }
    }

    /**
     * Works in two phases. Below 0.5, the background fades in over 0..0.5 while the side
     * containers stay hidden. From 0.5, the background is fixed and the sides animate over 0.5..1.
     * For example, ratio 0.25 maps to 0.5, so the background sits half its height up at alpha 0.5.
     * Ratio 0.75 likewise gives the sides 0.5.
     */
    fun changeRatioDetailNavigationBar(ratio: Float, shopNameAnimationRatio: Float) {
        navigationBarBinding?.let { binding ->
            if (ratio < 0.5f) {
                binding.backgroundContainer.apply {
                    val transitionRatio = calcRatio(ratio, (0f..0.5f))
                    pivotY = 0f
                    translationY = -height * (1f - transitionRatio)
                    alpha = transitionRatio
                }

                binding.leftContainer.apply {
                    pivotY = 0f
                    translationY = -height.toFloat()
                    alpha = 0f
                }

                binding.rightContainer.apply {
                    pivotY = 0f
                    translationY = -height.toFloat()
                    alpha = 0f
                }
            } else {
                binding.backgroundContainer.apply {
                    pivotY = 0f
                    translationY = 0f
                    alpha = 1f
                }

                binding.leftContainer.apply {
                    val transitionRatio = calcRatio(ratio, (0.5f..1f))
                    pivotY = 0f
                    translationY = -height * (1f - transitionRatio)
                    alpha = transitionRatio
                }

                binding.rightContainer.apply {
                    val transitionRatio = calcRatio(ratio, (0.5f..1f))
                    pivotY = 0f
                    translationY = -height * (1f - transitionRatio)
                    alpha = transitionRatio
                }
            }

            // The shop name stays hidden below shopNameAnimationRatio, and from there up to 1 it
            // is mapped to 0..1. For example, with threshold 0.8, ratio 0.9 gives 0.5.
            if (ratio < shopNameAnimationRatio) {
                binding.titleContainer.apply {
                    pivotY = 0f
                    translationY = -height.toFloat()
                    alpha = 0f
                }

                binding.centerContentTitleText.apply {
                    pivotY = 0f
                    translationY = -height.toFloat()
                    alpha = 0f
                }
            } else {
                binding.titleContainer.apply {
                    val transitionRatio = calcRatio(ratio, (shopNameAnimationRatio..1f))
                    pivotY = 0f
                    translationY = -height * (1f - transitionRatio)
                    alpha = transitionRatio
                }

                binding.centerContentTitleText.apply {
                    val transitionRatio = calcRatio(ratio, (shopNameAnimationRatio..1f))
                    pivotY = 0f
                    translationY = -height * (1f - transitionRatio)
                    alpha = transitionRatio
                }
            }
        }
    }

    fun changeShopMapNavigationBar() {
        // Has no effect before setupShopNavigationBar has installed the bar. Map mode hides the
        // favorite and left containers and clears the centre title.
        navigationBarBinding?.also { binding ->
            binding.titleContainer.visibility = View.VISIBLE
            binding.centerContentTitleText.apply {
                text = ""
                visibility = View.GONE
            }
            firstNavigationButton?.visibility = View.VISIBLE
            navigationButtonSpace?.visibility = View.VISIBLE
            mapButton?.visibility = View.GONE
            // Search appears again only in Map mode. It stays null if setup did not create it.
            if (getMapTransitionType() != MapTransitionType.DetailOnly) {
                searchButton?.visibility = View.VISIBLE
            }
            favoriteButton?.visibility = View.GONE
            leftContainer?.visibility = View.GONE
        }
    }

    fun changeShopDetailNavigationBar(shopCell: YLShopDetailData) {
        navigationBarBinding?.also { binding ->
            binding.titleContainer.visibility = View.INVISIBLE
            binding.centerContentTitleText.apply {
                text = shopCell.name
                visibility = View.VISIBLE
            }
            firstNavigationButton?.visibility = View.GONE
            navigationButtonSpace?.visibility = View.GONE
            searchButton?.visibility = View.GONE
            if (shopCell.showFavorite) {
                favoriteButton?.also {
                    val clickListener = View.OnClickListener {
                        // The listener captures this shopCell, so a click requests the opposite of
                        // isFavorite as it was when detail mode was set.
                        setFavorite(shopCell.id, !shopCell.isFavorite, shopCell.analyticsEvent?.category, shopCell.analyticsEvent?.label)
                    }

                    it.findViewById<YLLottieSwitchView>(R.id.icon).apply {
                        // Sets the switch to the shop's current favorite state before the button
                        // becomes visible.
                        changeSwitchStatus(shopCell.isFavorite)
                        setOnClickListener(clickListener)
                    }
                    it.visibility = View.VISIBLE
                }
            }
            leftContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * Maps input linearly from targetRange onto 0..1 without clamping. For example, 0.75 in 0.5..1
     * gives 0.25 / 0.5 = 0.5. Inputs outside the range give values below 0 or above 1.
     */
    private fun calcRatio(input: Float, targetRange: ClosedFloatingPointRange<Float>): Float {
        val start = targetRange.start
        val endInclusive = targetRange.endInclusive
        val relativeInput = input - start
        val rangeLength = endInclusive - start
        return relativeInput / rangeLength
    }

    /**
     * Animated dismissal. The reference is cleared, so further calls do nothing until a new dialog
     * is assigned.
     */
    fun dismissSlideFadeDialog() {
        slideFadeDialog?.apply {
            animationDismiss()
            slideFadeDialog = null
        }
    }

    /**
     * This screen asks for no navigation-bar margin in a scroll menu.
     */
    override fun needsScrollMenuNavigationBarMargin(): Boolean {
        return false
    }

    /**
     * It does ask for the tab-bar margin.
     */
    override fun needsScrollMenuTabBarMargin(): Boolean {
        return true
    }
}
