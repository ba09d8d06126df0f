/*
 * Shows a shop's details as a card: images in a pager above a vertical list of info rows, bound to
 * a YLShopDetailCardViewModel. Construction inflates the layout, reads the color config from the
 * YLApplication, creates the view model with that config, and shows only the progress indicator.
 * init() then sets the lifecycle owner, pager adapter and listeners, and setData() hands data to
 * the view model. The view model calls render() back, which fills the pager and rebuilds the rows.
 * User actions go to the external CallBack, and the ratio methods shrink margins, padding and
 * header content as the card collapses.
 */
package li.yapp.sdk.view.custom

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.text.format.DateFormat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.google.android.gms.maps.model.LatLng

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern

import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.databinding.CardShopDetailBinding
import li.yapp.sdk.databinding.CellShopBioBinding
import li.yapp.sdk.databinding.CellShopDetailCardBinding
import li.yapp.sdk.model.data.YLShopDetailData
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLBioJSON
import li.yapp.sdk.model.remote.json.YLShopJSON
import li.yapp.sdk.support.YLGlideSupport
import li.yapp.sdk.util.YLIOSCompatibility
import li.yapp.sdk.util.YLImageUtil
import li.yapp.sdk.view.fragment.YLShopMapFragment
import li.yapp.sdk.viewmodel.view.YLShopDetailCardViewModel


class YLShopDetailCard : RelativeLayout, YLShopDetailCardViewModel.CallBack {

    companion object {
        val TAG = YLShopDetailCard::class.java.simpleName
    }

    /**
     * Color strings keyed like "tableviewcell-border-color". When the context is not an Activity
     * with a YLApplication, this map is empty, and every lookup below falls back to color 0 (fully
     * transparent).
     */
    private val config: Map<String, String>

    /**
     * Inflated in the init block and attached to this view. It also serves as the root for every
     * row built in the render methods.
     */
    private var binding: CardShopDetailBinding
    val viewModel: YLShopDetailCardViewModel
    /**
     * Stays null until init() runs. Every event is forwarded with ?., so clicks before then are
     * dropped.
     */
    var callBack: CallBack? = null

    /**
     * Set by init(). renderImageList updates images only while this is non-null, so image lists
     * rendered before init() are not shown.
     */
    private var adapter: MyAdapter? = null
    /**
     * Height in pixels of the shop name view, captured by the one-shot layout listener in
     * setData(). A value of 0 means not yet measured, and changeInfoContentAlphaRatio then leaves
     * the name untouched.
     */
    internal var shopNameHeight = 0

    /**
     * Pager adapter with one page per YLLink in images. Each page is inflated from
     * cell_shop_detail_image, and tapping it reports the page's position through its CallBack.
     */
    class MyAdapter(val context: Context, val callBack: CallBack) : PagerAdapter() {
        private var inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        interface CallBack {
            fun onImageTap(index: Int)
        }

        var images: List<YLLink> = ArrayList()

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // The cast means the root of cell_shop_detail_image must be a FrameLayout. The same
            // root is returned from instantiateItem as the page key.
            container.removeView(obj as FrameLayout)
        }

        override fun getCount(): Int {
            return images.size
        }

        override fun getItemPosition(obj: Any): Int {
            // Returning POSITION_NONE makes the pager discard and recreate every page on
            // notifyDataSetChanged. That is how a new images list replaces all old pages.
            return PagerAdapter.POSITION_NONE
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflated with attachToRoot false and added explicitly below, because the pager needs
            // the view returned as the page key.
            val view = inflater.inflate(R.layout.cell_shop_detail_image, container, false)
            val image = view.findViewById<View>(R.id.image) as ImageView
            YLGlideSupport.with(context)
                    .load(images[position]._href, YLShopDetailCardMyAdapterInstantiateItemClosure(image))
            image.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The position is fixed when the page is created. Since all pages are rebuilt
                    // on every data change, it stays in sync with images.
                    callBack.onImageTap(position)
                }
            })
            container.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // The page key is the view itself, so identity comparison is enough.
            return view == obj as FrameLayout
        }
    }


    /**
     * Receives the card's user events. The code here calls onImageClick from the pager and
     * onRouteButtonClick from address or route rows.
     */
    interface CallBack {
        fun onCardClick()
        fun onImageClick(index: Int)
        fun onButtonClick(cell: YLShopJSON.Entry)
        fun onRouteButtonClick(latLng: LatLng, analyticsScreen: YLAnalyticsScreen)
        fun favoriteClick (favoriteId: String, isFavorite: Boolean, title: String?, contentType: String?)
        fun onInitListData ()
        fun onRowClick (routInfo: String)
    }

    private val routeButtonClickListener: OnClickListener
        get() =
            OnClickListener {
                // Reads latLng when the click happens, not when the listener is built, so a
                // location set later still applies. A null location makes the click do nothing.
                val latLng = viewModel?.latLng
                if (latLng != null) {
                    clickRouteButton(latLng)
                }
            }

    /**
     * Builds one bio-style row. It is not used through a RecyclerView adapter here: createBioCell
     * constructs it directly and calls bindElse once per row.
     */
    class ShopBioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal val context: Context
        internal val density: Float
        private val binding: CellShopBioBinding?

        init {
            // set additional horizontal padding
            context = itemView.context
            density = YLApplication.getDensity(context)
            // The additional padding is negated, so the image's horizontal padding cancels that
            // extra padding. For example, 16 px becomes -16 px on the left and right.
            val padding = YLApplication.getAdditionalPadding(context) * -1
            binding = DataBindingUtil.bind<CellShopBioBinding>(itemView)
            if (binding != null && binding.imageFraction != null) {
                binding.imageFraction.setPadding(padding, 0, padding, 0)
            }
        }

        /**
         * Styles the row from the entry's category appearance in a fixed order. The steps are:
         * outer and inner padding, then the border, then title, date and summary. After that it
         * picks one of three image modes, sets up the accessory button icon, and hides the row
         * when it has nothing to show. The later steps read visibilities set by the earlier ones,
         * so reordering them changes the result.
         */
        fun bindElse(entry: YLBioJSON.Entry) {

            // bind to layout
            val root = itemView
            val appearance = entry.getCategoryAppearance(context)

            if (binding == null) {
                return
            }

            if (appearance.margin.isNotEmpty()) {
                // The appearance margin becomes the root's padding, in left, top, right, bottom
                // order. A non-empty list must hold at least four values.
                root.setPadding(
                        appearance.margin[0],
                        appearance.margin[1],
                        appearance.margin[2],
                        appearance.margin[3]
                )
            }

            if (appearance.padding.isNotEmpty()) {
                // Padding values are floats, truncated toward zero here, so 7.9 becomes 7.
                binding.innerView.setPadding(
                        appearance.padding[0].toInt(),
                        appearance.padding[1].toInt(),
                        appearance.padding[2].toInt(),
                        appearance.padding[3].toInt())
            }

            if (appearance.border_width.isNotEmpty()) {
                binding.borderLayout.setBorder(
                        appearance.border_width[0],
                        appearance.border_width[1],
                        appearance.border_width[2],
                        appearance.border_width[3],
                        appearance.border_color)
            }

            if (entry.title.isNotEmpty()) {
                binding.title.text = entry.title
                binding.title.visibility = View.VISIBLE
                binding.title.setTextColor(appearance.text_color)
                binding.title.textSize = appearance.text_font_size.toFloat()
                binding.title.gravity = appearance.text_gravity
            } else {
                binding.title.visibility = View.GONE
            }

            if (entry.published != null) {
                try {
                    // The pattern expects seconds and a numeric offset. Text that does not match
                    // throws ParseException, which hides the date instead of failing the bind. The
                    // output uses kk, the hour as 1 to 24.
                    val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                    val date = df.parse(entry.published)
                    binding.publish.text = DateFormat.format("yyyy/MM/dd kk:mm", date) as String
                    binding.publish.visibility = View.VISIBLE
                    binding.publish.setTextColor(appearance.accessorytext_color)
                    binding.publish.textSize = appearance.accessorytext_font_size.toFloat()
                    binding.publish.gravity = appearance.accessoryext_gravity

                } catch (e: ParseException) {
                    binding.publish.visibility = View.GONE
                }

            } else {
                binding.publish.visibility = View.GONE
            }

            if (entry.summary.isNotEmpty()) {
                binding.summary.text = entry.summary
                binding.summary.visibility = View.VISIBLE
                binding.summary.setTextColor(appearance.detailtext_color)
                binding.summary.textSize = appearance.detailtext_font_size.toFloat()
                binding.summary.gravity = appearance.detailtext_gravity
            } else {
                binding.summary.visibility = View.GONE
            }

            // 投稿日時と概要が無い場合の調整
            if (binding.title.visibility == View.VISIBLE
                    && binding.publish.visibility == View.GONE
                    && binding.summary.visibility == View.GONE) {

                // When only the title shows, the text column is stretched to the row's full
                // height. Nothing resets this later, which is fine because each holder is bound
                // once.
                val layoutParams = binding.textComponent.layoutParams as LinearLayout.LayoutParams
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
            }

            // This is the share of the row width given to text. The remainder goes to the image.
            val fraction = appearance.primary_column_width_fraction
            var imageUrl = entry.getContentImageUrl()

            // image contents
            binding.imageFraction.visibility = View.GONE
            // Both image views are hidden and the background cleared first, so only the branch
            // taken below turns anything back on.
            binding.imageComponent.visibility = View.GONE
            binding.borderLayout.background = null
            binding.borderLayout.backgroundColorInt = appearance.background_color
            if (imageUrl.isNotEmpty()) {
                // A value strictly between 0 and 1 places image and text side by side. Any other
                // value, including exactly 0 or 1, falls through to the background handling.
                if (0.0f < fraction && fraction < 1.0f) {
                    // normal float layout
                    val size = entry.getContentImageSize(context)
                    if (size != null) {
                        // An empty ALPHA_8 bitmap of the expected size lets the image view reserve
                        // its final space before Glide delivers the real image. Without a known
                        // size, no placeholder is set.
                        val bitmap = Bitmap.createBitmap(
                                size.width,
                                size.height,
                                Bitmap.Config.ALPHA_8)
                        binding.imageFraction.setImageBitmap(bitmap)
                    }
                    YLGlideSupport.with(context)
                            .load(imageUrl, binding.imageFraction, size)

                    // 表示サイズ調整
                    val imageLayoutParams = binding.imageComponent.layoutParams as LinearLayout.LayoutParams
                    // With widths of 0, LinearLayout splits space by weight. A fraction of 0.7
                    // gives the text 70% and the image 30%.
                    imageLayoutParams.weight = 1.0f - fraction
                    imageLayoutParams.width = 0
                    imageLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    binding.imageComponent.layoutParams = imageLayoutParams

                    val summaryLayoutParams = binding.textComponent.layoutParams as LinearLayout.LayoutParams
                    summaryLayoutParams.weight = fraction
                    summaryLayoutParams.width = 0
                    summaryLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    binding.textComponent.layoutParams = summaryLayoutParams

                    binding.innerView.invalidate()

                    // 概要が空の場合は空白を表示
                    if (entry.summary.isEmpty()) {
                        // A single space keeps the summary visible. Because of this, the check
                        // further down does not hide a row whose only content is the image and an
                        // empty summary.
                        binding.summary.text = " "
                        binding.summary.visibility = View.VISIBLE
                    }

                    binding.imageFraction.visibility = View.VISIBLE
                    binding.imageComponent.visibility = View.VISIBLE

                } else {
                    // full background
                    if (!entry.hasText() && !entry.isSearchBar) {
                        val size = entry.getContentImageSize(context)
                        if (size != null) {
                            val bitmap = Bitmap.createBitmap(
                                    size.width,
                                    size.height,
                                    Bitmap.Config.ALPHA_8)
                            binding.imageFraction.setImageBitmap(bitmap)
                        }
                        YLGlideSupport.with(context)
                                .load(imageUrl, binding.imageFraction, size)

                        val layoutParams = binding.imageComponent.layoutParams as LinearLayout.LayoutParams
                        layoutParams.weight = 1.0f
                        layoutParams.width = 0
                        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                        binding.imageComponent.layoutParams = layoutParams

                        binding.imageFraction.visibility = View.VISIBLE
                        binding.imageComponent.visibility = View.VISIBLE

                    } else if (appearance.background_repeat != 0) {
                        // background repeat
                        binding.borderLayout.setRepeatBackground(imageUrl, true)
                    } else {
                        // background no-repeat
                        binding.borderLayout.setRepeatBackground(imageUrl, false)

                        val density = YLApplication.getDensity(context)
                        // Only the top padding is scaled, and only in the no-repeat background
                        // case. For example, a width ratio of 3 at density 2 gives 1.5, so a top
                        // padding of 20 becomes 30.
                        val ratio = YLIOSCompatibility.widthRatio(context) / density
                        if (appearance.padding.isNotEmpty()) {
                            binding.innerView.setPadding(
                                    appearance.padding[0].toInt(),
                                    (appearance.padding[1] * ratio).toInt(),
                                    appearance.padding[2].toInt(),
                                    appearance.padding[3].toInt())
                        }
                    }
                }
            }

            // button
            val link = entry.findImageLink()
            // imageUrl is reused here for the accessory button's icon link, replacing the content
            // image URL.
            imageUrl = link?._href

            if (imageUrl == null || imageUrl.isEmpty()) {
                binding.imageButton.clearColorFilter()
                binding.imageButton.visibility = View.GONE
                binding.imageButtonContainer.visibility = View.GONE

                // サイズリセット
                val layoutParams = binding.imageButton.layoutParams
                // Zero size keeps the hidden button from reserving any space in the layout.
                layoutParams.width = 0
                layoutParams.height = 0
            } else {
                binding.imageButton.visibility = View.VISIBLE
                binding.imageButtonContainer.visibility = View.VISIBLE
                val size = YLImageUtil.parseImageUrlToSize(context, imageUrl)
                if (size != null) {
                    // This is the same placeholder technique as the content image. Here the size
                    // is parsed from the URL itself.
                    val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ALPHA_8)
                    binding.imageButton.setImageBitmap(bitmap)
                }
                // SRC_ATOP tints only the icon's opaque pixels with the accessory text color,
                // keeping the icon's shape.
                binding.imageButton.setColorFilter(appearance.accessorytext_color, PorterDuff.Mode.SRC_ATOP)

                // サイズリセット
                val layoutParams = binding.imageButton.layoutParams
                // Wrap content lets the button take the loaded icon's own size.
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                val glide = YLGlideSupport.with(context)
                glide.loadWithDontTransform(imageUrl, binding.imageButton,
                        YLShopDetailCardShopBioViewHolderBindElseInlinedLetLambda1(binding, this, appearance, root, entry))
            }

            // The row is hidden when title, summary and button are all gone. The date and image
            // are not checked. Padding is zeroed so the hidden row leaves no gap.
            if (binding.title.visibility == View.GONE &&
                    binding.summary.visibility == View.GONE &&
                    binding.imageButton.visibility == View.GONE) {
                root.setPadding(0, 0, 0, 0)
                root.visibility = View.GONE
                binding.borderLayout.visibility = View.GONE
            } else {
                root.visibility = View.VISIBLE
            }

            // 右側のマージン
            var rightSideMargin = 0.0f
            if (binding.imageComponent.visibility == View.VISIBLE) {
                // A 10 dp gap separates text from a visible image. At density 2 this is 20 px.
                // Otherwise the left padding is reset to 0.
                rightSideMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f,
                        context.resources.displayMetrics)
            }
            binding.textComponent.setPadding(rightSideMargin.toInt(), 0, 0, 0)


        }

    }

    /**
     * Every constructor runs the init block below after the superclass constructor returns.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // A context that is not itself an Activity fails this cast and yields an empty config.
        val activity = context as? Activity
        val application = activity?.application as? YLApplication
        config = application?.config ?: emptyMap()

        val inflater = LayoutInflater.from(context)
        // attachToRoot true makes the inflated card a child of this RelativeLayout.
        binding = DataBindingUtil.inflate<CardShopDetailBinding> (inflater, R.layout.card_shop_detail, this, true)
        viewModel = YLShopDetailCardViewModel (config)
        // The view model reports back through this view's callback methods, render and
        // clickRouteButton.
        viewModel.callBack = this
        binding.viewModel = viewModel

        // Starting state: only the progress indicator is visible until render() shows buttons,
        // images and details.
        viewModel.progressVisibility.value = View.VISIBLE
        viewModel.buttonContainerVisibility.value = View.GONE
        viewModel.imageListVisibility.value = View.GONE
        viewModel.detailVisibility.value = View.GONE
    }

    /**
     * Must run before images can render, because it creates the pager adapter. The fragment
     * becomes the binding's lifecycle owner, so LiveData-bound views update only while it is
     * active. A null data argument skips only setCell.
     */
    fun init(fragment: YLShopMapFragment, data: YLShopDetailData?, callBack: CallBack) {
        this.callBack = callBack
        binding.lifecycleOwner = fragment
        data?.let {
            // load static contents
            this.viewModel.setCell(it)
        }

        // setup image list
        val adapter = MyAdapter(context, object : MyAdapter.CallBack {
            override fun onImageTap(index: Int) {
                this@YLShopDetailCard.callBack?.onImageClick(index)
            }
        })
        binding.imageList.adapter = adapter
        this.adapter = adapter

        // favorite
        val favoriteImage = binding.favoriteImage
        // One Lottie asset per state: the first for switching on, the second for switching off.
        // The starting state comes from the view model.
        favoriteImage.setLottieAnimationAssets("lottie_heart_on.json", "lottie_heart_off.json")
        favoriteImage.changeSwitchStatus(viewModel.isFavorite)
        favoriteImage.setOnClickListener(YLShopDetailCardInitFavoriteImageInlinedAlsoLambda1(this))

        // setup listener
        binding.card.setOnClickListener(IndexedClickListener(0, this))
        binding.scroll.setOnClickListener(IndexedClickListener(1, this))
    }

    /**
     * Passes data to the view model and syncs the favorite icon. When isDetailData is false, it
     * first registers a layout listener that records the shop name height once it is non-zero and
     * then removes itself. Later layouts therefore cannot overwrite that height.
     */
    fun setData(detailData: YLShopDetailData, isDetailData: Boolean = false) {
        // add listener for check height of shop name view
        if (!isDetailData) {
            binding.shopName.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val view = binding.shopName
                        if (view.height > 0) {
                            shopNameHeight = view.height
                            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                }
            )
        }

        viewModel.setCell(detailData, isDetailData)
        binding.favoriteImage.changeSwitchStatus(detailData.isFavorite)
    }

    fun setFavorite(isFavorite: Boolean) {
        val favoriteImage = binding.favoriteImage
        // Switching only on a real change avoids replaying the heart animation. The view model is
        // updated either way.
        if (favoriteImage.isSwitchOn != isFavorite) {
            binding.favoriteImage.changeSwitchStatus(isFavorite)
        }
        viewModel.isFavorite = isFavorite
    }

    /**
     * Scales the top margin of the location container by ratio. A ratio of 0 removes the margin
     * and 1 gives the full dimension. The other margins are kept, and reassigning the params
     * triggers a new layout.
     */
    fun changeMarginRatio(ratio: Float) {
        val view = binding.shopLocationContainer
        val margin = (context.resources.getDimension(R.dimen.shop_map_detail_card_location_margin) * ratio).toInt()
        val params = view.layoutParams as MarginLayoutParams
        params.setMargins(params.leftMargin, margin, params.rightMargin, params.bottomMargin)
        view.layoutParams = params
    }

    /**
     * Scales the card's start and end margins, so a ratio of 0.5 gives half the outer padding on
     * each side.
     */
    fun changePaddingRatio(ratio: Float) {
        val view = binding.card
        val params = view.layoutParams as MarginLayoutParams
        val padding = (context.resources.getDimension(R.dimen.shop_map_detail_card_outer_padding) * ratio).toInt()
        params.marginStart = padding
        params.marginEnd = padding
        view.layoutParams = params
    }

    /**
     * The favorite block fades over the first half of the ratio: 0 gives alpha 1, 0.25 gives 0.5,
     * and 0.5 or more gives 0. The shop name then shrinks over the second half. With a 100 px
     * name, a ratio of 0.75 gives alpha 0.5 and height 50, and 1 gives height 0.
     */
    fun changeInfoContentAlphaRatio(ratio: Float) {
        val favoriteContainer = binding.favoriteContainer
        if (ratio <= 0.5) {
            favoriteContainer.alpha = 1 - (ratio * 2)
        } else {
            favoriteContainer.alpha = 0f
        }

        // ショップ名の高さも調整
        if (shopNameHeight > 0) {
            val shopName = binding.shopName
            if (ratio >= 0.5) {
                val alpha: Float = 1.0f - ((ratio - 0.5) * 2).toFloat()
                shopName.height = (shopNameHeight * alpha).toInt()
                shopName.alpha = alpha
            } else {
                shopName.height = shopNameHeight
                shopName.alpha = 1.0f
            }
        }
    }

    /*****************************************************************************
     *
     * private methods
     *
     *****************************************************************************/

    override fun clickRouteButton(latLng: LatLng) {
        val screen = viewModel.analyticsScreen
        if (screen != null) {
            callBack?.onRouteButtonClick(latLng, screen)
        }
    }

    /**
     * Builds a key/value row and adds it to the container before filling it. Empty title or
     * summary text hides that view, and the spacer shows only when both are visible. Each link may
     * load an icon or set the row's click listener. The last matching link wins, so a route: link
     * after a web link takes over the click.
     */
    private fun createDetailCell(cell: YLShopJSON.Entry, container: LinearLayout) {
        // binding to layout
        val binding = DataBindingUtil.inflate<CellShopDetailCardBinding>(LayoutInflater.from(context), R.layout.cell_shop_detail_card, container, false)
        val root = binding.root
        val title = binding.title
        val summary = binding.summary
        val space = binding.space
        val border = binding.border
        val image = binding.image
        container.addView(root)

        // title(key)
        if (cell.title.isEmpty()) {
            title.visibility = View.GONE
        } else {
            title.text = cell.title
            title.setTextColor(config["tableviewcell-accessorytext-color"]?.let { Color.parseColor(it) } ?: 0)
            title.visibility = View.VISIBLE
        }

        // summary(value)
        if (cell.summary.isEmpty()) {
            summary.visibility = View.GONE
        } else {
            summary.text = cell.summary
            summary.setTextColor(config["tableviewcell-detailtext-color"]?.let { Color.parseColor(it) } ?: 0)
            summary.visibility = View.VISIBLE
        }

        // space
        space.visibility = if (title.visibility == View.GONE || summary.visibility == View.GONE) View.GONE else View.VISIBLE

        // bottom border
        border.setBackgroundColor(config["tableviewcell-border-color"]?.let { Color.parseColor(it) } ?: 0)

        // image
        image.visibility = View.GONE
        // A mutable holder for the listener, shared with the icon-loading callback.
        val listener = AtomicReference<OnClickListener?>(null)
        for (link in cell.link) {
            val href = link._href
            val type = link._type
            // matches() requires the whole type to fit the pattern. "image/png" and "image/"
            // match, while "text/html" does not.
            val p = Pattern.compile("^image/.*")
            val m = p.matcher(type)
            if (m.matches()) {
                // The href is resolved to an icon path, and the icon is tinted with the detail
                // text color.
                val path = YLApplication.getIconPath(href)
                val color = config["tableviewcell-detailtext-color"]?.let { Color.parseColor(it) } ?: 0
                YLGlideSupport.with(context)
                        .load(path, YLShopDetailCardCreateDetailCellInlinedForEachLambda1(color, this, image, listener, cell))
                image.visibility = View.VISIBLE
            }

            if (href.startsWith("http:")
                    || href.startsWith("https:")
                    || href.startsWith("native:/action/browser")
                    || href.startsWith("tel:")
                    || href.startsWith("mailto:")) {
                listener.set(if (href.isNotEmpty()) YLShopDetailCardGetButtonClickListenerClosure(this, cell) else null)
            }

            if (href.startsWith("route:")) {
                listener.set(routeButtonClickListener)
            }
        }

        val clickListener = listener.get()
        // The row becomes clickable only when some link set a listener.
        if (clickListener != null) {
            root.setOnClickListener(clickListener)
        }
    }

    /**
     * Inflated without attaching, so the holder can bind and style the view before it is added to
     * the container.
     */
    private fun createBioCell(cell: YLShopJSON.Entry, container: LinearLayout) {
        val view = LayoutInflater.from(context).inflate(R.layout.cell_shop_bio, container, false)
        view.setOnClickListener(YLShopDetailCardCreateBioCellClosure(this, cell))
        val holder = ShopBioViewHolder(view)
        holder.bindElse(cell)
        container.addView(view)
    }

    /**
     * A full-width strip whose height comes from a dimension resource, drawn in the configured
     * border color.
     */
    private fun createTopBorder(container: LinearLayout) {
        val view = RelativeLayout(context)
        val height = context.resources.getDimension(R.dimen.shop_map_detail_card_border_height).toInt()
        view.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        view.setBackgroundColor(config["tableviewcell-border-color"]?.let { Color.parseColor(it) } ?: 0)
        container.addView(view)
    }

    private fun createSummaryRow(container: LinearLayout) {
        val summary = viewModel.shopSummary.value
        // Added only for a non-empty shop summary. Since the built entry has no title, its title
        // and spacer stay hidden.
        if (summary != null && summary.isNotEmpty()) {
            val cell = YLShopJSON.Entry()
            cell.summary = summary
            createDetailCell(cell, container)
        }
    }

    /**
     * fling(0) stops any running scroll momentum before scrolling smoothly back to the top.
     */
    fun resetScroll() {
        binding.scroll.fling(0)
        binding.scroll.smoothScrollTo(0,0)
    }


    /**
     * The address row is always added, even when the address is empty. Its "image/" link loads the
     * map icon, and its route: link makes the whole row start the route callback.
     */
    private fun createSearchRouteRow(container: LinearLayout) {
        val cell = YLShopJSON.Entry()
        cell.title = "住所"
        cell.summary = viewModel.shopAddress.value ?: ""
        cell.link.add(getLink("image/", "ico_map.png"))
        cell.link.add(getLink("route:"))
        createDetailCell(cell, container)
    }

    private fun getLink(type: String, href: String): YLLink {
        val link = YLLink()
        link._type = type
        link._href = href
        return link
    }

    /**
     * Leaves _type at YLLink's default.
     */
    private fun getLink(href: String): YLLink {
        val link = YLLink()
        link._href = href
        return link
    }

    /*****************************************************************************
     *
     * Callback from view model
     *
     *****************************************************************************/

    override fun render(images: List<YLLink>, cells: List<YLShopJSON.Entry>) {
        viewModel.buttonContainerVisibility.value = View.VISIBLE
        renderImageList(images)
        renderDetail(cells)
    }

    private fun renderDetail(cells: List<YLShopJSON.Entry>) {
        val container = binding.detailContainer
        // Clearing first lets repeated render calls rebuild the rows instead of stacking
        // duplicates.
        container.removeAllViews()

        // top border
        createTopBorder(container)

        // summary
        createSummaryRow(container)

        // route
        createSearchRouteRow(container)

        // 店舗詳細情報
        if (!cells.isEmpty()) {
            for (cell in cells) {
                // Entries with a category use the styled bio row. All others use the plain
                // key/value row.
                if (cell.category.isNotEmpty()) {
                    createBioCell(cell, container)
                } else {
                    createDetailCell(cell, container)
                }
            }
        }

        viewModel.detailVisibility.value = View.VISIBLE
        // Details appear and progress hides only after every row is built.
        viewModel.progressVisibility.value = View.GONE
    }

    private fun renderImageList(images: List<YLLink>) {
        // An empty list hides the pager but leaves the adapter's previous images in place.
        if (images.isEmpty()) {
            viewModel.imageListVisibility.value = View.GONE
        } else {
            adapter?.let {
                it.images = ArrayList()
                it.images = images
                // Combined with POSITION_NONE, this rebuilds every page from the new list.
                it.notifyDataSetChanged()
                viewModel.imageListVisibility.value = View.VISIBLE
            }
        }
    }

    fun getImages(): List<YLLink> {
        // Returns the view model's image list, which renderImageList does not update.
        return viewModel.images
    }

    fun getScreenName(): String? {
        return viewModel.analyticsScreen?.screenName
    }
}
