package li.yapp.sdk.view.fragment

import android.animation.ValueAnimator
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference
import li.yapp.sdk.R
import li.yapp.sdk.databinding.CellCouponListBinding
import li.yapp.sdk.databinding.FragmentCouponBinding
import li.yapp.sdk.event.YLCouponUsedEvent
import li.yapp.sdk.fragment.YLBaseFragment
import li.yapp.sdk.model.YLAnalytics
import li.yapp.sdk.model.YLCouponManager
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.data.YLCouponCell
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.repository.fragment.YLCouponLocalDataSource
import li.yapp.sdk.repository.fragment.YLCouponRemoteDataSource
import li.yapp.sdk.repository.fragment.YLCouponRepository
import li.yapp.sdk.usecase.fragment.YLCouponUseCase
import li.yapp.sdk.util.YLGsonUtil
import li.yapp.sdk.util.YLSnackbarUtil
import li.yapp.sdk.view.activity.YLFragmentBaseActivity
import li.yapp.sdk.view.custom.YLLottieSwitchView
import li.yapp.sdk.viewmodel.fragment.YLCouponViewModel
import org.greenrobot.eventbus.Subscribe

/**
 * クーポン一覧。カードをタップするとカードを押し込むアニメーションの後、共有要素遷移でクーポン詳細を開く
 */
class YLCouponFragment : YLBaseFragment(), YLCouponViewModel.Callback {

    companion object {
        private val TAG = YLCouponFragment::class.java.simpleName

        /** 押し込みアニメーションの時間(ms) */
        private const val TRANSITION_ANIMATION_DURATION = 200L
        /** 押し込みアニメーションの進み具合の最大値 */
        private const val TRANSITION_SCALE_BASE = 1f
    }

    private lateinit var binding: FragmentCouponBinding
    private val adapter = YLCouponAdapter()

    /** 該当クーポンなしの表示 */
    private var noCouponView: TextView? = null

    /** 詳細から戻ったときにカードを元に戻すアニメーション */
    private var restoreAnimation: ValueAnimator? = null

    val viewModel: YLCouponViewModel? by lazy {
        activity?.application?.let { application ->
            val repository = YLCouponRepository(
                YLCouponRemoteDataSource(YLRetrofitModule.provideYLService(application)),
                YLCouponLocalDataSource(application, YLCouponManager(application))
            )
            ViewModelProviders.of(this, YLCouponViewModel.Factory(application, YLCouponUseCase(application, repository)))
                .get(YLCouponViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCouponBinding.inflate(inflater, container, false)
        val root = binding.root as ViewGroup
        // クーポン一覧
        root.addView(RecyclerView(inflater.context).apply {
            id = R.id.list
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@YLCouponFragment.adapter
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // 該当クーポンなし
        noCouponView = TextView(inflater.context).apply {
            setText(R.string.coupon_no_coupon)
            visibility = View.GONE
        }
        root.addView(noCouponView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel?.apply {
            requestUrl = tabbarLink?._href
            callback = this@YLCouponFragment
            cells.observe(this@YLCouponFragment, Observer { cells ->
                cells?.let {
                    adapter.cells = it
                    adapter.notifyDataSetChanged()
                }
            })
            noCouponVisibility.observe(this@YLCouponFragment, Observer { visibility ->
                noCouponView?.visibility = visibility ?: View.GONE
            })
        }
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    override fun onResume() {
        super.onResume()
        restoreAnimation?.let {
            restoreAnimation = null
            it.start()
        }
        viewModel?.inAnimation = false
        reloadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.cells?.removeObservers(this)
        viewModel?.noCouponVisibility?.removeObservers(this)
        viewModel?.onDestroyView()
    }

    override fun reloadData() {
        super.reloadData()
        viewModel?.reloadData()
    }

    @Subscribe
    fun onEvent(event: YLCouponUsedEvent) {
        reloadData()
    }

    //region YLCouponViewModel.Callback

    override fun showCouponDetail(cell: YLCouponCell, vararg sharedElements: Pair<View, String>) {
        val activity = activity ?: return
        val args = Bundle().apply {
            putString(YLCouponDetailFragment.KEY_COUPON_IMAGE_URL, cell.imageUrl.value)
            putInt(YLCouponDetailFragment.KEY_COUPON_NO_IMAGE_RESOURCE_ID, cell.textOnlyImageId.value ?: R.drawable.bg_coupon_01)
            putInt(YLCouponDetailFragment.KEY_COUPON_NO_IMAGE_TITLE_COLOR, cell.designConfig.titleNoImageColor.value ?: 0)
            putInt(YLCouponDetailFragment.KEY_COUPON_TITLE_BACKGROUND_COLOR, cell.designConfig.titleBackgroundColor.value ?: 0)
            putString(YLCouponDetailFragment.KEY_COUPON_TITLE, cell.title.value)
            putInt(YLCouponDetailFragment.KEY_COUPON_TITLE_COLOR, cell.designConfig.titleColor.value ?: 0)
            putBoolean(YLCouponDetailFragment.KEY_COUPON_FAVORITE_STATE,
                (sharedElements.firstOrNull()?.first?.findViewById<View>(R.id.favorite) as? YLLottieSwitchView)?.isSwitchOn ?: false)
            putInt(YLCouponDetailFragment.KEY_COUPON_FAVORITE_VISIBILITY, cell.favoriteVisibility.value ?: View.GONE)
            putString(YLCouponDetailFragment.KEY_COUPON_CONTENT_NAME, navigationTitle ?: viewModel?.feedTitle)
        }
        val entry = YLEntry().apply {
            title = navigationTitle ?: viewModel?.feedTitle ?: ""
            link = arrayListOf(cell.link)
        }
        val intent = Intent(activity, YLFragmentBaseActivity::class.java).apply {
            putExtras(args)
            putExtra("entry", YLGsonUtil.gson().toJson(entry))
        }
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, *sharedElements).toBundle())
    }

    override fun startRegistrationActivity(cell: YLCouponCell) {
        cell.registrationLinks.firstOrNull()?.let { link ->
            YLRedirectConfig.from(this).fakeEntry(link).redirect()
        }
    }

    override fun startTransitionAnimation(v: View, cell: YLCouponCell) {
        val marginParams = v.layoutParams as? ViewGroup.MarginLayoutParams
        val firstTextView = v.findViewById<TextView>(R.id.image_title)
        val secondTextView = v.findViewById<TextView>(R.id.title)
        if (marginParams == null || firstTextView == null || secondTextView == null) {
            showCouponDetail(cell)
            return
        }
        val density = resources.displayMetrics.density
        val marginStartScale = (8 * density).toInt()
        val marginBottomScale = (4 * density).toInt()
        val startMarginStart = marginParams.marginStart
        val startMarginEnd = marginParams.marginEnd
        val startMarginBottom = marginParams.bottomMargin
        val padding = firstTextView.paddingLeft
        val textSize = firstTextView.textSize.toInt()
        val secondTextSize = secondTextView.textSize

        // カードを押し込む
        ValueAnimator.ofFloat(0f, TRANSITION_SCALE_BASE).also {
            it.duration = TRANSITION_ANIMATION_DURATION
            it.addUpdateListener(YLCouponFragmentStartTransitionAnimationInlinedAlsoLambda1(
                AtomicReference(true), this, TRANSITION_SCALE_BASE, marginParams,
                startMarginStart, marginStartScale, startMarginEnd, startMarginBottom, marginBottomScale,
                v, padding, padding, firstTextView, textSize, textSize,
                secondTextView.paddingLeft, secondTextView.paddingLeft,
                secondTextView.paddingTop, secondTextView.paddingTop,
                secondTextView.paddingRight, secondTextView.paddingRight,
                secondTextView.paddingBottom, secondTextView.paddingBottom,
                secondTextView, secondTextSize, secondTextSize, cell
            ))
            it.start()
        }

        // 詳細から戻ったときに元に戻す
        restoreAnimation = ValueAnimator.ofFloat(TRANSITION_SCALE_BASE, 0f).also {
            it.duration = TRANSITION_ANIMATION_DURATION
            it.addUpdateListener(YLCouponFragmentStartTransitionAnimationInlinedAlsoLambda2(
                TRANSITION_SCALE_BASE, marginParams,
                startMarginStart, marginStartScale, startMarginEnd, startMarginBottom, marginBottomScale,
                v, padding, padding, firstTextView, textSize, textSize,
                secondTextView.paddingLeft, secondTextView.paddingLeft,
                secondTextView.paddingTop, secondTextView.paddingTop,
                secondTextView.paddingRight, secondTextView.paddingRight,
                secondTextView.paddingBottom, secondTextView.paddingBottom,
                secondTextView, secondTextSize, secondTextSize
            ))
        }
    }

    override fun showNetworkWarning() {
        showNetworkWarningSnackbar(YLSnackbarUtil.WarningTarget.CHILD_FRAGMENT)
    }

    override fun showErrorSnackbar() {
        showReloadDataErrorSnackbar()
    }

    override fun showFavoriteErrorMessage() {
        view?.let { YLSnackbarUtil.createSnackbar(it, R.string.common_message_favorite_error).show() }
    }

    override fun updateFavorites() {
        adapter.notifyDataSetChanged()
    }

    override fun sendScreen(title: String?, id: String?) {
        if (arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false) == true) {
            return
        }
        activity?.let { YLAnalytics.sendScreenTrackingForCouponMaster(it, title, id) }
    }

    override fun sendFavoriteEvent(category: String?, label: String?) {
        activity?.let { YLAnalytics.sendEventForCouponMasterFavorite(it, category, label) }
    }

    //endregion

    /**
     * クーポン一覧のアダプタ（セル: cell_coupon_list）
     */
    inner class YLCouponAdapter : RecyclerView.Adapter<YLCouponViewHolder>() {

        var cells: List<YLCouponCell> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YLCouponViewHolder {
            val binding = CellCouponListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.favorite.setLottieAnimationAssets("lottie_heart_on.json", "lottie_heart_off.json")
            return YLCouponViewHolder(binding)
        }

        override fun onBindViewHolder(holder: YLCouponViewHolder, position: Int) {
            val cell = cells[position]
            with(holder.binding) {
                this.cell = cell
                lifecycleOwner = this@YLCouponFragment
                cell.coupon.isFavorite
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ isFavorite -> favorite.changeSwitchStatus(isFavorite) }, {})
                executePendingBindings()
            }
        }

        override fun getItemCount() = cells.size
    }

    class YLCouponViewHolder(val binding: CellCouponListBinding) : RecyclerView.ViewHolder(binding.root)
}
