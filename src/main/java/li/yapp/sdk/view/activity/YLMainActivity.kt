/*
 * Main tabbed screen that hosts the navigation bar, tab bar, ad container, content frame and a
 * music player container. onCreate asks the application for the tab bar JSON, and the callback
 * builds the whole view tree in setupMainLayout. While the activity is resumed it listens for
 * local notification broadcasts, checks sign-in, network and activation, and updates beacon
 * detection; onPause undoes the listening. The layout helpers keep the content frame's top and
 * bottom margins in step with the navigation bar, ad container and tab bar heights, sharing
 * binding and savedTopMargin. Two CoordinatorLayout behaviors move the content and tab bar as the
 * app bar moves.
 */
package li.yapp.sdk.view.activity

import android.app.Activity
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.PersistableBundle
import android.os.RemoteException
import androidx.lifecycle.ViewModelProviders
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.Toast
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.GooglePlayServicesUtilLight
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar

import li.yapp.sdk.IYLBeaconService
import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.config.YLActivationCodeManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.databinding.ActivityMainBinding
import li.yapp.sdk.databinding.NavigationBarBinding
import li.yapp.sdk.fragment.YLNotificationDialogFragment
import li.yapp.sdk.helper.YLPermissionHelper
import li.yapp.sdk.model.YLActivationCenter
import li.yapp.sdk.model.YLNotifier
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.model.gson.fragmented.YLNotifyNotificationJSON
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.repository.fragment.YLFavoriteLocalDataSource
import li.yapp.sdk.repository.fragment.YLFavoriteRemoteDataSource
import li.yapp.sdk.repository.fragment.YLFavoriteRepository
import li.yapp.sdk.service.YLBeaconJobService
import li.yapp.sdk.service.YLBeaconService
import li.yapp.sdk.support.YLFirebaseAuthentication
import li.yapp.sdk.support.YLMarketingCloud
import li.yapp.sdk.support.YLZendeskChat
import li.yapp.sdk.usecase.activity.YLMainUseCase
import li.yapp.sdk.util.YLFacebook
import li.yapp.sdk.util.YLGsonUtil
import li.yapp.sdk.util.YLNetworkUtil
import li.yapp.sdk.util.YLSnackbarUtil
import li.yapp.sdk.view.YLCustomView
import li.yapp.sdk.view.YLLoopHScrollView
import li.yapp.sdk.view.YLNavigationBar
import li.yapp.sdk.view.YLTabBar
import li.yapp.sdk.view.fragment.YLMusicFragment
import li.yapp.sdk.viewmodel.activity.YLMainViewModel

class YLMainActivity : YLFragmentActivity() {

    /**
     * Read from the launching intent in onCreate. It is cleared after each notifyMessageOnStartup
     * call, so any later call passes null.
     */
    private var notificationIdentifier: String? = null
    /**
     * Set by the onCreate callback. setupMainLayout force-unwraps it, so it must be non-null
     * before that call. It is also the baseline that newly fetched feeds are compared against.
     */
    private var tabbarJSON: YLTabbarJSON? = null

    /**
     * Stays null until setupMainLayout runs, so every helper that goes through binding?.let does
     * nothing before then.
     */
    private var binding: ActivityMainBinding? = null
    /**
     * Holds the content frame's top margin while the content is aligned to the parent top. 0 means
     * nothing is saved. Example: a margin of 56 is saved and set to 0; aligning back restores 56
     * and resets this field to 0.
     */
    private var savedTopMargin: Int = 0
    /**
     * The one pending ad-container layout listener. It is kept so it can be removed before a new
     * one is added, and so the listener can remove itself.
     */
    private var adContainerGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * The network warning snackbar. Its dismissal callback sets it back to null.
     */
    private var snackbar: Snackbar? = null

    /**
     * Non-null only while a bind to the beacon service is pending. onDestroy unbinds it if it is
     * still set.
     */
    internal var serviceConnection: ServiceConnection? = null

    var musicFragment: YLMusicFragment? = null

    /**
     * Guards showMusicPlayer against running again during the 300 ms slide-in. It is cleared in
     * the animator's end callback.
     */
    var inMusicFragmentAnimation = false

    /**
     * Registered in onResume and unregistered in onPause, so it only receives while the activity
     * is resumed. A full "Entry" JSON extra is shown directly; otherwise the entry is looked up by
     * its "entry_id" extra.
     */
    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val json = intent.getStringExtra("Entry")
            if (json != null) {
                showNotification(YLGsonUtil.gson().fromJson(json, YLNotifyNotificationJSON.Entry::class.java))
            } else {
                YLNotifier.getInstance(this@YLMainActivity).findFromCacheOrRequest(requestCacheObservable,
                        intent.getStringExtra("entry_id")) { showNotification(it) }
            }
        }
    }

    private fun showNotification(entry: YLNotifyNotificationJSON.Entry) {
        YLNotificationDialogFragment.newInstance(entry).show(supportFragmentManager, "notification")
    }

    /**
     * Built lazily on first access, which happens in onCreate. It wires remote and local favorite
     * data sources into the repository, the use case and the view model factory.
     */
    private val viewModel by lazy {
        val factory = YLMainViewModel.Factory(
            YLMainUseCase(
                YLFavoriteRepository(
                    YLFavoriteRemoteDataSource(YLRetrofitModule.provideYLService(application)),
                    YLFavoriteLocalDataSource(OrmaDatabase.builder(application).build())
                )
            )
        )
        ViewModelProviders.of(this, factory).get(YLMainViewModel::class.java)
    }

    /**
     * Rebuilds the layout only when a tab bar is already held and updateComparison on its feed
     * returns true for the new one; the new JSON is then stored in the application and here. With
     * no current JSON nothing is rebuilt. Either way it sends the startup message and requests the
     * notification JSON.
     */
    private fun activationCenterDidFinishActivating(tabbarJSON: YLTabbarJSON) {
        val currentJSON = this.tabbarJSON
        if (currentJSON != null && currentJSON.feed.updateComparison(tabbarJSON.feed)) {
            (application as YLApplication).setTabbarJson(tabbarJSON)
            this.tabbarJSON = tabbarJSON
            setupMainLayout()
        }
        notifyStartupMessage()
        YLNotifier.getInstance(this).retrieveNotificationJSON(requestCacheObservable) { }
    }

    /**
     * Called with true from onResume and false from onPause. On Android O and later, if the job
     * service with this id is running, it schedules a job when a beacon was found and cancels the
     * job otherwise. In every other case it binds to the beacon service just long enough to push
     * the update.
     */
    fun updateBeaconDetection(isForeground: Boolean) {
        // SKUを16進数として解釈したジョブID
        val jobId = getString(R.string.sku).toLong(16).toInt()
        // isMyJobServiceRunning is only consulted on O and later. Older devices always take the
        // bound-service branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && YLApplication.isMyJobServiceRunning(this, jobId)) {
            val notifier = YLNotifier.getInstance(this)
            if (notifier.isBeaconFound) {
                val extras = PersistableBundle()
                extras.putBoolean("isForeground", isForeground)
                extras.putBoolean("isBeaconFound", true)
                // A delay of 0 with the foreground flag lets the job service act on the new state.
                YLBeaconJobService.schedule(this, 0L, extras)
            } else {
                YLBeaconJobService.cancel(this)
            }
        } else {
            val intent = Intent(this, YLBeaconService::class.java)
            // Each call replaces the field with a new connection. The connection unbinds itself
            // once it has made its calls.
            serviceConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    val beaconService = IYLBeaconService.Stub.asInterface(service)
                    try {
                        beaconService.updateBeacons()
                        beaconService.canDetectRegion(isForeground)
                    } catch (e: RemoteException) {
                        Log.e(TAG, "[beaconServiceCanDetectRegion][beaconService] e.message=${e.message}", e)
                    }
                    // The field is cleared before unbinding so that onDestroy does not unbind a
                    // connection that is already released.
                    serviceConnection = null
                    unbindService(this)
                }

                override fun onServiceDisconnected(name: ComponentName) {
                }
            }
            // BIND_AUTO_CREATE starts the service if it is not running, so onServiceConnected
            // still fires.
            bindService(intent, serviceConnection!!, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * The container defaults to the binding's content navigation bar container. The method returns
     * null when that container is null, as it is before setupMainLayout, or when navigationBar is
     * null.
     */
    fun createContentNavigationBar(parentNavigationBarContainer: FrameLayout? = binding?.contentNavigationBarContainer,
                                   leftContentButton: RelativeLayout? = null, rightContentButton: RelativeLayout? = null): NavigationBarBinding? {
        parentNavigationBarContainer ?: return null
        return navigationBar?.createContentNavigationBar(
            parentNavigationBarContainer, leftContentButton,
            rightContentButton, navigationBarBinding
        )
    }

    /**
     * A notification is shown only for user-recoverable errors; other failures pass silently.
     */
    fun checkGooglePlayServices() {
        val availability = GoogleApiAvailability.getInstance()
        val result = availability.isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        if (result != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtilLight.isUserRecoverableError(result)) {
                availability.showErrorNotification(this, result)
            }
        }
    }

    /**
     * Fades the music out, removes the player fragment, forgets it, and shows the ad container
     * again when an ad view exists. Plain commit is used here, unlike onDestroy.
     */
    fun deleteMusicPlayer() {
        fadeoutStop()
        val fm = supportFragmentManager
        val fragment: Fragment? = fm.findFragmentById(R.id.music_player_container)
        if (fragment != null) {
            val ft = fm.beginTransaction()
            ft.remove(fragment)
            ft.commit()
        }
        musicFragment = null
        if (adView != null) {
            binding?.adContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * setContentView replaces any previous view tree, so a call from activation rebuilds
     * everything from tabbarJSON, which must be non-null. Order matters: the tab bar is drawn
     * first, then the binding is configured, then the navigation bar, custom views, deep links and
     * ads follow.
     */
    fun setupMainLayout() {
        val application = application as YLApplication
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        setHasTabBar(true)
        application.tabBar = YLTabBar(this)
        application.tabBar.draw(tabbarJSON!!)
        binding?.let {
            navigationBarBinding = it.mainNavigationBarLayout
            // A null outline provider removes the app bar's elevation shadow.
            it.navigationBarAppBarLayout.outlineProvider = null
            // These listeners return true, so touches on the app bar and bottom container are
            // consumed and never reach the views beneath them.
            it.navigationBarAppBarLayout.setOnTouchListener { _, _ -> true }
            it.bottomContainer.setOnTouchListener { _, _ -> true }
            setContentAlignParentVertical(false, false)

            // スクロールによるナビゲーションバーの折りたたみを無効化
            it.navigationBarAppBarInnerLayout.layoutParams.let { layoutParams ->
                if (layoutParams is AppBarLayout.LayoutParams) {
                    layoutParams.scrollFlags = 0
                    // Reassigning the layout params requests a new layout, which is what makes the
                    // scroll flag change take effect.
                    it.navigationBarAppBarInnerLayout.layoutParams = layoutParams
                }
            }
            it.content.let { content ->
                content.layoutParams.let { layoutParams ->
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        val tabBarHeightInt = getTabBarHeight().toInt()
                        // The content must end above the ad and the tab bar. Example: an ad 50 px
                        // high and a tab bar 56.7 px high (truncated to 56) give a bottom margin
                        // of 106.
                        layoutParams.bottomMargin = getAdContainerHeight() + tabBarHeightInt
                        content.layoutParams = layoutParams

                        // If an ad view exists but has not been laid out yet (height 0), the
                        // margin is recomputed once the container first reports a non-zero height.
                        if (shouldSetAdContainerViewTreeObserver()) {
                            setAdContainerViewTreeObserver(object : AdContainerViewTreeObserverCallBack {
                                override fun onGlobalLayout(adContainerHeight: Int) {
                                    layoutParams.bottomMargin = adContainerHeight + tabBarHeightInt
                                    content.layoutParams = layoutParams
                                }
                            })
                        }
                    }
                }
            }
        }

        // The navigation bar is created only with a tab bar JSON, and it is drawn only when
        // navigationBarBinding is set.
        tabbarJSON?.let {
            val navigationBar: YLNavigationBar = YLNavigationBar(
                this,
                it.firstRightButtonEntry
            )
            val nbb = navigationBarBinding
            if (nbb != null) {
                navigationBar.draw(nbb)
            }
            this.navigationBar = navigationBar
        }

        // カスタムプロパティ
        YLCustomView.customActivityView(this)

        val data = intent.data
        // Only hierarchical URIs are routed. Removing "scheme:" from a URI of scheme app written
        // with the remainder //page leaves "//page", which is routed; a bare "//" or "/" is
        // ignored. A URI that carries a "code" query parameter is not routed here.
        if (data != null && data.isHierarchical) {
            val scheme = data.scheme ?: ""
            var uri = data.toString()
            uri = uri.replace("$scheme:", "")
            if (uri.isNotEmpty() && "/" != uri && "//" != uri) {
                val authorizationCode = data.getQueryParameter("code")
                if (authorizationCode == null) {
                    YLRouter.redirectToFakeEntry(this, requestCacheObservable, data.toString())
                }
            }
        }

        YLMarketingCloud.fetchDeepLink(this, intent)

        YLFacebook.fetchDeferredAppLink(this)

        setupAd()
    }

    /**
     * The identifier is cleared after the call, so the same startup message is not requested for
     * it again.
     */
    fun notifyStartupMessage() {
        YLNotifier.getInstance(this).notifyMessageOnStartup(notificationIdentifier, requestCacheObservable, this)
        notificationIdentifier = null
    }

    fun fadeoutStop() {
        musicFragment?.fadeoutStop()
    }

    /**
     * The receiver is registered before the asynchronous sign-in check. If the user is not signed
     * in, the app is restarted instead of running the checks.
     */
    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, IntentFilter("INTENT_FILTER_NOTIFICATION"))
        YLFirebaseAuthentication.isSignedIn(this) { isSignedIn: Boolean ->
            if (isSignedIn) {
                // オンラインチェック
                if (!YLNetworkUtil.isOnline(this)) {
                    // 通信環境警告
                    application
                            .let { it as? YLApplication }
                            ?.let {
                                it.isTabbarWarning = false
                                // The dismissal callback clears the field so a later warning
                                // starts fresh.
                                snackbar = YLSnackbarUtil.showNetworkWarningSnackbar(it, binding!!.root, YLSnackbarUtil.WarningTarget.TAB_BAR) { snackbar = null }
                            }
                }

                // The result feeds activationCenterDidFinishActivating. An error is handled by the
                // empty consumer and does nothing.
                YLActivationCenter.defaultCenter(this)
                    .activateWithActivationCodeObservable(YLActivationCodeManager.getInstance(this).getActivationCode())
                    .subscribe({ activationCenterDidFinishActivating(it) }, { })

                checkGooglePlayServices()

                // 最新をチェック
                application
                        .let { it as? YLApplication }
                        ?.getAndSetupTabbarJSON { json ->
                            if (tabbarJSON?.feed?.updateComparison(json.feed) == true) {
                                YLRouter.restartApp(this)
                            }
                        }

                updateBeaconDetection(true)

            } else {
                YLRouter.restartApp(this)
            }
        }
    }

    /**
     * Restores the default layout after a screen that used its own navigation or sub bar. It
     * returns early once the activity is destroyed, and it leaves the vertical alignment as it is
     * when isInScrollMenu is true.
     */
    fun replaceContentLayout(contentNavigationBar: View? = null,
                                     subBar: View? = null, isInScrollMenu: Boolean = false) {
        if (isDestroyed) return
        if (!isInScrollMenu) {
            setContentAlignParentVertical(false, false)
        }
        if (contentNavigationBar != null) {
            binding?.contentNavigationBarContainer?.removeView(contentNavigationBar)
        }
        navigationBarBinding?.navigationBarContainer?.visibility = View.VISIBLE
        binding?.let {
            it.navigationBarContentContainer.removeView(subBar)
            with(it.navigationBarContentContainer) {
                // Resetting translationY undoes any offset left by a scroll animation before the
                // container is hidden.
                translationY = 0f
                visibility = View.GONE
            }
            it.trackScroller.translationY = 0f
        }
        setNavigationBarVisibility(View.VISIBLE)
    }

    /**
     * Stops the music service and removes the player fragment. commitAllowingStateLoss is used
     * because the state may already be saved at this point, where commit would throw. Any beacon
     * bind still pending is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        musicFragment?.stopMusicService()
        val fm = supportFragmentManager
        val fragment: Fragment? = fm.findFragmentById(R.id.music_player_container)
        if (fragment != null) {
            val ft = fm.beginTransaction()
            ft.remove(fragment)
            ft.commitAllowingStateLoss()
        }
        musicFragment = null
        if (adView != null) {
            binding?.adContainer?.visibility = View.VISIBLE
        }
        if (serviceConnection != null) {
            unbindService(serviceConnection!!)
            serviceConnection = null
        }
    }

    /**
     * Only the deep link fetch is repeated here. setupMainLayout's data URI routing is not run for
     * new intents.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        YLMarketingCloud.fetchDeepLink(this, intent)
    }

    /**
     * The receiver is unregistered before beacon detection is switched to background mode.
     */
    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver)
        updateBeaconDetection(false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For request code 100, a granted result sends the startup message in the same way as
        // notifyStartupMessage and then clears the identifier.
        when (requestCode) {
            100 ->
                // If request is cancelled, the result arrays are empty.
                if (YLPermissionHelper.isGranted(
                        grantResults
                    )
                ) {
                    YLNotifier.getInstance(this)
                        .notifyMessageOnStartup(notificationIdentifier, requestCacheObservable, this)
                    notificationIdentifier = null
                }
        }
    }

    /**
     * Installs a one-shot listener. Any previous listener is removed first. The new one ignores
     * layouts where the container height is 0, and on the first non-zero height it removes itself
     * and then calls back with that height.
     */
    fun setAdContainerViewTreeObserver(callBack: AdContainerViewTreeObserverCallBack) {
        binding?.adContainer?.let {
            it.viewTreeObserver.removeOnGlobalLayoutListener(adContainerGlobalLayoutListener)
            adContainerGlobalLayoutListener = null
            adContainerGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                val adContainerHeight = it.height
                if (adContainerHeight > 0) {
                    it.viewTreeObserver.removeOnGlobalLayoutListener(adContainerGlobalLayoutListener)
                    adContainerGlobalLayoutListener = null
                    callBack.onGlobalLayout(adContainerHeight)
                }
            }
            it.viewTreeObserver.addOnGlobalLayoutListener(adContainerGlobalLayoutListener)
        }
    }

    /**
     * GONE also sets the content's bottom margin to 0 so the content reaches the bottom. Other
     * visibilities do not restore the margin.
     */
    fun setBottomContainerVisibility(visibility: Int) {
        binding?.let {
            it.bottomContainer.visibility = visibility
            if (visibility == View.GONE) {
                it.content.let { content ->
                    (content.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.bottomMargin = 0
                        content.layoutParams = it
                    }
                }
            }
        }
    }

    /**
     * Top alignment removes the content behavior, saves the top margin once and zeroes it.
     * Otherwise it installs YLContentsBehavior and restores any saved margin. The bottom margin is
     * either 0 or the ad height plus the tab bar height, with a deferred update if the ad has not
     * been laid out yet.
     */
    fun setContentAlignParentVertical(alignParentTop: Boolean, alignParentBottom: Boolean) {
        binding?.let {
            if (alignParentTop) {
                it.content.let { contentLayout ->
                    contentLayout.top = 0
                    (contentLayout.layoutParams as? CoordinatorLayout.LayoutParams)?.let {
                        it.behavior = null
                    }
                    (contentLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        // Saving only when nothing is stored keeps repeated top-alignment calls
                        // from overwriting the real margin with 0.
                        if (savedTopMargin == 0) {
                            savedTopMargin = it.topMargin
                        }
                        it.topMargin = 0
                    }
                }
            } else {
                it.content.let { contentLayout ->
                    contentLayout.top = it.navigationBarAppBarLayout.bottom
                    (contentLayout.layoutParams as? CoordinatorLayout.LayoutParams)?.let {
                        it.behavior = YLMainActivity.YLContentsBehavior()
                    }
                    if (savedTopMargin > 0) {
                        (contentLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                            it.topMargin = savedTopMargin
                            savedTopMargin = 0
                        }
                    }
                }
            }

            if (alignParentBottom) {
                setContentBottomMargin(0)
            } else {
                val adContainerHeight = it.adContainer.height
                val tabBarHeight = getTabBarHeight().toInt()
                val bottomMargin = adContainerHeight + tabBarHeight
                setContentBottomMargin(bottomMargin)

                if (shouldSetAdContainerViewTreeObserver()) {
                    setAdContainerViewTreeObserver(object : AdContainerViewTreeObserverCallBack {
                        override fun onGlobalLayout(adContainerHeight: Int) {
                            setContentBottomMargin(adContainerHeight + tabBarHeight)
                        }
                    })
                }
            }
        }
    }

    fun setContentBottomMargin(margin: Int) {
        binding?.let {
            it.content.layoutParams.let { layoutParams ->
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.bottomMargin = margin
                    it.content.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * The ratio scales the tab bar height. Example: ratio 0.5 with a height of 112 gives a bottom
     * padding of 56; fractions are truncated by toInt.
     */
    fun setContentPaddingBottom(tabbarTransitionRatio: Float) {
        binding?.let {
            it.content.apply {
                val tabbarHeight = getTabBarHeight() * tabbarTransitionRatio
                setPadding(paddingLeft, paddingTop, paddingRight, tabbarHeight.toInt())
            }
        }
    }

    /**
     * GONE also zeroes the content's top margin. VISIBLE does not restore it.
     */
    fun setNavigationBarVisibility(visibility: Int) {
        binding?.let {
            it.navigationBarAppBarLayout.visibility = visibility
            if (visibility == View.GONE) {
                it.content.let { content ->
                    content.layoutParams.let {
                        if (it is ViewGroup.MarginLayoutParams) {
                            it.topMargin = 0
                            content.layoutParams = it
                        }
                    }
                }
            }
        }
    }

    /**
     * A positive translationY moves the container down. Ratio 1 shifts it by the full tab bar
     * height and ratio 0 puts it back in place.
     */
    fun setTabBarTransitionY(tabbarTransitionRatio: Float) {
        binding?.bottomContainer?.let {
            val tabbarTY = getTabBarHeight() * tabbarTransitionRatio
            with(it) {
                translationY = tabbarTY
            }
        }
    }

    /**
     * True only when an ad view exists but its container has not been measured to a non-zero
     * height yet.
     */
    fun shouldSetAdContainerViewTreeObserver(): Boolean {
        return adView != null && getAdContainerHeight() == 0
    }

    /**
     * Returns at once while a slide-in is running. Otherwise it removes any old player, replaces
     * the container's fragment with a new one for the URL, and slides the container up from below
     * the screen.
     */
    fun showMusicPlayer(requestUrl: String) {
        if (inMusicFragmentAnimation) {
            return
        }
        inMusicFragmentAnimation = true

        // ミュージックプレイヤの削除
        deleteMusicPlayer()

        // ミュージックプレイヤの追加
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        val startingFragment = YLMusicFragment.newInstance(requestUrl)
        ft.replace(R.id.music_player_container, startingFragment)
        ft.commit()

        // 保持
        musicFragment = startingFragment

        // アニメーション
        binding?.let { activityBinding ->
            activityBinding.musicPlayerContainer.let {
                val displayHeight = activityBinding.root.height
                with(it) {
                    // The container starts hidden and one screen height down. It is only made
                    // visible when the animation starts, so it is never seen at its old position.
                    visibility = View.GONE
                    translationY = displayHeight.toFloat()
                }
                // The value runs from 1 to 0, so the offset goes from the root height to 0.
                // Example: at the midpoint with a root height of 1920, translationY is 960.
                val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
                animator.duration = 300
                animator.addUpdateListener { animation ->
                    it.translationY = displayHeight * (animation.animatedValue as Float)
                }
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator?) {
                        it.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        inMusicFragmentAnimation = false
                    }
                })
                animator.start()
            }
        }

    }

    /**
     * Slides the music player container down off screen over 300 ms (value 0 to 1 times the root
     * height), then hides it and deletes the player. It does not create a snackbar itself.
     */
    fun showMusicReloadDataErrorSnackbar() {
        binding?.let { activityBinding ->
            activityBinding.musicPlayerContainer.let {
                val displayHeight = activityBinding.root.height
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                animator.duration = 300
                animator.addUpdateListener { animation ->
                    it.translationY = displayHeight * (animation.animatedValue as Float)
                }
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        activityBinding.musicPlayerContainer.visibility = View.GONE
                        deleteMusicPlayer()
                    }
                })
                animator.start()
            }
        }
    }

    interface AdContainerViewTreeObserverCallBack {
        fun onGlobalLayout(adContainerHeight: Int)
    }

    /**
     * Returns 0 both before setupMainLayout and before the ad container has been laid out.
     */
    fun getAdContainerHeight(): Int {
        return binding?.adContainer?.height ?: 0
    }

    fun getBottomContainer(): LinearLayout? {
        return binding?.bottomContainer
    }

    fun getNavigationBarAppBarLayout(): AppBarLayout? {
        return binding?.navigationBarAppBarLayout
    }

    fun getNavigationBarContentContainer(): FrameLayout? {
        return binding?.navigationBarContentContainer
    }

    fun getProgressBar(): ProgressBar? {
        return binding?.progressBar
    }

    /**
     * Returns 0f when the application is not a YLApplication or has no tab bar.
     */
    fun getTabBarHeight(): Float {
        return (application as? YLApplication)?.tabBar?.getTabBarHeight() ?: 0f
    }

    fun getTabbar(): LinearLayout? {
        return binding?.tabbar
    }

    fun getTrackScroller(): YLLoopHScrollView? {
        return binding?.trackScroller
    }

    /**
     * Matches when scheme, host and path are equal, so query and fragment are ignored. Returns
     * false when there is no tab bar JSON or no first right button entry.
     */
    fun isNavigationBarButtonLink(linkUrl: String): Boolean {
        return tabbarJSON?.firstRightButtonEntry?.let {
            val linkEntry = Uri.parse(it.urlLink)
            val requestUrl = Uri.parse(linkUrl)
            if (requestUrl.scheme == linkEntry.scheme
                && requestUrl.host == linkEntry.host
                && requestUrl.path == linkEntry.path) {
                true
            } else {
                false
            }
        } ?: false
    }

    /**
     * Keeps the content frame below the app bar: any AppBarLayout sibling is a dependency, and
     * each change sets the child's top margin to that view's bottom. The (Context, AttributeSet)
     * constructor lets the behavior be declared in a layout file.
     */
    class YLContentsBehavior : CoordinatorLayout.Behavior<FrameLayout> {

        constructor() : super()

        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

        override fun layoutDependsOn(parent: CoordinatorLayout, child: FrameLayout, dependency: View): Boolean {
            val aALayout = dependency as? AppBarLayout
            return aALayout != null
        }

        override fun onDependentViewChanged(parent: CoordinatorLayout, child: FrameLayout, dependency: View): Boolean {

            (child.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = dependency.bottom
                child.layoutParams = it
            }

            // Returning true tells CoordinatorLayout that the child's layout changed.
            return true
        }
    }


    /**
     * Moves the tab bar opposite to the app bar. The first callback records the app bar's top as a
     * baseline, and translationY is the baseline minus the current top. Example: with a baseline
     * of 0 and the app bar at -100, the tab bar moves down 100.
     */
    class YLTabBarBehavior : CoordinatorLayout.Behavior<LinearLayout> {

        /**
         * -1 marks "no baseline yet". The first onDependentViewChanged call replaces it.
         */
        private var lastTopOffset: Int = -1

        constructor() : super()

        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

        override fun layoutDependsOn(parent: CoordinatorLayout, child: LinearLayout, dependency: View): Boolean {
            val aALayout = dependency as? AppBarLayout
            return aALayout != null
        }

        override fun onDependentViewChanged(parent: CoordinatorLayout, child: LinearLayout, dependency: View): Boolean {
            if (lastTopOffset == -1) {
                lastTopOffset = dependency.top
            }
            val ty = (-dependency.top + lastTopOffset).toFloat()
            child.translationY = ty

            val content = parent.findViewById<FrameLayout>(R.id.content)
            // The content's bottom edge follows the tab bar's shifted top, so the content extends
            // into the space the tab bar vacates.
            content?.bottom = child.top + ty.toInt()
            return true
        }

        companion object
    }

    companion object {
        private var TAG: String = YLMainActivity::class.java.simpleName
    }

    /**
     * A code reader result shows a toast for an invalid code and routes a valid, non-empty
     * barcode. An AR result routes its URL when one is present. Result code 107 is checked for any
     * request code and starts chat if the overlay permission check passes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == YLRouter.REQUEST_CODE_CODE_READER && resultCode == Activity.RESULT_OK && data != null) {
            val barcode = data.getStringExtra("EX_BARCODE_COMPLETION")
            if (!data.getBooleanExtra("EX_IS_VALID_BARCODE", false)) {
                Toast.makeText(this, R.string.invalid_code, Toast.LENGTH_LONG).show()
            } else if (!barcode.isNullOrEmpty()) {
                YLRouter.redirectToFakeEntry(this, requestCacheObservable, barcode)
            }
        }
        if (requestCode == YLRouter.REQUEST_CODE_AR && resultCode == Activity.RESULT_OK && data != null) {
            val url = data.getStringExtra(YLARCoreActivity.EX_TRANSITION_URL)
            if (!url.isNullOrEmpty()) {
                YLRouter.redirectToFakeEntry(this, requestCacheObservable, url)
            }
        }
        if (resultCode == 107 && YLZendeskChat.checkManageOverlayPermission(this)) {
            YLZendeskChat.startChat(this)
        }
    }

    /**
     * The identifier is read before the tab bar request, so the layout built in the callback can
     * use it. Accessing viewModel here creates it lazily and starts changeOverFavorite.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = application as YLApplication
        notificationIdentifier = intent.getStringExtra("notificationIdentifier")
        app.getAndSetupTabbarJSON(object : YLApplication.OnRetrieveTabbarJSONListener {
            override fun onRetrieve(tabbarJSON: YLTabbarJSON?) {
                this@YLMainActivity.tabbarJSON = tabbarJSON
                setupMainLayout()
            }
        })
        viewModel?.changeOverFavorite()
    }
}
