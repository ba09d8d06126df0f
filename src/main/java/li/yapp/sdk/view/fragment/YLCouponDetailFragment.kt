/*
 * Shows one coupon's detail screen and turns view-model callbacks into layout animations on the
 * use button and the containers around it. The view model is built lazily from a chain of service,
 * local and remote data sources, repository and use case. It then drives the screen through the
 * Callback methods this fragment implements (showConfirmation, hideConfirmation, useCoupon,
 * useCountdownCoupon and the message helpers). Information cells arrive through LiveData and are
 * copied into a nested RecyclerView adapter. Data reloads on each resume unless a barcode scan
 * just returned, and only while storage permissions are granted.
 */
package li.yapp.sdk.view.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import li.yapp.sdk.R
import li.yapp.sdk.databinding.CellCouponDetailInformationBinding
import li.yapp.sdk.databinding.FragmentCouponDetailBinding
import li.yapp.sdk.fragment.YLBaseFragment
import li.yapp.sdk.helper.YLPermissionHelper
import li.yapp.sdk.model.YLAnalytics
import li.yapp.sdk.model.YLCouponManager
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.data.YLCouponDetailInformationCell
import li.yapp.sdk.repository.fragment.YLCouponDetailLocalDataSource
import li.yapp.sdk.repository.fragment.YLCouponDetailRemoteDataSource
import li.yapp.sdk.repository.fragment.YLCouponDetailRepository
import li.yapp.sdk.usecase.fragment.YLCouponDetailUseCase
import li.yapp.sdk.util.YLSnackbarUtil
import li.yapp.sdk.view.activity.YLBarcodeReaderActivity
import li.yapp.sdk.view.activity.YLFragmentBaseActivity
import li.yapp.sdk.view.activity.YLMainActivity
import li.yapp.sdk.viewmodel.fragment.YLCouponDetailViewModel

import me.everything.android.ui.overscroll.IOverScrollUpdateListener
import me.everything.android.ui.overscroll.OverScrollBounceEffectDecoratorBase
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.ScrollViewOverScrollDecorAdapter

/**
 * Acts as the view model's callback target, so most UI changes start in the view model and end in
 * one of the override methods below.
 */
class YLCouponDetailFragment : YLBaseFragment(), YLCouponDetailViewModel.Callback {
    /**
     * Coupon detail fragmentのbindingクラス
     */
    private lateinit var binding: FragmentCouponDetailBinding
    /**
     * インフォメーションリストのアダプター
     */
    private val informationAdapter = YLCouponDetailInformationAdapter()

    /**
     * 権限セット
     */
    private val requiredPermissions = listOf(
        YLPermissionHelper.Permission.READ_EXTERNAL_STORAGE,
        YLPermissionHelper.Permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * 引っ張ったら戻る戻るが発生するthreshold
     */
    private var couponDetailBackThresholdOverScroll = 0

    /**
     * ViewModelの遅延初期化
     */
    val viewModel: YLCouponDetailViewModel? by lazy {
        // Returns null while the fragment has no activity. Kotlin's lazy caches that null as well,
        // so the first access has to happen after the fragment is attached.
        activity?.application?.let { application ->
            val valvaniaService = YLRetrofitModule.provideYLService(application)
            val couponManager = YLCouponManager(application)
            val remoteDs = YLCouponDetailRemoteDataSource(valvaniaService)
            val localDs = YLCouponDetailLocalDataSource(application, couponManager)
            val repository = YLCouponDetailRepository(
                remoteDataSource = remoteDs,
                localDataSource = localDs
            )
            val useCase = YLCouponDetailUseCase(application, repository)
            // The provider is scoped to this fragment, so the factory builds a view model only
            // when none is stored yet; otherwise the existing instance (and its use case) is
            // returned.
            val provider = ViewModelProviders.of(this, YLCouponDetailViewModel.Factory(application, useCase))
            provider.get(YLCouponDetailViewModel::class.java)
        }
    }

    /**
     * スクロールを引っ張って戻るのリスナー
     */
    private val overScrollListener = IOverScrollUpdateListener { decor, _, offset ->
        if (offset > couponDetailBackThresholdOverScroll) {
            // オーバースクロールの制御を外してから戻る
            decor?.let {
                (it as OverScrollBounceEffectDecoratorBase).view.apply {
                    // Clearing the touch listener and resetting the over-scroll mode detaches the
                    // bounce handling from the scroll view before the screen closes. Further drags
                    // during the exit transition then do not feed this listener again.
                    setOnTouchListener(null)
                    overScrollMode = View.OVER_SCROLL_ALWAYS
                }
            }

            // Reached only when the pull offset exceeds the pixel threshold loaded in onCreate.
            // For example, with a threshold of 150px an offset of 160 closes the screen, while 140
            // just bounces back.
            finish()
        }
    }

    /**
     * Moves the view's current bottom padding toward 0 by the given fraction. It reads the padding
     * that is current at each call, so repeated animation frames compound: 40px at fraction 0.5
     * gives 20, and then fraction 0.6 on that 20 gives 8.
     */
    fun scaleBottomPadding(view: View, fraction: Float) {
        val paddingBottom = view.paddingBottom
        view.setPadding(
            view.paddingLeft, view.paddingTop, view.paddingRight,
            paddingBottom + ((0 - paddingBottom) * fraction).toInt()
        )
    }

    /**
     * Colors fall back to 0 (fully transparent in ARGB) when the view model or its coupon data is
     * not available yet.
     */
    override fun createViews() {
        binding.confirmationTitleContainer.background = GradientDrawable().apply {
            // Converts 1dp to whole pixels for the border width of the confirmation title box.
            val pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt()
            setStroke(pixels, viewModel?.couponData?.value?.designConfig?.confirmationNoticeColor ?: 0)
        }
        // Rounded box with a border whose width and corner radius come from dimension resources
        // and whose color comes from the coupon's countdown copy color.
        binding.copyContainer.background = GradientDrawable().apply {
            val width = resources.getDimensionPixelSize(R.dimen.coupon_detail_countdown_copy_container_border)
            cornerRadius =
                resources.getDimensionPixelSize(R.dimen.coupon_detail_countdown_copy_container_corner_radius).toFloat()
            setStroke(
                width,
                viewModel?.couponData?.value?.designConfig?.countdownCopyColor ?: 0
            )
        }
    }

    /**
     * Uses finishAfterTransition so the activity plays its return transition instead of closing at
     * once.
     */
    override fun finish() {
        activity?.finishAfterTransition()
    }

    /**
     * Runs showConfirmation in reverse. The use button's top margin is animated back to 0, its
     * height goes to the standard use-button height, every margin goes to 0, and the two button
     * texts cross-fade. It returns silently when the button has no margin layout params.
     */
    override fun hideConfirmation() {
        val layoutParams = binding.useButton.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val height = layoutParams.height

        val marginStart = layoutParams.marginStart
        val topMargin = layoutParams.topMargin
        val marginEnd = layoutParams.marginEnd
        val bottomMargin = layoutParams.bottomMargin

        val heightB = resources.getDimensionPixelSize(R.dimen.coupon_detail_use_button_height)

        // The animated Int is only a clock; each frame turns it into a 0..1 fraction. For example,
        // with a start topMargin of 40, a value of 30 gives (30-40)/(0-40) = 0.25.
        val animatorY = ValueAnimator.ofInt(topMargin, 0).apply {
            duration = 200L // ms
            interpolator = AccelerateInterpolator(2f)
            addUpdateListener { animator ->
                (animator.animatedValue as? Int)?.let { calcedTopMargin ->
                    val fraction = (calcedTopMargin - topMargin).toFloat() / (0 - topMargin)
                    // Each size is linearly interpolated: start + (target - start) * fraction.
                    // With height 120, target 48 and fraction 0.25, this gives 120 + (-72 * 0.25)
                    // = 102.
                    layoutParams.height = height + ((heightB - height) * fraction).toInt()
                    layoutParams.setMargins(
                        marginStart + ((0 - marginStart) * fraction).toInt(),
                        topMargin + ((0 - topMargin) * fraction).toInt(),
                        marginEnd + ((0 - marginEnd) * fraction).toInt(),
                        bottomMargin + ((0 - bottomMargin) * fraction).toInt()
                    )
                    // Reassigning the layout params is what triggers a new layout pass; changing
                    // the object's fields alone does not.
                    binding.useButton.layoutParams = layoutParams
                    // Simplifies to alpha = fraction, so the "use coupon" text fades in exactly as
                    // the other text fades out on the next line.
                    binding.useCouponButtonText.alpha = 1f - (1f + ((0f - 1f) * fraction))
                    binding.useButtonText.alpha = 1f + ((0f - 1f) * fraction)

                    // When the start topMargin is already 0 the fraction is 0f/0 (NaN), so the
                    // container fade is skipped in that case.
                    if (topMargin != 0) {
                        // The confirmation box fades out during the first half only: fraction 0.25
                        // gives alpha 0.5, and from 0.5 onward it stays at 0.
                        binding.confirmationContainer.alpha = if (fraction < 0.5f) 1f - fraction * 2f else 0f
                    }
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    binding.useCouponButtonText.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator?) {
                    binding.useButtonText.visibility = View.GONE
                    // INVISIBLE rather than GONE keeps the container in the layout, so its
                    // measured height is still there when showConfirmation reads it next time.
                    binding.confirmationContainer.visibility = View.INVISIBLE
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }
            })
        }
        animatorY.start()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Lets a postponed shared-element enter transition start now that the views exist.
        activity?.supportStartPostponedEnterTransition()

        // タイトル/リンク を セット
        viewModel?.contentName = (if (navigationTitle.isNullOrEmpty()) {
            // Uses the argument-supplied content name only when navigationTitle is null or empty.
            args?.getString(KEY_COUPON_CONTENT_NAME)
        } else {
            navigationTitle
        })
        // Stays null when there is no tab bar link.
        viewModel?.requestUrl = tabbarLink?._href

        // viewModel setup
        viewModel?.callback = this
        // Every emission replaces the adapter's list in full and redraws all rows; a null emission
        // leaves the list unchanged.
        viewModel?.informationCells?.observe(this, Observer {
            it?.let { cells ->
                informationAdapter.apply {
                    getCells().run {
                        clear()
                        addAll(cells)
                    }
                    notifyDataSetChanged()
                }
            }
        })
        // The callback and observer are registered before this call, so callbacks made during
        // initViews reach this fragment. Bundle getters return 0 or false for missing keys, and
        // null only when arguments itself is null.
        viewModel?.initViews(
            arguments?.getString(KEY_COUPON_IMAGE_URL),
            arguments?.getInt(KEY_COUPON_NO_IMAGE_RESOURCE_ID),
            arguments?.getInt(KEY_COUPON_NO_IMAGE_TITLE_COLOR),
            arguments?.getInt(KEY_COUPON_TITLE_BACKGROUND_COLOR),
            arguments?.getString(KEY_COUPON_TITLE),
            arguments?.getInt(KEY_COUPON_TITLE_COLOR),
            arguments?.getBoolean(KEY_COUPON_FAVORITE_STATE),
            arguments?.getInt(KEY_COUPON_FAVORITE_VISIBILITY),
            when (activity) {
                is YLMainActivity -> View.GONE
                else -> View.VISIBLE
            }
        )

        // binding
        binding.viewModel = viewModel
        binding.favorite.setLottieAnimationAssets("lottie_heart_on.json", "lottie_heart_off.json")
        binding.information.adapter = informationAdapter
        // The pull-down-to-close bounce is attached only when the host is not YLMainActivity; that
        // same host check also decides the last value passed to initViews.
        if (activity !is YLMainActivity) {
            VerticalOverScrollBounceEffectDecorator(
                    ScrollViewOverScrollDecorAdapter(binding.scroll),
                    3F, 1F, -2F
                )
                    .setOverScrollUpdateListener(overScrollListener)
        }
        // Needed for LiveData-bound expressions in the layout to observe this fragment's lifecycle
        // and refresh on change.
        binding.lifecycleOwner = this

        // 権限がなければリクエストする
        activity?.application?.let { application ->
            if (!YLPermissionHelper.hasPermissions(application, requiredPermissions)) {
                // The user's answer comes back through onRequestPermissionsResult below.
                YLPermissionHelper.requestPermissions(this, requiredPermissions, true)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 is the one showQrCodeReader uses to start the barcode reader.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // QR/バーコードの読み取りに成功
                viewModel?.skipResume = true

                // Cases: invalid flag false with a non-empty code shows the invalid-format
                // message; in any other case a non-null code is passed to useQrCoupon.
                val isValidBarcode = data?.getBooleanExtra("EX_IS_VALID_BARCODE", false) ?: false
                val barcode = data?.getStringExtra("INTENT_RESULT_BARCODE")
                // コードが取得できれば利用する
                if (!isValidBarcode && !barcode.isNullOrEmpty()) {
                    // バーコードのフォーマットが正しくない場合メッセージを出す
                    showInvalidQrMessage()
                } else {
                    barcode?.let {
                        viewModel?.useQrCoupon(it)
                    }
                }
            }
            // Re-enables the use button for every result of the reader, including cancellation, so
            // the user can try again.
            viewModel?.useButtonEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per fragment instance, before the over-scroll listener can fire.
        couponDetailBackThresholdOverScroll = resources.getDimensionPixelSize(R.dimen.coupon_detail_back_threshold_over_scroll)
    }

    /**
     * Assigns the lateinit binding; every method that touches binding depends on this having run
     * first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // inflate
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_detail, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer was registered with the fragment itself as owner, so it is removed here
        // explicitly to stop updates once the view is gone.
        viewModel?.informationCells?.removeObservers(this)
        viewModel?.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for request code 10 are handled; a denial shows an explanatory dialog
        // instead of loading.
        if (requestCode == 10) {
            if (!YLPermissionHelper.isGranted(grantResults)) {
                val title = getString(R.string.notification)
                val msg = getString(R.string.not_found_storage_permission_coupon)
                YLPermissionHelper.showMessageDialog(this, title, msg)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // skipResume is a one-shot flag set after a barcode scan. Returning from the reader clears
        // it and skips the reload, so the in-progress use is not replaced by fresh data.
        if (viewModel?.skipResume == true) {
            viewModel?.skipResume = false
            return
        }
        reloadData()
    }

    override fun reloadData() {
        super.reloadData()
        // The view model is asked to reload only when storage permissions are present; without
        // them the base class reload still runs.
        context?.let { context ->
            if (YLPermissionHelper.hasPermissions(context, requiredPermissions)) {
                viewModel?.reloadData()
            }
        }
    }

    override fun sendFavoriteEvent(category: String?, label: String?) {
        activity?.let { YLAnalytics.sendEventForCouponDetailFavorite(it, category, label) }
    }

    override fun sendScreen(title: String?, id: String?) {
        activity?.let {
            // Screen tracking is skipped when the fragment is shown inside a scroll menu, per the
            // BUNDLE_IS_IN_SCROLL_MENU argument.
            if (!args.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)) {
                YLAnalytics.sendScreenTrackingForCouponDetail(it, null, id)
            }
        }
    }

    override fun sendUseEvent(category: String?, label: String?) {
        activity?.let { YLAnalytics.sendEventForCouponDetailUse(it, category, label) }
    }

    /**
     * Grows the use button into the confirmation box. Its top margin moves to the confirmation
     * button's top plus padding, its side margins move to the container paddings, and its bottom
     * margin fills what is left below that button.
     */
    override fun showConfirmation() {
        // setup
        val layoutParams = binding.useButton.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val height = layoutParams.height
        val marginStart = layoutParams.marginStart
        val topMargin = layoutParams.topMargin
        val marginEnd = layoutParams.marginEnd
        val bottomMargin = layoutParams.bottomMargin
        // Captured so the text fade continues from wherever the label is now, for example midway
        // through an interrupted hide, rather than jumping.
        val useButtonTextAlpha = binding.useButtonText.alpha

        val heightB = resources.getDimensionPixelSize(R.dimen.coupon_detail_confirmation_use_height)
        val startPaddingM = resources.getDimensionPixelSize(R.dimen.coupon_detail_confirmation_container_padding_start)
        val topPaddingC = binding.confirmationUse.top + resources.getDimensionPixelSize(R.dimen.coupon_detail_confirmation_container_padding_top)
        val endPaddingM = resources.getDimensionPixelSize(R.dimen.coupon_detail_confirmation_container_padding_end)
        // Space left under the confirmation button. For example, a container height of 300, a
        // confirmationUse bottom of 260 and a padding of 16 give a bottom margin of 24.
        val bottomMarginL = binding.confirmationContainer.height - binding.confirmationUse.bottom - resources.getDimensionPixelSize(R.dimen.coupon_detail_confirmation_container_padding_top)

        // animation
        val animatorY = ValueAnimator.ofInt(topMargin, topPaddingC).apply {
            duration = 200L // ms
            interpolator = AccelerateInterpolator(2f)
            addUpdateListener { animator ->
                (animator.animatedValue as? Int)?.let { calcedTopMargin ->
                    val fraction = (calcedTopMargin - topMargin).toFloat() / (topPaddingC - topMargin)
                    layoutParams.height = height + ((heightB - height) * fraction).toInt()
                    layoutParams.setMargins(
                        marginStart + ((startPaddingM - marginStart) * fraction).toInt(),
                        topMargin + ((topPaddingC - topMargin) * fraction).toInt(),
                        marginEnd + ((endPaddingM - marginEnd) * fraction).toInt(),
                        bottomMargin + ((bottomMarginL - bottomMargin) * fraction).toInt()
                    )
                    binding.useButton.layoutParams = layoutParams
                    // The two labels always sum to full opacity: as useButtonText goes from its
                    // captured alpha to 1, useCouponButtonText goes to 0.
                    binding.useCouponButtonText.alpha = 1f - (useButtonTextAlpha + ((1f - useButtonTextAlpha) * fraction))
                    binding.useButtonText.alpha = useButtonTextAlpha + ((1f - useButtonTextAlpha) * fraction)

                    if (topMargin != topPaddingC) {
                        // The confirmation box appears only in the second half: fraction 0.75
                        // gives alpha 0.5 and fraction 1 gives alpha 1.
                        binding.confirmationContainer.alpha = (fraction - 0.5f) * 2f
                    }
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    binding.confirmationContainer.visibility = View.VISIBLE
                    binding.useButtonText.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator?) {
                    binding.useCouponButtonText.visibility = View.GONE
                    // The button is re-enabled both on normal end and on cancel, so it cannot stay
                    // locked after the animation.
                    viewModel?.useButtonEnabled = true
                }

                override fun onAnimationCancel(animation: Animator?) {
                    viewModel?.useButtonEnabled = true
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }
            })
        }
        animatorY.start()
    }

    override fun showCopyMessage() {
        (activity as? YLFragmentBaseActivity)?.showMessageSnackbar(R.string.copy_message)
    }

    /**
     * Switches to the countdown style. The countdown card turns white and raised, the coupon
     * container is pulled under it by a negative bottom margin, and the information list is pushed
     * down by the same dimension.
     */
    override fun showCountdownCoupon() {
        binding.countdownContainer.setCardBackgroundColor(Color.WHITE)
        binding.countdownContainer.cardElevation = resources.getDimensionPixelSize(R.dimen.cardview_default_elevation).toFloat()

        (binding.couponContainer.layoutParams as? RelativeLayout.LayoutParams)?.let { layoutParams ->
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.countdown_container)
            layoutParams.setMargins(
                layoutParams.marginStart,
                layoutParams.topMargin,
                layoutParams.marginEnd,
                -resources.getDimensionPixelSize(R.dimen.coupon_detail_use_container_margin_bottom)
            )
            binding.couponContainer.layoutParams = layoutParams
        }

        (binding.information.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
            layoutParams.setMargins(
                layoutParams.marginStart,
                resources.getDimensionPixelSize(R.dimen.coupon_detail_use_container_margin_bottom),
                layoutParams.marginEnd,
                layoutParams.bottomMargin
            )
            binding.information.layoutParams = layoutParams
        }

        // postValue applies the change later on the main thread, while the GONE on the next line
        // takes effect immediately.
        viewModel?.couponData?.value?.useButtonVisibility?.postValue(View.VISIBLE)
        binding.useContainer.visibility = View.GONE
    }

    override fun showErrorSnackbar() {
        showReloadDataErrorSnackbar()
    }

    override fun showFavoriteErrorMessage() {
        (activity as? YLFragmentBaseActivity)
            ?.showMessageSnackbar(R.string.common_message_favorite_error)
    }

    override fun showInvalidQrMessage() {
        YLSnackbarUtil.createSnackbar(binding.root, R.string.coupon_detail_message_invalid_qr_error).show()
    }

    override fun showNetworkWarning() {
        showNetworkWarningSnackbar(YLSnackbarUtil.WarningTarget.CHILD_FRAGMENT)
    }

    /**
     * Does nothing when the fragment has no context; the result comes back to onActivityResult
     * with request code 2.
     */
    override fun showQrCodeReader() {
        context?.let { context ->
            startActivityForResult(
                Intent(context, YLBarcodeReaderActivity::class.java),
                2
            )
        }
    }

    override fun showUseErrorMessage() {
        (activity as? YLFragmentBaseActivity)
            ?.showMessageSnackbar(R.string.coupon_detail_message_use_error)
    }

    override fun switchFavorite(isFavorite: Boolean) {
        binding.favorite.changeSwitchStatus(isFavorite)
    }

    /**
     * Swaps the confirmation box for the countdown card in 100ms. The use button's bottom margin
     * moves to a target derived from the countdown card. The confirmation box and button fade out
     * in the first half, and the card fades in and slides up 10dp in the second half.
     */
    override fun useCountdownCoupon() {
        // setup
        val useButtonLayoutParams = binding.useButton.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val layoutParams = binding.useButton.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // Both variables above read the same view's layout params; the starting bottom margin is
        // captured once before any frame changes it.
        val bottomPaddingC = layoutParams.bottomMargin
        // The target comes from the countdown card's height minus the confirmation button's bottom
        // and the container top padding.
        val topPaddingC = binding.countdownContainer.height - binding.confirmationUse.bottom - resources.getDimensionPixelSize(R.dimen.coupon_detail_confirmation_container_padding_top)

        // animation
        val animatorY = ValueAnimator.ofInt(bottomPaddingC, topPaddingC).apply {
            // No interpolator is set, so ValueAnimator's default accelerate-decelerate timing
            // applies here.
            duration = 100 // ms
            addUpdateListener { animator ->
                (animator?.animatedValue as? Int)?.let { calcedTopMargin ->
                    val fraction = (calcedTopMargin - bottomPaddingC).toFloat() / (topPaddingC - bottomPaddingC)
                    // set margins
                    useButtonLayoutParams.setMargins(
                        useButtonLayoutParams.marginStart,
                        useButtonLayoutParams.topMargin,
                        useButtonLayoutParams.marginEnd,
                        bottomPaddingC + ((topPaddingC - bottomPaddingC) * fraction).toInt()
                    )
                    binding.useButton.layoutParams = useButtonLayoutParams

                    // set alpha
                    val alpha = if (fraction < 0.5f) 1f - fraction * 2 else 0f
                    binding.confirmationContainer.alpha = alpha

                    binding.useButton.alpha = alpha
                    val alphaCoupon = if (fraction < 0.5f) 0f else (fraction - 0.5f) * 2f
                    // At density 2, 10dp is 20px. Below fraction 0.5 the card sits 20px up; at
                    // 0.75 it is -20 * (1 - 0.5) = -10px; at 1 it reaches 0.
                    val margin = if (fraction < 0.5f) -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt() else (-TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt() * (1f - (fraction - 0.5f) * 2f)).toInt()
                    binding.countdownContainer.alpha = alphaCoupon
                    (binding.countdownContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                        layoutParams.topMargin = margin
                        binding.countdownContainer.layoutParams = layoutParams
                    }
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    binding.countdownContainer.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // Both views end INVISIBLE, so they keep their space and do not shift the card
                    // that just appeared.
                    binding.confirmationContainer.visibility = View.INVISIBLE
                    binding.useButton.visibility = View.INVISIBLE
                    viewModel?.useButtonEnabled = true
                }

                override fun onAnimationCancel(animation: Animator?) {
                    viewModel?.useButtonEnabled = true
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }
            })
        }
        animatorY.start()
    }

    /**
     * Collapses the use button and its container over 500ms while the used date and label fade in.
     * The actual use request (viewModel.useCoupon) is sent only when the label animation ends.
     * Nothing starts at all unless both used labels have margin layout params, because the set is
     * started inside those checks.
     */
    override fun useCoupon() {
        // setup
        val useButtonLayoutParams = binding.useButton.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val layoutParams = binding.useContainer.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val height = useButtonLayoutParams.height
        val marginStart = useButtonLayoutParams.marginStart
        val topMargin = useButtonLayoutParams.topMargin
        val marginEnd = useButtonLayoutParams.marginEnd
        val bottomMargin = useButtonLayoutParams.bottomMargin
        // Starting bottom margin of the use container; it shrinks to 0 together with the button.
        val bottomMarginC = layoutParams.bottomMargin

        // animation
        val animatorY = ValueAnimator.ofInt(topMargin, 0).apply {
            duration = 500L // ms
            interpolator = AccelerateInterpolator(2f)
            addUpdateListener { animator ->
                (animator.animatedValue as? Int)?.let { calcedTopMargin ->
                    val fraction = (calcedTopMargin - topMargin).toFloat() / (0 - topMargin)
                    // Every size target here is 0, so the button shrinks to nothing; with height
                    // 100 and fraction 0.3 the height becomes 70.
                    useButtonLayoutParams.height = height + ((0 - height) * fraction).toInt()
                    useButtonLayoutParams.setMargins(
                        marginStart + ((0 - marginStart) * fraction).toInt(),
                        topMargin + ((0 - topMargin) * fraction).toInt(),
                        marginEnd + ((0 - marginEnd) * fraction).toInt(),
                        bottomMargin + ((0 - bottomMargin) * fraction).toInt()
                    )
                    binding.useButton.layoutParams = useButtonLayoutParams

                    // When the start topMargin is 0 the fraction is NaN, so these fades are
                    // skipped.
                    if (topMargin != 0) {
                        binding.expirationDateLabel.alpha = 1f - fraction
                        binding.expirationDate.alpha = 1f - fraction
                        binding.confirmationContainer.alpha = if (fraction < .5f) 1f - (fraction * 2f) else 0f
                    }

                    layoutParams.setMargins(
                        layoutParams.marginStart,
                        layoutParams.topMargin,
                        layoutParams.marginEnd,
                        bottomMarginC + ((0 - bottomMarginC) * fraction).toInt()
                    )
                    binding.useContainer.layoutParams = layoutParams
                    // Both containers lose their bottom padding along with the margin, so the card
                    // closes up around the shrinking button.
                    scaleBottomPadding(binding.useContainer, fraction)
                    scaleBottomPadding(binding.couponContainer, fraction)
                    // Like scaleBottomPadding, this compounds on the current radius each frame:
                    // radius 16 at fraction 0.5 becomes 16 - 8 = 8.
                    binding.useContainer.radius += ((0 - binding.useContainer.radius) * fraction).toInt()
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    binding.confirmationUse.visibility = View.VISIBLE
                    binding.useButton.visibility = View.INVISIBLE
                }

                override fun onAnimationEnd(animation: Animator?) {
                    binding.confirmationContainer.visibility = View.INVISIBLE
                    // couponContainer becomes GONE only after the collapse finishes, so the layout
                    // does not jump mid-animation.
                    binding.couponContainer.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }
            })
        }

        // Code Anim.
        binding.expirationUsedLabel.layoutParams?.let { it as? ViewGroup.MarginLayoutParams }?.let { ula ->
            binding.expirationUsedDate.layoutParams?.let { it as? ViewGroup.MarginLayoutParams }?.let { uda ->
                val topMargins = ula.topMargin
                val bottomMargins = uda.topMargin
                // A 4dp offset in pixels. The used label and date start that far below their base
                // margins and slide up to them.
                val tops = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)
                val tressAndResetLabelY = ValueAnimator.ofInt(tops.toInt(), 0).apply {
                    duration = 50L
                    startDelay = 450L
                    addUpdateListener { animator ->

                        (animator.animatedValue as? Int)?.let { calcedTopMargin ->
                            val fraction = (calcedTopMargin - tops.toInt()) / -tops
                            // The base margins were captured before the first frame, so each frame
                            // sets an absolute margin instead of adding onto the previous one.
                            val margin = calcedTopMargin + topMargins
                            ula.topMargin = margin
                            uda.topMargin = calcedTopMargin + bottomMargins
                            binding.expirationUsedLabel.layoutParams = ula
                            binding.expirationUsedLabel.alpha = fraction
                            binding.expirationUsedDate.layoutParams = uda
                            binding.expirationUsedDate.alpha = fraction
                        }
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator?) {
                            binding.expirationUsedLabel.visibility = View.VISIBLE
                            binding.expirationUsedDate.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animator?) {
                            binding.expirationDateLabel.visibility = View.GONE
                            binding.expirationDate.visibility = View.GONE
                            // The use request is sent only after the visual swap completes;
                            // cancellation re-enables the button instead.
                            viewModel?.useCoupon()
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                            viewModel?.useButtonEnabled = true
                        }

                        override fun onAnimationRepeat(animation: Animator?) {}
                    })
                }

                // The label animation's 450ms delay plus its 50ms duration makes both animations
                // end together at the 500ms mark.
                AnimatorSet().apply {
                    playTogether(animatorY, tressAndResetLabelY)
                    start()
                }
            }
        }
    }

    /**
     * Owns a mutable list that callers change in place through getCells(); after such a change
     * they must call a notify method themselves, as the information observer does.
     */
    class YLCouponDetailInformationAdapter : RecyclerView.Adapter<YLCouponDetailInformationViewHolder>() {
        companion object { private val TAG = YLCouponDetailInformationAdapter::class.java.simpleName }

        private val cells: MutableList<YLCouponDetailInformationCell> = ArrayList()
        fun getCells(): MutableList<YLCouponDetailInformationCell> = cells

        /*** ViewHolderを生成する*/
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YLCouponDetailInformationViewHolder {
            val binding = DataBindingUtil.inflate<CellCouponDetailInformationBinding>(
                LayoutInflater.from(parent.context), R.layout.cell_coupon_detail_information, parent, false
            )
            return YLCouponDetailInformationViewHolder(binding)
        }

        /*** ViewHolderに値をセットする*/
        override fun onBindViewHolder(holder: YLCouponDetailInformationViewHolder, position: Int) {
            holder.binding.root.context?.resources?.let { resources ->
                (holder.binding.informationContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                    lp.topMargin = if (position == 0) 0 else resources.getDimensionPixelSize(R.dimen.coupon_detail_information_list_margin)
                    holder.binding.informationContainer.layoutParams = lp
                    // The cell is bound only when the row has resources and margin layout params,
                    // because the assignment sits inside both checks.
                    holder.binding.cell = cells[position]
                }
            }
        }

        /*** 要素数を返す*/
        override fun getItemCount(): Int {
            return cells.size
        }
    }

    /**
     * Keeps the generated binding so onBindViewHolder can set margins and cell data without
     * looking up views.
     */
    class YLCouponDetailInformationViewHolder(binding: CellCouponDetailInformationBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: CellCouponDetailInformationBinding = binding
    }

    companion object {
        private val TAG = YLCouponDetailFragment::class.java.simpleName

        // region Argument keys

        const val KEY_COUPON_IMAGE_URL = "KEY_COUPON_IMAGE_URL"
        const val KEY_COUPON_NO_IMAGE_TITLE_COLOR = "KEY_COUPON_NO_IMAGE_TITLE_COLOR"
        /**
         * Several stored key strings differ from their constant names, as here and in the favorite
         * keys, so senders must use these constants rather than retyping the names.
         */
        const val KEY_COUPON_NO_IMAGE_RESOURCE_ID = "KEY_COUPON_IMAGE_RESOURCE_ID"
        const val KEY_COUPON_TITLE_COLOR = "KEY_COUPON_TITLE_COLOR"
        const val KEY_COUPON_TITLE_BACKGROUND_COLOR = "KEY_COUPON_TITLE_BACKGROUND_COLOR"
        const val KEY_COUPON_TITLE = "KEY_COUPON_TITLE"
        const val KEY_COUPON_FAVORITE_STATE = "KEY_FAVORITE"
        const val KEY_COUPON_FAVORITE_VISIBILITY = "KEY_FAVORITE_VISIBILITY"
        const val KEY_COUPON_CONTENT_NAME = "KEY_COUPON_CONTENT_NAME"
    }
}
