/*
 * Shows one EC product's detail over a blurred copy of the list screen. Closing shrinks the image
 * pager back into the list cell's rectangle. newInstance hands over the repository, the close
 * rectangle and two callbacks as plain fields. viewModel is built lazily from that repository plus
 * a favorite repository. onActivityCreated wires observers and clicks, applies the ratio from the
 * arguments and asks the view model to load the item id. The view model reports back through the
 * Callback methods, and refreshView reveals the content that onCreateView hid.
 */
package li.yapp.sdk.view.fragment

import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import li.yapp.sdk.R
import li.yapp.sdk.databinding.CellEcConnectColorVariationItemBinding
import li.yapp.sdk.databinding.CellEcConnectTypeVariationItemBinding
import li.yapp.sdk.databinding.FragmentEcConnectItemDetailBinding
import li.yapp.sdk.databinding.PagerEcConnectImageBinding
import li.yapp.sdk.fragment.YLBaseFragment
import li.yapp.sdk.model.YLAnalytics
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.data.YLEcConnectVariationCell
import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.repository.fragment.YLEcConnectRepository
import li.yapp.sdk.repository.fragment.YLFavoriteLocalDataSource
import li.yapp.sdk.repository.fragment.YLFavoriteRemoteDataSource
import li.yapp.sdk.repository.fragment.YLFavoriteRepository
import li.yapp.sdk.support.YLGlideSupport
import li.yapp.sdk.usecase.fragment.YLEcConnectDetailUseCase
import li.yapp.sdk.util.YLAnimationUtil
import li.yapp.sdk.util.YLSnackbarUtil
import li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel
import li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel.Companion.CartStatus

/**
 * EC 商品詳細。一覧の商品画像を拡大するアニメーションで開き、閉じるときは元の位置へ戻して一覧に戻る
 */
class YLEcConnectDetailFragment : YLBaseFragment(), YLEcConnectDetailViewModel.Callback {

    /**
     * 一覧への通知
     */
    interface StateChangeListener {
        /**
         * Called at the very start of closing, before any animation runs or the back stack is
         * popped.
         */
        fun onCloseDetail()
        /**
         * Called for every non-null favorite value the observer receives, including the value
         * delivered when observation begins.
         */
        fun onChangeFavorite()
    }

    companion object {
        private val TAG = YLEcConnectDetailFragment::class.java.simpleName

        private const val BUNDLE_KEY_ITEM_ID = "bundle_key_item_id"
        private const val BUNDLE_KEY_IMAGE_RATIO = "bundle_key_image_ratio"

        /**
         * Everything except args is kept only in fields, not in the arguments bundle. A fragment
         * recreated by the system therefore has no repository, rectangle or callbacks, and
         * viewModel then resolves to null.
         */
        fun newInstance(
            repository: YLEcConnectRepository?,
            args: Bundle,
            animationRect: Rect?,
            stateChangeListener: StateChangeListener,
            animationCallback: YLAnimationUtil.AnimationCallback
        ): YLEcConnectDetailFragment {
            return YLEcConnectDetailFragment().apply {
                arguments = args
                this.repository = repository
                this.targetRect_ = animationRect
                this.stateChangeListener = stateChangeListener
                this.animationCallback = animationCallback
            }
        }
    }

    lateinit var binding: FragmentEcConnectItemDetailBinding

    internal val colorVariationCells = mutableListOf<YLEcConnectVariationCell>()
    internal val typeVariationCells = mutableListOf<YLEcConnectVariationCell>()
    /** バリエーション切り替え中 */
    internal var isChangingVariation = false
    /** 閉じるときに画像を戻す一覧上の位置 */
    internal var targetRect_: Rect? = null
    /** 商品画像の表示準備ができた */
    internal var isImageReady = false
    /** 閉じるアニメーション中 */
    internal var isTransitioning = false

    private var repository: YLEcConnectRepository? = null
    private var stateChangeListener: StateChangeListener? = null
    private var animationCallback: YLAnimationUtil.AnimationCallback? = null

    /**
     * Being lazy, the first access fixes the value. It is null if no repository was passed or
     * there was no activity at that moment. ViewModelProviders keys the view model to this
     * fragment, so the factory runs only when none is stored yet.
     */
    val viewModel: YLEcConnectDetailViewModel? by lazy {
        val repository = repository ?: return@lazy null
        activity?.application?.let { application ->
            val favoriteRepository = YLFavoriteRepository(
                YLFavoriteRemoteDataSource(YLRetrofitModule.provideYLService(application)),
                YLFavoriteLocalDataSource(OrmaDatabase.builder(application).build())
            )
            ViewModelProviders.of(
                this,
                YLEcConnectDetailViewModel.Factory(YLEcConnectDetailUseCase(repository, favoriteRepository), this)
            ).get(YLEcConnectDetailViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ec_connect_item_detail, container, false)
        binding.apply {
            // The root is made focusable in touch mode and takes focus so that the key listener
            // set just below receives key events.
            scrollView.listener = YLEcConnectDetailFragmentOnCreateViewInlinedApplyLambda1(this, this@YLEcConnectDetailFragment)
            root.isFocusableInTouchMode = true
            root.requestFocus()
            root.setOnKeyListener(YLEcConnectDetailFragmentOnCreateViewInlinedApplyLambda2(this, this@YLEcConnectDetailFragment))
            // 一覧の画面をぼかして背景にする
            animationCallback?.removeAnimationView()?.let { blurView.setBlur(it) }
            colorVariationList.layoutManager = LinearLayoutManager(inflater.context, LinearLayoutManager.HORIZONTAL, false)
            typeVariationList.layoutManager = LinearLayoutManager(inflater.context, LinearLayoutManager.HORIZONTAL, false)
            // Both hearts load the same asset pair, so the header heart mirrors the one in the
            // body.
            favorite.setLottieAnimationAssets("lottie_heart_on.json", "lottie_heart_off.json")
            headerFavorite.setLottieAnimationAssets("lottie_heart_on.json", "lottie_heart_off.json")
            // The content stays invisible, with the spinner showing, until refreshView sets alpha
            // back to 1.
            scrollView.alpha = 0f
            progressBar.visibility = View.VISIBLE
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a view model nothing is observed or loaded, so the screen keeps its spinner.
        val viewModel = viewModel ?: return
        viewModel.colorVariationList.observe(this, VariationListObserver<List<YLEcConnectVariationCell>>(0, this))
        viewModel.typeVariationList.observe(this, VariationListObserver<List<YLEcConnectVariationCell>>(1, this))
        // Null values are skipped. A tap already flips the tapped heart in performClick. When the
        // same value then arrives here, that heart only redraws its final frame, while a heart in
        // the other state plays its animation.
        viewModel.isFavorite.observe(this, Observer { isFavorite ->
            isFavorite?.let {
                binding.favorite.changeSwitchStatus(it)
                binding.headerFavorite.changeSwitchStatus(it)
                stateChangeListener?.onChangeFavorite()
            }
        })
        // Both hearts share one listener taken from the view model.
        binding.favorite.setOnClickListener(viewModel.favoriteClickListener)
        binding.headerFavorite.setOnClickListener(viewModel.favoriteClickListener)
        binding.buyButton.setOnClickListener { viewModel.onClickBuyButton(it) }
        binding.continueShoppingButton.setOnClickListener { viewModel.onClickContinueShoppingButton() }
        binding.viewModel = viewModel
        // The fragment itself, not the view lifecycle, owns the bindings and observers, which is
        // why onDestroyView removes the observers by hand.
        binding.lifecycleOwner = this

        // Applying the ratio before loading gives the pager its shape while the spinner shows.
        // refreshView later applies the loaded item's ratio again.
        arguments?.getString(BUNDLE_KEY_IMAGE_RATIO)?.let { setImageRatio(it) }
        // Missing arguments and a missing key both load id 0.
        viewModel.reloadData(arguments?.getLong(BUNDLE_KEY_ITEM_ID) ?: 0L)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.apply {
            // The observers outlive the view because the fragment owns them. Removing them here
            // keeps a recreated view from getting a second set on its next onActivityCreated.
            colorVariationList.removeObservers(this@YLEcConnectDetailFragment)
            typeVariationList.removeObservers(this@YLEcConnectDetailFragment)
            isFavorite.removeObservers(this@YLEcConnectDetailFragment)
        }
    }

    /**
     * 商品画像を一覧上の位置へ戻して閉じる
     */
    internal fun startCloseAnimation() {
        val targetRect = targetRect_
        // The flag is set before anything else, so it is on even in the path that only pops the
        // back stack.
        isTransitioning = true
        // The list is told about the close before the animation, so it is notified in both paths.
        stateChangeListener?.onCloseDetail()
        // Without a rectangle there is nothing to shrink into, so the detail is popped at once.
        if (targetRect == null) {
            fragmentManager?.popBackStack()
            return
        }
        val imageViewRect = Rect()
        // The pager's current on-screen bounds are where the transition starts. The same rectangle
        // and this fragment are handed to the end callback.
        binding.itemImagePager.getGlobalVisibleRect(imageViewRect)
        YLAnimationUtil.transitionListDetail(
            binding.animationBackground,
            binding.itemImagePager,
            targetRect,
            YLEcConnectDetailFragmentStartCloseAnimationInlinedLetLambda1(imageViewRect, this)
        )
    }

    /** 画像の縦横比 ("h,幅:高さ") を商品画像に適用する */
    private fun setImageRatio(imageRatio: String) {
        // This works only when the pager is a direct child of a ConstraintLayout. Otherwise the
        // ratio is ignored.
        val parent = binding.itemImagePager.parent as? ConstraintLayout ?: return
        ConstraintSet().apply {
            clone(parent)
            // For example, "h,4:3" on a pager 400px wide makes ConstraintLayout size its height to
            // 300px. clone copies the current constraints so that only the ratio changes.
            setDimensionRatio(binding.itemImagePager.id, imageRatio)
            applyTo(parent)
        }
    }

    //region YLEcConnectDetailViewModel.Callback

    override fun refreshView(
        id: Long,
        isTaxIn: Boolean,
        newRelease: Boolean,
        isSale: Boolean,
        imageList: List<String>,
        colorName: String,
        imageRatio: String,
        hasStock: Boolean,
        buyBtnColor: Int
    ) {
        binding.apply {
            setImageRatio(imageRatio)
            // A new adapter is built on every refresh, so switching variation replaces all pages
            // and the indicator is re-attached to the new adapter.
            itemImagePager.adapter = ImagePagerAdapter(imageList)
            imageIndicator.setViewPager(itemImagePager)
            // The indicator shows only with two or more images.
            imageIndicator.visibility = if (imageList.size > 1) View.VISIBLE else View.GONE

            taxLabel.setText(if (isTaxIn) R.string.ec_connect_tax_included else R.string.ec_connect_tax_excluded)

            // Labels are cleared first so repeated refreshes do not stack them. The new label
            // comes before the sale label.
            labelContainer.removeAllViews()
            if (newRelease) addLabel(R.string.ec_connect_label_new)
            if (isSale) addLabel(R.string.ec_connect_label_sale)
            labelContainer.visibility = if (newRelease || isSale) View.VISIBLE else View.GONE

            // For example, a color name "Navy" reads as the color label text followed by " :
            // Navy".
            colorVariationLabel.text = getString(R.string.ec_connect_search_color_label) + " : " + colorName

            // Having no stock disables the button here. changeCartButton sets isEnabled to true
            // again for the BEFORE and ADDED states.
            buyButton.isEnabled = hasStock
            // SRC_IN paints the given color only over the opaque pixels of the background image,
            // keeping its shape.
            buyButtonBackground.setColorFilter(buyBtnColor, PorterDuff.Mode.SRC_IN)

            progressBar.visibility = View.GONE
            scrollView.alpha = 1f
        }
        // This clears the flag set by startChangeVariation. isImageReady turns true after the
        // first successful refresh and is never cleared here.
        isChangingVariation = false
        isImageReady = true
    }

    private fun addLabel(textId: Int) {
        // These are plain TextViews with default styling, placed in the order they are added.
        binding.labelContainer.addView(TextView(context).apply { setText(textId) })
    }

    override fun sendScreen(title: String) {
        activity?.let { YLAnalytics.sendScreenTrackingForEcDetail(it, title, tabbarEntry?.id ?: "") }
    }

    /**
     * All snackbars attach to snackBarBaseLayout, so they appear inside this fragment's layout.
     */
    override fun showErrorSnackbar() {
        YLSnackbarUtil.createSnackbar(binding.snackBarBaseLayout, R.string.no_data_found).show()
    }

    override fun showAddCartErrorSnackbar() {
        YLSnackbarUtil.createSnackbar(binding.snackBarBaseLayout, R.string.ec_connect_add_cart_error).show()
    }

    override fun showFavoriteErrorSnackbar() {
        YLSnackbarUtil.createSnackbar(binding.snackBarBaseLayout, R.string.common_message_favorite_error).show()
    }

    override fun changeCartButton(status: CartStatus) {
        // The status is written to the view model first, keeping nowCartStatus in line with the
        // button shown. ADDING only disables the button and keeps its current text.
        viewModel?.nowCartStatus = status
        when (status) {
            CartStatus.BEFORE -> {
                binding.buyButton.setText(R.string.ec_connect_add_cart)
                binding.buyButton.isEnabled = true
                binding.continueShoppingButton.visibility = View.GONE
            }
            CartStatus.ADDING -> {
                binding.buyButton.isEnabled = false
            }
            CartStatus.ADDED -> {
                binding.buyButton.setText(R.string.ec_connect_move_cart)
                binding.buyButton.isEnabled = true
                binding.continueShoppingButton.visibility = View.VISIBLE
            }
        }
    }

    override fun openCartWeb(link: YLLink) {
        YLRedirectConfig.from(this).fakeEntry(link).redirect()
    }

    override fun sendEventForAddCart(category: String, action: String, label: String) {
        // Analytics calls are skipped while the fragment has no activity.
        activity?.let { YLAnalytics.sendEventForEcAddCart(it, category, action, label) }
    }

    override fun sendEventForMoveCart(category: String, action: String, label: String) {
        activity?.let { YLAnalytics.sendEventForEcMoveCart(it, category, action, label) }
    }

    override fun sendEventForColorChange(category: String, action: String, label: String) {
        activity?.let { YLAnalytics.sendEventForEcColorChange(it, category, action, label) }
    }

    override fun sendEventForTypeChange(category: String, action: String, label: String) {
        activity?.let { YLAnalytics.sendEventForEcTypeChange(it, category, action, label) }
    }

    /**
     * The clicked view's parent is searched for R.id.expand_body. When there is no such child,
     * nothing animates.
     */
    override fun expandAnimation(view: View) {
        (view.parent as? View)?.findViewById<View>(R.id.expand_body)?.let { YLAnimationUtil.expand(it) }
    }

    override fun collapseAnimation(view: View) {
        (view.parent as? View)?.findViewById<View>(R.id.expand_body)?.let { YLAnimationUtil.collapse(it) }
    }

    /**
     * This is the counterpart of refreshView, which hides the spinner and clears the flag again.
     */
    override fun startChangeVariation() {
        isChangingVariation = true
        binding.progressBar.visibility = View.VISIBLE
    }

    //endregion

    /**
     * 商品画像のページ
     */
    inner class ImagePagerAdapter(private val imageList: List<String>) : PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Each page is a fresh inflation. The page's root view is itself the key object, which
            // isViewFromObject compares by identity and destroyItem removes.
            val pageBinding = PagerEcConnectImageBinding.inflate(LayoutInflater.from(container.context), container, false)
            YLGlideSupport.with(this@YLEcConnectDetailFragment).fitCenter(imageList[position], pageBinding.itemImage)
            container.addView(pageBinding.root)
            return pageBinding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }

        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun getCount() = imageList.size
    }

    /**
     * カラーバリエーションの一覧
     */
    class ColorVariationItemAdapter(var variationList: List<YLEcConnectVariationCell>) :
        RecyclerView.Adapter<ColorVariationItemAdapter.ViewHolder>() {

        class ViewHolder(val binding: CellEcConnectColorVariationItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(CellEcConnectColorVariationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // executePendingBindings applies the item at once, so a recycled cell does not show
            // the previous item for a frame.
            holder.binding.setItem(variationList[position])
            holder.binding.executePendingBindings()
        }

        override fun getItemCount() = variationList.size
    }

    /**
     * タイプバリエーションの一覧
     */
    class TypeVariationItemAdapter(var variationList: List<YLEcConnectVariationCell>) :
        RecyclerView.Adapter<TypeVariationItemAdapter.ViewHolder>() {

        class ViewHolder(val binding: CellEcConnectTypeVariationItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(CellEcConnectTypeVariationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Bound the same way as the color cells: the item is set and applied immediately.
            holder.binding.setItem(variationList[position])
            holder.binding.executePendingBindings()
        }

        override fun getItemCount() = variationList.size
    }
}
