/*
 * Builds an app navigation bar from a NavigationBarBinding layout and fills it with a title, a
 * background and icon buttons. The constructor reads colors and image URLs from the application
 * config and fills navigationDataList with buttons chosen by the activity type.
 * createContentNavigationBar inflates the layout and calls draw, which applies those settings and
 * places the buttons in the left and right containers. When the right side would hold more than
 * two buttons, draw adds a single menu button instead, and showPopupWindow lists the
 * navigationDataList entries in a drop-down.
 */
package li.yapp.sdk.view

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.databinding.NavigationBarBinding
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.support.YLGlideSupport
import li.yapp.sdk.support.YLRakutenPointCard
import li.yapp.sdk.util.YLAPIUtil
import li.yapp.sdk.view.activity.YLFragmentActivity
import li.yapp.sdk.view.activity.YLFragmentBaseActivity
import li.yapp.sdk.view.activity.YLMainActivity
import li.yapp.sdk.view.binding.loadImage
import li.yapp.sdk.view.custom.YLLottieSwitchView

open class YLNavigationBar(val activity: FragmentActivity, val navigationButtonEntry: YLTabbarJSON.Entry?) {

    companion object {
        private val TAG = YLNavigationBar::class.java.simpleName
    }

    /**
     * getDimension returns a float pixel size, and toInt truncates it; these four sizes are read
     * once per instance and used for button sizes and title margins.
     */
    private val iconContainerSize: Int = activity.resources.getDimension(R.dimen.navigation_bar_icon_container_size).toInt()
    private val iconSize: Int = activity.resources.getDimension(R.dimen.navigation_bar_icon_size).toInt()
    private val betweenIconsMargin: Int = activity.resources.getDimension(R.dimen.navigation_bar_between_icons_margin).toInt()
    private val iconMargin: Int = activity.resources.getDimension(R.dimen.navigation_bar_icon_margin).toInt()

    private var backItemTitleColor = Color.WHITE
    /**
     * Filled only in init; draw decides from its size whether to show the buttons directly or a
     * menu button, and showPopupWindow builds one popup row per entry.
     */
    internal var navigationDataList: ArrayList<NavigationBarButtonBaseData> = ArrayList()

    /**
     * Taken from the activity title at construction time; draw uses it only when the activity is
     * not a YLFragmentActivity or has no navigationTitle.
     */
    var title: String? = activity.title.toString()
    var titleColor: Int? = null
    var titleShadowColor: Int? = null
    var titleImageUrl: String? = null
    var backgroundColor: Int? = null
    var backgroundImageUrl: String? = null

    /**
     * ナビゲーションボタンのタイトルとタップ時のリスナーを保持する基本クラス
     */
    open class NavigationBarButtonBaseData constructor(
            val listener: View.OnClickListener? = null,
            val title: String = ""
    )

    /**
     * Image button data; imageId takes precedence over imageUrl, and shouldColorFilter applies
     * only to images loaded from imageUrl.
     */
    class NavigationBarButtonData constructor(
            listener: View.OnClickListener? = null,
            title: String = "",
            val imageUrl: String? = null,
            val imageId: Int? = null,
            val shouldColorFilter: Boolean = true
    ) : NavigationBarButtonBaseData(listener, title)

    /**
     * Lottie button data holding the asset names for the two switch states; createNavigationButton
     * does not build these and returns an empty layout for them.
     */
    class NavigationBarLottieButtonData constructor(
            listener: View.OnClickListener? = null,
            title: String = "",
            val onAnimation: String = "",
            val offAnimation: String = "",
            val showCircle: Boolean = false
    ) : NavigationBarButtonBaseData(listener, title)

    init {
        // 設定値からナビゲーションバーの色や画像を読み込む
        val config = (activity.application as YLApplication)

        /**
         * Color.parseColor throws IllegalArgumentException for a malformed color, so a bad config
         * value fails construction; empty strings leave the default.
         */
        config.getConfig("navigationbar-back-item-title-color")?.let { if (it.isNotEmpty()) backItemTitleColor = Color.parseColor(it) }
        config.getConfig("navigationbar-title-color")?.let { if (it.isNotEmpty()) titleColor = Color.parseColor(it) }
        config.getConfig("navigationbar-title-shadow-color")?.let { if (it.isNotEmpty()) titleShadowColor = Color.parseColor(it) }
        /**
         * Image URLs are stored even when empty; draw treats an empty URL the same as a missing
         * one.
         */
        config.getConfig("navigationbar-title")?.let { titleImageUrl = it }
        config.getConfig("navigationbar-background-color")?.let { if (it.isNotEmpty()) backgroundColor = Color.parseColor(it) }
        config.getConfig("navigationbar-background")?.let { backgroundImageUrl = it }

        /**
         * YLMainActivity is checked first, so it gets the tab-entry button and, when enabled, the
         * point card button; YLFragmentBaseActivity gets a close button; any other activity gets
         * none.
         */
        if (activity is YLMainActivity) {
            navigationButtonEntry?.let {
                val titleText = it.title

                var imageUrl = YLApplication.getIconPath(it.content._src)

                // Only filter type NONE disables tinting of the downloaded icon.
                val shouldColorFilter = it.content.filterType != YLContent.Filter.NONE
                navigationDataList.add(NavigationBarButtonData(
                        listener = YLNavigationBarCreateNavigationButtonDataInlinedLetLambda1(it, this, activity),
                        title = titleText, imageUrl = imageUrl, shouldColorFilter = shouldColorFilter
                ))
            }
            if (YLRakutenPointCard.enabled) {
                // The icon path is made absolute by YLAPIUtil, and the icon is drawn without
                // tinting.
                val rakutenButtonImageUrl = YLAPIUtil.getAbsoluteUrl(activity, "static/2x/icon/icon_rakuten_point.png")
                navigationDataList.add(NavigationBarButtonData(
                        listener = YLNavigationBarCreateRakutenButtonDataClosure(this),
                        title = "楽天ポイントカード",
                        imageUrl = rakutenButtonImageUrl,
                        shouldColorFilter = false
                ))
            }
        } else if (activity is YLFragmentBaseActivity) {
            val closeButtonImageId: Int? = R.drawable.btn_close
            navigationDataList.add(NavigationBarButtonData(
                    listener = YLNavigationBarCreateCloseButtonDataClosure(this),
                    title = "close",
                    imageId = closeButtonImageId
            ))
        }
    }

    /**
     * NavigationBarの設定からNavigationBarを作成
     *
     * @param parentContainer NavigationBarを追加する親Viewのコンテナ
     * @param leftContentButton NavigationBarの左側に追加するボタン
     * @param rightContentButton NavigationBarの右側に追加するボタン
     * @param mainNavigationBarBinding メインコンテンツのNavigationBarBindingクラスのナビゲーションバー
     *
     * @return 作成したNavigationBarBinding
     */
    fun createContentNavigationBar(
            parentContainer: FrameLayout,
            leftContentButton: RelativeLayout? = null,
            rightContentButton: RelativeLayout? = null,
            mainNavigationBarBinding: NavigationBarBinding? = null
    ): NavigationBarBinding {
        // Inflated with attachToRoot false and then added by hand, so the root keeps the layout
        // params from navigation_bar and sits at the end of parentContainer.
        val inflater = activity.layoutInflater
        val binding = DataBindingUtil.inflate<NavigationBarBinding>(
            inflater,
            R.layout.navigation_bar,
            parentContainer,
            false
        )
        parentContainer.addView(binding.root)

        binding?.let {
            // Every draw setting comes from the fields at this moment; later changes to title or
            // colors need another draw call.
            draw(it, leftContentButton, rightContentButton, mainNavigationBarBinding )
        }

        return binding
    }

    fun createNavigationButton(data: NavigationBarButtonBaseData): RelativeLayout {
        // Only NavigationBarButtonData produces an icon; any other subtype, such as the Lottie
        // data, returns an empty RelativeLayout without a listener.
        val button = if(data is NavigationBarButtonData) {
            createNavigationImageButton(data)
        } else {
            return RelativeLayout(activity)
        }
        return button
    }

    /**
     * The default color is backItemTitleColor, so icons match the back item text unless a caller
     * passes another color.
     */
    fun createNavigationImageButton(
        data: NavigationBarButtonData,
        color: Int = backItemTitleColor
    ): RelativeLayout {
        val listener = data.listener
        val layout = RelativeLayout(activity)

        val layoutParams = ViewGroup.LayoutParams(
            iconContainerSize,
            iconContainerSize
        )
        layout.layoutParams = layoutParams
        layout.gravity = Gravity.CENTER
        layout.contentDescription = data.title
        listener?.let {
            layout.setOnClickListener(it)
        }

        val imageView = ImageView(activity).apply {
            this.id = R.id.icon
            val imageParams = RelativeLayout.LayoutParams(iconSize, iconSize)
            imageParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            this.layoutParams = imageParams
            this.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        layout.addView(imageView)

        // The icon is looked up by the R.id.icon set just above; the Glide callback keeps this
        // reference, so it still applies once the layout is attached elsewhere.
        val icon = layout.findViewById<ImageView>(R.id.icon)
        // A resource image is always drawn with the color overlay, whatever shouldColorFilter
        // says; with neither imageId nor a non-empty URL the icon stays blank.
        if (data.imageId != null) {
            YLCustomView.customImageWithColorOverlay(
                activity,
                icon,
                data.imageId,
                color
            )
        } else if (data.imageUrl != null && data.imageUrl.isNotEmpty()) {
            // The bitmap arrives asynchronously, so the returned layout is empty until Glide calls
            // onResourceReady.
            YLGlideSupport.with(activity).fitCenter(data.imageUrl, object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (data.shouldColorFilter) {
                        YLCustomView.customImageWithColorOverlay(
                            activity,
                            icon,
                            resource,
                            color
                        )
                    } else {
                        icon.setImageBitmap(resource)
                    }
                }
            })
        }
        return layout
    }

    fun createNavigationLottieButton(data: NavigationBarLottieButtonData): RelativeLayout {
        val layout = RelativeLayout(activity)

        val layoutParams = ViewGroup.LayoutParams(
                iconContainerSize,
                iconContainerSize
        )
        layout.layoutParams = layoutParams
        layout.gravity = Gravity.CENTER
        // The circle is added before the Lottie view, so it is drawn beneath it as a backdrop.
        if(data.showCircle) {
            val circleImage = ImageView(activity).apply {
                this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                this.setImageResource(R.drawable.ico_white_circle)
                this.scaleType = ImageView.ScaleType.FIT_XY
            }
            layout.addView(circleImage)
        }
        val lottieImage = YLLottieSwitchView(activity).apply {
            this.id = R.id.icon
            this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            this.setLottieAnimationAssets(data.onAnimation, data.offAnimation)
            // The listener goes on the Lottie view itself, not on the container as in
            // createNavigationImageButton.
            this.setOnClickListener(data.listener)
        }
        layout.addView(lottieImage)
        return layout
    }

    fun draw(
        binding: NavigationBarBinding,
        leftContentButton: RelativeLayout? = null,
        rightContentButton: RelativeLayout? = null,
        mainNavigationBarBinding: NavigationBarBinding? = null
    ) {
        val centerTitleTextView = binding.titleText
        val contentTitle = binding.centerContentTitleText
        // An activity that is not a YLFragmentActivity, or that has a null navigationTitle, falls
        // back to this.title.
        val backButtonTitle =
                (activity as? YLFragmentActivity)?.let { it.navigationTitle } ?: this.title

        val centerTitleText = backButtonTitle
        if (centerTitleText != null && !centerTitleText.isEmpty()) {
            centerTitleTextView.text = centerTitleText

            // The shadow is applied only when there is text to show.
            this.titleShadowColor?.let {
                centerTitleTextView.setShadowLayer(1f, 1f, 1f, it)
            }
            centerTitleTextView.visibility = View.VISIBLE
        } else {
            centerTitleTextView.visibility = View.GONE
        }

        this.titleColor?.let {
            centerTitleTextView.setTextColor(it)
        }

        contentTitle.setTextColor(backItemTitleColor)

        val titleImageView = binding.titleImage
        // This is the same view as centerTitleTextView, so a title image hides the text title even
        // when the code above made it visible.
        val titleTextView = binding.titleText
        val titleUrl = this.titleImageUrl
        if (titleUrl != null && !titleUrl.isEmpty()) {
            YLGlideSupport.with(activity).load(
                this.titleImageUrl ?: throw NullPointerException(),
                YLNavigationBarSetTitleImageClosure(titleImageView)
            )

            titleTextView.visibility = View.GONE
            titleImageView.visibility = View.VISIBLE
        } else {
            titleImageView.visibility = View.GONE
        }

        this.backgroundColor?.let {
            binding.backgroundColorLayout.setBackgroundColor(it)
        }

        val backgroundImageView = binding.backgroundImage
        val backgroundUrl = this.backgroundImageUrl
        if (backgroundUrl != null && !backgroundUrl.isEmpty()) {
            // Measured size zero means the view has not been laid out yet; loadBackgroundImage
            // needs a real size to crop, so loading waits for the first global layout.
            if (backgroundImageView.measuredWidth > 0 && backgroundImageView.measuredHeight > 0) {
                loadBackgroundImage(binding, mainNavigationBarBinding)
            } else {
                backgroundImageView.viewTreeObserver.addOnGlobalLayoutListener(
                        YLNavigationBarSetBackgroundImageClosure(
                                this,
                                backgroundImageView,
                                binding,
                                mainNavigationBarBinding
                        )
                )
            }
        } else {
            // Without a background image the color layer is shown at once; with an image it is
            // shown once loading finishes or fails.
            showBackgroundColor(binding, mainNavigationBarBinding)
        }

        // For example, two entries plus a rightContentButton give 3, which is more than 2, so one
        // menu button is added and the entries are not shown as separate buttons;
        // rightContentButton is still added beside it.
        val navigationBarButtonCount = navigationDataList.size + if (rightContentButton != null) 1 else 0
        if(navigationBarButtonCount != 0) {
            // ボタンが3件以上になる場合は、個別のボタンの代わりに三点メニューのアイコンを表示する
            if(navigationBarButtonCount > 2) {
                // The menu button is built like any other NavigationBarButtonData, so it gets
                // backItemTitleColor as its overlay color.
                val popupButtonImageId: Int? = R.drawable.ico_dot
                val buttonListener = YLNavigationBarCreatePopupMenuImageClosure(this)
                addNavigationButton(binding, createNavigationButton(NavigationBarButtonData(
                        listener = buttonListener,
                        title = "menu",
                        imageId = popupButtonImageId
                )))
                rightContentButton?.also {
                    addNavigationButton(binding, it)
                }
            } else {
                navigationDataList.forEach {
                    addNavigationButton(binding, createNavigationButton(it))
                }
                rightContentButton?.also {
                    addNavigationButton(binding, it)
                }
            }
            // The left button is added only when there is at least one button in total, which
            // includes rightContentButton but not leftContentButton itself.
            leftContentButton?.also {
                addNavigationButton(binding, it, true)
            }
        }

        val debugIcon = binding.debugIcon
        // The debug icon appears only when the R.bool.debug resource is true for the current
        // configuration.
        if (activity.resources.getBoolean(R.bool.debug)) {
            YLCustomView.customImageWithColorOverlay(
                activity,
                debugIcon,
                android.R.drawable.ic_menu_manage,
                backItemTitleColor
            )
            debugIcon.setOnClickListener(YLNavigationBarCreateDebugButtonClosure(this))
            debugIcon.visibility = View.VISIBLE
        } else {
            debugIcon.visibility = View.GONE
        }
    }

    /**
     * Crops the image to the bottom strip whose aspect ratio matches the view before showing the
     * color layer.
     */
    internal fun loadBackgroundImage(binding: NavigationBarBinding, mainNavigationBarBinding: NavigationBarBinding? = null) {
        val imageView = binding.backgroundImage

        YLGlideSupport.with(activity).load(this.backgroundImageUrl ?: throw NullPointerException(),
                object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val viewWidth = imageView.measuredWidth.toDouble()
                        val viewHeight = imageView.measuredHeight.toDouble()
                        val imageWidth = resource.width.toDouble()
                        val imageHeight = resource.height.toDouble()

                        if (viewWidth > 0 && viewHeight > 0 && imageWidth > 0 && imageHeight > 0) {
                            // Height the view would show at full image width. For example, a
                            // 1080x168 view and a 750x300 image give 168*750/1080 = 116.6,
                            // truncated to 116, so rows 184 to 299 are kept; a 750x100 image gives
                            // 116 capped at 100, the whole image.
                            val scaleHeight = (viewHeight * imageWidth / viewWidth).toInt().coerceAtMost(imageHeight.toInt())
                            imageView.setImageBitmap(Bitmap.createBitmap(
                                    resource, 0, imageHeight.toInt() - scaleHeight, imageWidth.toInt(), scaleHeight
                            ))
                            showBackgroundColor(binding, mainNavigationBarBinding)
                            return
                        }

                        // With an unmeasured view or an empty bitmap, no cropping is possible, so
                        // the image is shown as is.
                        imageView.setImageBitmap(resource)
                        showBackgroundColor(binding, mainNavigationBarBinding)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        // The color layer is shown even on failure, so the bar never stays without
                        // a background.
                        showBackgroundColor(binding, mainNavigationBarBinding)
                    }
                })
    }

    /**
     * Shows this bar's color layer and hides the main bar's container when one is passed, so the
     * two bars do not show at once.
     */
    private fun showBackgroundColor(binding: NavigationBarBinding, mainNavigationBarBinding: NavigationBarBinding? = null) {
        binding.backgroundColorLayout.visibility = View.VISIBLE
        mainNavigationBarBinding?.let {
            it.navigationBarContainer?.visibility = View.GONE
        }
    }

    fun getFirstNavigationButton(navigationBar: NavigationBarBinding): RelativeLayout? {
        // get first RelativeLayout in rightContainer
        var navigationButton: RelativeLayout? = null
        val navigationButtonContainer = navigationBar.rightContainer
        if (navigationButtonContainer.childCount > 0) {
            // addNavigationButton inserts right-side buttons at index 0, so the last child is the
            // first button added; null is returned if that child is a spacer or other view, or if
            // there is none.
            val lastChild = navigationButtonContainer.getChildAt(navigationButtonContainer.childCount - 1)
            if (lastChild is RelativeLayout) {
                navigationButton = lastChild
            }
        }
        return navigationButton
    }

    fun getNavigationButtonSpace(navigationBar: NavigationBarBinding): Space? {
        // findViewById returns the first view with the spacer id, or null; several spacers may
        // exist when more than two buttons were added.
        return navigationBar.rightContainer.findViewById<View>(R.id.spacer) as Space?
    }

    fun setCenterContentTitleText(binding: NavigationBarBinding, buttonCount: Int) {
        // Margins keep the centered title clear of the buttons on both sides. For example, with
        // iconSize 24, iconMargin 8 and betweenIconsMargin 4, one button gives 24+24 = 48 and two
        // give 48+24+4 = 76; three or more fall back to iconMargin.
        val layoutMargin: Int = when(buttonCount) {
            0    -> iconMargin
            1    -> iconSize + iconMargin * 3
            2    -> iconSize * 2 + iconMargin * 3 + betweenIconsMargin
            else -> iconMargin
        }
        val titleView = binding.centerContentTitleText
        val params = titleView.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = layoutMargin
        params.marginEnd = layoutMargin
        titleView.layoutParams = params
    }

    private fun addNavigationButton(
        navigationBar: NavigationBarBinding,
        button: RelativeLayout,
        isLeft: Boolean = false
    ) {
        val navigationButtonContainer = when (isLeft) {
            true -> navigationBar.leftContainer
            false -> navigationBar.rightContainer
        }
        // Right-side buttons are prepended, so a spacer goes in first whenever a button already
        // exists: adding A then B gives [A], then [spacer, A], then [B, spacer, A]. Left-side
        // buttons are appended without spacers.
        if (!isLeft && navigationButtonContainer.childCount > 0) {
            val space = Space(activity).apply {
                id = R.id.spacer
                layoutParams = ViewGroup.LayoutParams(betweenIconsMargin, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            navigationButtonContainer.addView(space, 0)
        }
        when (isLeft) {
            true -> navigationButtonContainer.addView(button)
            false -> navigationButtonContainer.addView(button, 0)
        }
        // The container is made visible only once it holds a button, so an empty side keeps the
        // layout's own visibility.
        navigationButtonContainer.visibility = View.VISIBLE
    }

    internal fun showPopupWindow(v: View) {
        // ナビゲーションボタンのアイコンの左右のmarginのサイズ
        val imageLeftMargin = activity.resources.getDimensionPixelSize(R.dimen.navigation_bar_icon_margin)
        // ナビゲーションボタンのコンテナのサイズ
        val imageContainerSize = activity.resources.getDimensionPixelSize(R.dimen.navigation_bar_icon_container_size)
        // ナビゲーションボタンのコンテナの下の位置
        val popupOffsetY = -(imageContainerSize + activity.resources.getDimensionPixelSize(R.dimen.navigation_bar_icon_margin))

        val popupWindow = PopupWindow(activity)
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isTouchable = true
        // Outside touches and focus let the popup be dismissed by tapping elsewhere or pressing
        // back; the transparent background is what the popup draws behind its content.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        val relativeLayout = LayoutInflater.from(activity).inflate(
            R.layout.popup_menu, null) as RelativeLayout
        val popupContainer = relativeLayout.findViewById<LinearLayout>(R.id.popup_container)
        popupWindow.contentView = relativeLayout

        navigationDataList.forEachIndexed { index, bar ->
            (LayoutInflater.from(activity).inflate(R.layout.cell_popup_menu, popupContainer, false) as LinearLayout).let {
                // Each row gets its index, its data, the container and the window, so the row's
                // listener can act on the chosen entry and on the popup.
                it.setOnClickListener(YLNavigationBarShowPopupWindowInlinedAlsoLambda1(index, bar, popupContainer, popupWindow, this))
                when (bar) {
                    is NavigationBarButtonData -> {
                        val image = it.findViewById<ImageView>(R.id.image)
                        val imageId = bar.imageId
                        val imageUrl = bar.imageUrl
                        // Only NavigationBarButtonData rows get an image, with the resource
                        // preferred over the URL; other rows keep the image visibility set in
                        // cell_popup_menu.
                        if (imageId != null) {
                            image.setImageResource(imageId)
                            image.visibility = View.VISIBLE
                        } else if (imageUrl != null && imageUrl.isNotEmpty()) {
                            image.loadImage(imageUrl)
                            image.visibility = View.VISIBLE
                        }
                    }
                }
                val textView = it.findViewById<TextView>(R.id.title)
                textView.text = bar.title

                // Rows are added in navigationDataList order, so the popup lists the entries in
                // the order init added them.
                popupContainer.addView(it)
            }
        }

        // Gravity.END aligns the popup with the anchor's end edge, and the horizontal offset
        // shifts it by one icon margin.
        popupWindow.showAsDropDown(v, imageLeftMargin, popupOffsetY, Gravity.END)
    }
}
