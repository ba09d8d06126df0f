/*
 * Maps layout XML attributes to view setters through Data Binding adapters, written as top-level
 * extension functions. Many of them edit the view's current layoutParams in place after checking
 * its type, and they do nothing when the params are of another kind. Others forward listeners,
 * load images through YLGlideSupport, or pass video to YLExoPlayer. Several attribute names are
 * shared by more than one function, and the binding library picks one by the receiver view type
 * and the value type. The carousel functions share the cells list of YLBioUtil.YLBioAdapter:
 * setCarouselCells fills it, and setScrollPosition reads its size to pick a starting position.
 */
package li.yapp.sdk.view.binding

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Adapter
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.exoplayer2.ui.PlayerView

import li.yapp.sdk.R
import li.yapp.sdk.helper.YLLinearSnapHelper
import li.yapp.sdk.model.data.YLBioCell
import li.yapp.sdk.support.YLExoPlayer
import li.yapp.sdk.support.YLGlideSupport
import li.yapp.sdk.util.YLBioUtil
import li.yapp.sdk.util.YLImageUtil
import li.yapp.sdk.view.custom.YLAnimationImageButton
import li.yapp.sdk.view.custom.YLBorderLayout
import li.yapp.sdk.view.custom.YLLottieSwitchView
import li.yapp.sdk.view.custom.YLRepeatImageView

/**
 * ビュー周りのBindingAdapter定義ファイル
 */
@BindingAdapter("bodyContainerBottomAlign")
fun RelativeLayout.fitParentBodyContainer(isFitParentBodyContainer: Boolean) {
    // The params come from this layout's parent, so the rules apply only when the RelativeLayout
    // sits inside another RelativeLayout; with any other parent the call does nothing.
    if (this.layoutParams is RelativeLayout.LayoutParams) {
        (this.layoutParams as RelativeLayout.LayoutParams).let { layoutParams ->
            when (isFitParentBodyContainer) {
                // True pins the view to the parent's top and lines up its bottom with the sibling
                // background_image_once, so it spans from the top down to that view's bottom edge.
                true -> {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.background_image_once)
                }

                // False removes only these two rules; any other rule on the params stays as it
                // was.
                false -> {
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                    layoutParams.removeRule(RelativeLayout.ALIGN_BOTTOM)
                }
            }
        }
    }
}

@BindingAdapter("bodyContainerBottomAlign_v2")
fun View.setAlignBottom(id: Int) {
    if (this.layoutParams is RelativeLayout.LayoutParams) {
        (this.layoutParams as RelativeLayout.LayoutParams).run {
            // The old anchor is cleared first so that rebinding with a new id replaces it; an id
            // of 0 only clears it.
            removeRule(RelativeLayout.ALIGN_BOTTOM)
            if (id != 0) addRule(RelativeLayout.ALIGN_BOTTOM, id)
        }
    }
}

@BindingAdapter("app:alignParentBottom")
fun View.setAlignParentBottom(isAlignParentBottom: Boolean) {
    if (this.layoutParams is RelativeLayout.LayoutParams) {
        (this.layoutParams as RelativeLayout.LayoutParams).let {
            when (isAlignParentBottom){
                true -> it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                false -> it.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
        }
    }
}

@BindingAdapter("setCarouselCells")
fun RecyclerView.setCarouselCells(adapter: YLBioUtil.YLBioAdapter?, cells: List<List<YLBioCell>>?) {
    // The adapter is attached only when the RecyclerView has none, while the cells of the adapter
    // passed in are still replaced on every call.
    if (this.adapter == null) this.adapter = adapter
    adapter?.run {
        // The whole list is replaced and a null list becomes empty, so a full notifyDataSetChanged
        // is used instead of ranged updates.
        this.cells.clear()
        this.cells.addAll(cells ?: listOf())
        notifyDataSetChanged()
    }
}

@BindingAdapter("setCarouselCells")
fun LinearLayout.setCarouselCells(cells: List<List<YLBioCell>>?) {
    // Cleanup runs on the old children before they are removed, and then every cell of every page
    // is added in page order as one flat row of views.
    YLImageUtil.cleanupImage(this)
    this.removeAllViews()
    cells?.forEach { pager ->
        pager.forEach { cell ->
            this.addView(YLBioUtil.YLBioCarouselViewHolder.createCellView(this, cell))
        }
    }
}

@BindingAdapter("app:setEditorActionListener")
fun TextView.setEditorActionListener(listener: TextView.OnEditorActionListener?) {
    this.setOnEditorActionListener(listener)
}

@BindingAdapter("setEditorActionListener")
fun EditText.setEditorActionListener(listener: TextView.OnEditorActionListener?) {
    this.setOnEditorActionListener(listener)
}

@BindingAdapter("setOnFocusChangeListener")
fun EditText.bindingOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
    // A null listener leaves the earlier one in place, unlike View.setFocusChanedListener further
    // down, which also assigns null.
    if(listener != null) this.onFocusChangeListener = listener
}

@BindingAdapter("setOnSwipeRefreshListener")
fun SwipeRefreshLayout.bindingOnRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener?) {
    // As above, null keeps any refresh listener already set.
    if (listener != null) {
        this.setOnRefreshListener(listener)
    }
}

@BindingAdapter("app:drawableLeftIcon")
fun TextView.drawableLeftIcon(drawableLeftIcon: Int) {
    // The value is a drawable resource id; the other three sides get 0, which clears them, and a
    // value of 0 also removes the left icon.
    this.setCompoundDrawablesWithIntrinsicBounds(drawableLeftIcon, 0, 0, 0)
}


@BindingAdapter("android:src")
fun ImageView.setImageResourceId(resId:Int) {
    // This overload takes a resource id, and the overload below takes a Drawable, so the binding
    // library chooses by the value type.
    this.setImageResource(resId)
}

@BindingAdapter("android:src")
fun ImageView.bindingImageDrawable(drawable: Drawable?) {
    this.setImageDrawable(drawable)
}

@BindingAdapter("android:layout_marginLeft")
fun View.setMarginLeft(margin: Float){
    // This is a hard cast, so params that are null or not MarginLayoutParams throw; the float is
    // truncated, so 12.7 becomes 12 px.
    val layoutParam = layoutParams as ViewGroup.MarginLayoutParams
    layoutParam.setMargins(margin.toInt(), layoutParam.topMargin, layoutParam.rightMargin, layoutParam.bottomMargin)
    // Assigning the params back through setLayoutParams requests a new layout so the margin takes
    // effect.
    this.layoutParams = layoutParam
}


@BindingAdapter("android:layout_width")
fun View.setWidth(width: Int) {
    // The width is in pixels, or MATCH_PARENT (-1) or WRAP_CONTENT (-2); null params are skipped
    // and no layout is requested here.
    this.layoutParams?.run {
        this.width = width
    }
}

@BindingAdapter("android:layout_height")
fun View.setHeight(height: Int) {
    this.layoutParams?.run {
        this.height = height
    }
}

@BindingAdapter("android:layout_marginTop")
fun View.setMarginTop(margin: Int) {
    val layoutParams = this.layoutParams
    // Unlike setMarginLeft, params of any other type are skipped instead of throwing.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.topMargin = margin
        this.layoutParams = layoutParams
    }
}

/**
 * setMargins takes left, top, right, bottom, so the start and end values are stored as the left
 * and right margins, and the params are not reassigned.
 */
@BindingAdapter("app:setMargin")
fun View.setMargin(marginStart: Int, marginTop: Int, marginEnd: Int, marginBottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(marginStart, marginTop, marginEnd, marginBottom)
}

@BindingAdapter("app:setLayoutGravity")
fun View.setLayoutGravity(gravity: Int) {
    // Gravity is set only for FrameLayout and LinearLayout params; other params are ignored.
    val lp = layoutParams
    when (lp) {
        is FrameLayout.LayoutParams -> {
            lp.gravity = gravity
        }
        is LinearLayout.LayoutParams -> {
            lp.gravity = gravity
        }
    }
}

@BindingAdapter("app:setWeight")
fun View.setWeight(weight: Float) {
    // Weight exists only on LinearLayout params, so other params are ignored.
    val lp = layoutParams
    when (lp) {
        is LinearLayout.LayoutParams -> {
            lp.weight = weight
        }
    }
}


@BindingAdapter("app:imageUrl")
fun ImageView.loadImage(url: String?) {
    // A null or empty URL clears the image, so a rebound view does not keep the previous picture.
    if (url.isNullOrEmpty()) {
        this.setImageDrawable(null)
        return
    }
    // The size is derived from the URL and may be null, and it is passed to the Glide support load
    // as it is.
    val size = YLImageUtil.parseImageUrlToSize(this.context, url)
    YLGlideSupport.with(context).load(url, this, size)
}

@BindingAdapter("app:accessory_imageUrl", "accessory_imageRatio", "accessory_color")
fun ImageView.loadAccessoryImage(accessoryImageHeight:Int, accessoryImageUrl:String?, accessoryImageRatio:Float, accessoryColor:Int) {
    // With no URL the view is reset to FIT_CENTER with no tint and no adjusted bounds, but the
    // given height is still applied.
    if (accessoryImageUrl.isNullOrEmpty()) {
        this.setImageDrawable(null)
        this.clearColorFilter()
        layoutParams?.run { height = accessoryImageHeight }
        this.scaleType = ImageView.ScaleType.FIT_CENTER
        this.adjustViewBounds = false
        return
    }
    context?.let { context ->
        val size = YLImageUtil.parseImageUrlToSize(context, accessoryImageUrl)
        // The parsed size is scaled by the ratio and truncated, so 200x100 with ratio 0.5 gives
        // 100x50; when no size can be parsed, null is passed on.
        val resizeSize = when (size != null) {
            true -> YLImageUtil.Size(
                (size.width * accessoryImageRatio).toInt(), (size.height * accessoryImageRatio).toInt()
            )
            false -> null
        }
        YLGlideSupport.with(context).load(accessoryImageUrl, this, resizeSize)
        // SRC_ATOP paints accessoryColor only over the image's visible pixels, so its shape and
        // transparency are kept.
        this.setColorFilter(accessoryColor, PorterDuff.Mode.SRC_ATOP)
        layoutParams?.let {
            it.height = accessoryImageHeight
        }
        // A positive fixed height stretches the image to fill it, while 0 or a negative layout
        // constant such as WRAP_CONTENT (-2) keeps it centered at its own aspect ratio.
        when (accessoryImageHeight > 0) {
            true -> {
                this.scaleType = ImageView.ScaleType.FIT_XY
                this.adjustViewBounds = true
            }
            false -> {
                this.scaleType = ImageView.ScaleType.FIT_CENTER
                this.adjustViewBounds = false
            }
        }
    }
}

@BindingAdapter("android:background_color")
fun View.setBackgroundColorInt(color: Int) {
    this.setBackgroundColor(color)
}

@BindingAdapter("app:hasAccessoryBackground", "android:background_color")
fun LinearLayout.setAccessoryBackground(hasAccessoryBackground: Boolean, color: Int) {
    if(hasAccessoryBackground) {
        // The 1dp stroke and the 5dp corners are turned into pixels, so at density 3 the stroke is
        // 3 px and the radius is 15 px.
        context?.resources?.displayMetrics?.run {
            this@setAccessoryBackground.background = GradientDrawable().apply {
                this.setStroke(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, this@run).toInt(), color)
                this.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, this@run)

                // alpha付きの白で塗りつぶす
                this.setColor(Color.parseColor("#50FFFFFF"))
            }
        }
    } else {
        // False drops the whole background, including any color set before.
        this.background = null
    }
}

@BindingAdapter("app:borderStart", "borderTop", "borderEnd", "borderBottom", "android:background_color")
fun YLBorderLayout.setBorderAndColor(borderStart: Int, borderTop: Int, borderEnd: Int, borderBottom: Int, borderColor: Int) {
    this.setBorder(borderStart, borderTop, borderEnd, borderBottom, borderColor)
}

@BindingAdapter("app:borderImageUrl", "isFillParentRepeat")
fun YLBorderLayout.loadImage(url: String, isFillParentRepeat: Boolean) {
    this.setRepeatBackground(url, isFillParentRepeat)
}

@BindingAdapter("app:imageUrl", "isFillParentRepeat")
fun YLRepeatImageView.loadImage(url: String?, isFillParentRepeat: Boolean) {
    // A null or empty URL clears the image and skips the repeat setup.
    if (url.isNullOrEmpty()) {
        this.setImageDrawable(null)
        return
    }

    setRepeatImage(url, isFillParentRepeat)
}

@BindingAdapter("app:imageUrl")
fun ImageView.loadImageWithDisplaySizeBlur(url: String?) {
    // Both the drawable and the bitmap are cleared before the early return.
    if (url.isNullOrEmpty()) {
        this.setImageDrawable(null)
        this.setImageBitmap(null)
        return
    }

    YLGlideSupport.with(context).loadWithDisplaySizeBlur(url, this)
}

@BindingAdapter("app:imageUrl")
fun ImageView.loadWithCropCircle(url: String?) {
    if (url.isNullOrEmpty()) {
        this.setImageDrawable(null)
        this.setImageBitmap(null)
        return
    }

    YLGlideSupport.with(context).loadWithCropCircle(url, this)
}

@BindingAdapter("app:videoUrl", "videoType")
fun PlayerView.loadVideo(url: String?, type: String?) {
    // The URL and type are passed on without checks, so null handling is left to YLExoPlayer.
    YLExoPlayer.loadVideo(this, url, type)
}

@BindingAdapter("app:initCarouselPaging")
fun RecyclerView.setCarouselPaging(isPaging:Boolean) {
    // Every true binding attaches a new snap helper, and false does nothing, so a helper attached
    // earlier stays.
    if (isPaging) {
        YLLinearSnapHelper()
            .apply {
                attachToRecyclerView(this@setCarouselPaging)
            }
    }
}

@BindingAdapter("onItemSelectedListener")
fun <T : Adapter> AdapterView<T>.itemSelectedListener(itemSelectedListener: AdapterView.OnItemSelectedListener?) {
    this.onItemSelectedListener = itemSelectedListener
}

/**
 * Only an AutoCompleteTextView gets the listener; on a plain EditText the call does nothing.
 */
@BindingAdapter("onItemClickListener")
fun EditText.setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener?) {
    (this as? AutoCompleteTextView)?.setOnItemClickListener(onItemClickListener)
}

@BindingAdapter("isEnable")
fun View.setEnable(isEnable: Boolean) {
    this.isEnabled = isEnable
}

@BindingAdapter("setScrollListener")
fun RecyclerView.setScrollListener(listener: RecyclerView.OnScrollListener) {
    // addOnScrollListener appends, so binding again adds a second listener and keeps the first.
    this.addOnScrollListener(listener)
}

@BindingAdapter("lottie_animationStart", "lottie_animationEnd")
fun YLLottieSwitchView.setLottieAnimation(lottieAnimationStart: String?, lottieAnimationEnd: String?) {
    // Both JSON strings are required; if either is null, the animation set earlier stays.
    if(lottieAnimationStart != null && lottieAnimationEnd != null)
        this.setLottieAnimationJson(lottieAnimationStart, lottieAnimationEnd)
}

@BindingAdapter("srcBase64")
fun ImageView.srcBase64(src: String?) {
    if(src.isNullOrEmpty()) {
        this.setImageDrawable(null)
    } else {
        // Base64.decode throws IllegalArgumentException on bad input, and the non-null Bitmap type
        // makes Kotlin throw if decodeByteArray cannot read the bytes.
        val decodeString: ByteArray = Base64.decode(src, Base64.DEFAULT)
        val decodeByte: Bitmap = BitmapFactory.decodeByteArray(decodeString, 0, decodeString.size)
        this.setImageBitmap(decodeByte)
    }
}

// lottieの設定
@BindingAdapter("setOnAnimationClickListener")
fun YLLottieSwitchView.setOnClickAnimationListener(setOnAnimationClickListener: View.OnClickListener?) {
    this.setOnClickListener(setOnAnimationClickListener)
}

@BindingAdapter("android:setOnClick")
fun YLAnimationImageButton.setOnAnimationClick(clickListener: View.OnClickListener) {
    // The listener goes to onAnimationClickListener, not to setOnClickListener.
    this.onAnimationClickListener = clickListener
}

@BindingAdapter("setOnFocusChangeListener")
fun View.setFocusChanedListener(listener: View.OnFocusChangeListener?) {
    // Unlike the EditText version above, null is assigned too, which removes the listener.
    this.onFocusChangeListener = listener
}

@BindingAdapter("setOnTouchListener")
fun View.setTouchListener(listener: View.OnTouchListener?) {
    this.setOnTouchListener(listener)
}

@BindingAdapter("setOnKeyListener")
fun View.setKeyListener(listener: View.OnKeyListener) {
    this.setOnKeyListener(listener)
}

@BindingAdapter("infiniteScroll", "setScrollPosition", "scrollOffset")
fun RecyclerView.setScrollPosition(infiniteScroll:Boolean, scrollPosition: Int, scrollOffset:Int) {
    // Posting runs the block after the current binding pass returns, so the adapter cells set in
    // the same pass are already in place.
    Handler().post {
        // Without a LinearLayoutManager the whole block does nothing.
        val layoutManager = (this.layoutManager as? LinearLayoutManager) ?: return@post
        if(infiniteScroll) {
            (this.adapter as? YLBioUtil.YLBioAdapter)?.let {
                if (it.cells.isNotEmpty()) {
                    // 無限スクロールの場合は中間の値からスクロールを開始させる
                    val position = ((Int.MAX_VALUE / it.cells.size) / 2) * it.cells.size
                    layoutManager.scrollToPositionWithOffset(position, 0)
                }
            }
        }
        // An explicit position then overrides the middle start; position 0 with offset 0 and any
        // negative position are skipped, so the infinite-scroll start is kept.
        if(scrollPosition > 0 || (scrollPosition == 0 && scrollOffset != 0))
            layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset)
    }
}

@BindingAdapter("urlFitXY")
fun ImageView.urlFitXY(url: String?) {
    if (url.isNullOrEmpty()) {
        this.setImageDrawable(null)
        return
    }
    // Null or empty URLs clear the image, and any other URL goes to the Glide support fitXY load.
    YLGlideSupport.with(context).fitXY(url, this)
}
/**
 * When no value is bound, the switch is set to off by default and the value is passed to
 * changeSwitchStatus.
 */
@BindingAdapter("switchStatus")
fun YLLottieSwitchView.setSwitchOn(isOn:Boolean = false) {
    this.changeSwitchStatus(isSwitchOn = isOn)
}
