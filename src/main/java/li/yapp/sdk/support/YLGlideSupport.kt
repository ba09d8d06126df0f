/*
 * Builds Glide image loads for one context and sends them into image views, bitmap targets or file
 * futures. Most public loaders start from buildRequest (drawable), buildBitmapRequest (bitmap) or
 * getRequest. They then add a scale mode or transformation and end with into or submit. Shared
 * options come from optionsForUrl, which picks the disk cache strategy from the URL, and
 * applySizeOverride, which adds a fixed size and a blank placeholder. That placeholder is created
 * once per instance and reused by every later sized request. Instances are made only through the
 * companion with functions.
 */
package li.yapp.sdk.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget

import java.io.File
import java.util.concurrent.ExecutionException

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropSquareTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import li.yapp.sdk.module.GlideApp
import li.yapp.sdk.module.GlideRequest
import li.yapp.sdk.module.GlideRequests
import li.yapp.sdk.util.YLAPIUtil
import li.yapp.sdk.util.YLImageUtil
import li.yapp.sdk.util.YLWindowUtil

/**
 * Glide のサポートクラス。
 * 主にデフォルトリクエストオプションを構築する
 */
class YLGlideSupport {
    private val context: Context
    private val requestBuilder: GlideRequests
    /**
     * Created lazily by applySizeOverride on the first non-empty size and then shared by all later
     * sized requests of this instance.
     */
    private var placeholderDrawable: BitmapDrawable? = null

    private constructor(context: Context) {
        this.context = context
        requestBuilder = GlideApp.with(context)

        // Hardware bitmaps exist only from API 26. Setting the default here means requests built
        // from this manager produce bitmaps whose pixels can be read and transformed.
        if (Build.VERSION.SDK_INT >= 26) {
            // ハードウェアビットマップを使わないように設定しておく
            requestBuilder.applyDefaultRequestOptions(RequestOptions().disallowHardwareConfig())
        }
    }

    /**
     * The !! throws NullPointerException when the fragment has no context, for example before it
     * is attached.
     */
    private constructor(fragment: Fragment) : this(fragment.context!!)

    fun centerCrop(url: String, imageView: ImageView) {
        buildRequest(url)
            .centerCrop()
            .into(imageView)
    }

    /**
     * @param url ダウンロードURL
     * @param imageView Viewの設定
     * @param size サイズ指定
     * @param showThumbnail サムネイルを先にロードする場合
     */
    fun centerCrop(url: String, imageView: ImageView, size: YLImageUtil.Size?, showThumbnail: Boolean) {
        getRequest(url, size, showThumbnail).centerCrop().into(imageView)
    }

    fun centerInside(url: String, imageView: ImageView) {
        buildRequest(url)
            .centerInside()
            .into(imageView)
    }

    /**
     * Fetches the source file into the target without decoding it into an image.
     */
    fun downloadOnly(url: String, intoTarget: SimpleTarget<File>) {
        requestBuilder.downloadOnly().load(url).into(intoTarget)
    }

    /**
     * @param url ダウンロードURL
     * @param imageView Viewの設定
     * @param size サイズ指定
     * @param showThumbnail サムネイルを先にロードする場合
     */
    @JvmOverloads
    fun fitCenter(url: String, imageView: ImageView, size: YLImageUtil.Size? = null, showThumbnail: Boolean = false) {
        // With the defaults from @JvmOverloads, no size override and no thumbnail are added, so
        // only the URL-based options apply.
        getRequest(url, size, showThumbnail).fitCenter().into(imageView)
    }

    /**
     * @param url ダウンロードURL
     * @param imageView Viewの設定
     * @param size サイズ指定
     * @param listener ロード状況のリスナーを指定する場合
     */
    fun fitCenter(url: String, imageView: ImageView, size: YLImageUtil.Size?, listener: RequestListener<Bitmap>?) {
        // The size override is layered on the URL options, and the listener receives bitmap load
        // events.
        buildBitmapRequest(url, listener, applySizeOverride(size, optionsForUrl(context, url)))
                .fitCenter()
                .into(imageView)
    }

    fun fitCenter(url: String, intoTarget: SimpleTarget<Bitmap>) {
        buildBitmapRequest(url)
                .fitCenter()
                .into(intoTarget)
    }

    /**
     * @param url ダウンロードURL
     * @param imageView Viewの設定
     */
    fun fitCenterWithDiskCacheAll(url: String, imageView: ImageView) {
        // Skips optionsForUrl, so neither its low priority nor its original-size override applies.
        // ALL caches both the source data and the transformed result on disk.
        val request = requestBuilder.load(url)

        request
                .thumbnail(0.3f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .into(imageView)
    }

    fun fitCenterWithDiskCacheAll(url: String, intoTarget: SimpleTarget<Bitmap>) {
        // Same caching as the view overload, but the decoded bitmap goes to the target.
        buildBitmapRequest(url, null, RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .fitCenter()
                .into(intoTarget)
    }

    /**
     * @param url ダウンロードURL
     * @param imageView Viewの設定
     * @param listener ロード状況のリスナーを指定する場合
     */
    fun fitCenterWithFadeIn(url: String, imageView: ImageView, listener: RequestListener<Bitmap>? = null) {
        // The bitmap is cross-faded in when it arrives.
        buildBitmapRequest(url, listener, optionsForUrl(context, url))
                .fitCenter()
                .transition(BitmapTransitionOptions().crossFade())
                .into(imageView)
    }

    fun fitXY(url: String, imageView: ImageView) {
        // No scale transformation is set, so the view's own scale type decides the layout. The
        // thumbnail is 30% of the target size.
        val request = requestBuilder.load(url).thumbnail(0.3f)

        // When the URL yields a size, a blank ALPHA_8 bitmap of that size (one byte per pixel,
        // e.g. 300x200 = 60,000 bytes) reserves the space. A new bitmap is made on every call.
        val size = YLImageUtil.parseImageUrlToSize(context, url)
        if (size != null) {
            val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ALPHA_8)
            request.placeholder(BitmapDrawable(context.resources, bitmap))
        }

        request.into(imageView)
    }

    @Throws(ExecutionException::class, InterruptedException::class)
    fun getBitmap(url: String): Bitmap {
        // Blocks the calling thread until decoding finishes. A failed load surfaces as
        // ExecutionException.
        return buildBitmapRequest(url).submit().get() as Bitmap
    }

    /**
     * @param url ダウンロードURL
     * @param size サイズ指定
     * @param thumbnail サムネイルを先にロードする場合
     * @param squareImage 四角く切り取る場合
     * @param overrideWidth 幅を何ピクセルに指定するか
     */
    fun getRequest(url: String, size: YLImageUtil.Size? = null, thumbnail: Boolean = false, squareImage: Boolean = false, overrideWidth: Int? = null): GlideRequest<Drawable> {
        // Order: URL options, then size override, then the square crop. The crop is added after
        // the options' dontTransform.
        var sectionOptions = applySizeOverride(size, optionsForUrl(context, url))

        if (squareImage) {
            sectionOptions = sectionOptions.transform(CropSquareTransformation())
        }

        var request = requestBuilder.load(url)
        if (thumbnail) {
            // サムネイルの読み込みがサポートされている場合、このサイズの画像を最初にダウンロードし、
            // 一瞬表示した後ロード済みの画像に切り替える
            request = request.thumbnail(0.2f)
        }
        request = request.apply(sectionOptions)
        // Applied after the options, so it replaces both the size from applySizeOverride and the
        // original-size override. Glide's single-value override sets width and height alike: 300
        // gives 300x300.
        if (overrideWidth != null) {
            request = request.override(overrideWidth)
        }

        return request
    }

    /**
     * 画像読み込み
     * @param url
     * @param imageView
     * @param size サイズ指定
     */
    @JvmOverloads
    fun load(url: String, imageView: ImageView, size: YLImageUtil.Size? = null) {
        // Always turns on the thumbnail, with size-adjusted URL options.
        load(url, imageView, options = applySizeOverride(size, optionsForUrl(context, url)), showThumbnail = true)
    }

    fun load(url: String, imageView: ImageView, listener: RequestListener<Drawable>?, options: RequestOptions) {
        buildRequest(url, listener, options)
                .into(imageView)
    }

    /**
     * Kotlin calls that omit options resolve here, because the overload above needs a non-null
     * options value.
     */
    fun load(url: String, imageView: ImageView, listener: RequestListener<Drawable>? = null, options: RequestOptions? = null,
             showThumbnail: Boolean = false) {
        buildRequest(url, listener, options, showThumbnail)
                .into(imageView)
    }

    fun load(url: String, imageView: ImageView, listener: RequestListener<Bitmap>, options: RequestOptions, override: Int?) {
        // A non-null override sets both dimensions to that value.
        buildBitmapRequest(url, listener, options, override)
                .into(imageView)
    }

    /**
     * 画像の読み込み。四角くトリミングモード設定時は四角くトリミング
     * @param url
     * @param imageView
     * @param size サイズ指定
     * @param thumbnail サムネイルを先にロードする場合
     * @param squareImage 四角く切り取る場合
     */
    fun loadChoosedRectangleSquare(url: String, imageView: ImageView, size: YLImageUtil.Size? = null, thumbnail: Boolean = false, squareImage: Boolean = false) {
        // Square mode goes through getRequest with a square crop. Otherwise the fitCenter overload
        // with the same size and thumbnail flag is used.
        if (squareImage) {
            square(url, imageView, size, thumbnail)
        } else {
            fitCenter(url, imageView, size, thumbnail)
        }
    }

    fun loadWithCropCircle(url: String, imageView: ImageView) {
        // Uses no URL options, so Glide's default priority and cache strategy apply.
        buildBitmapRequest(url)
                .circleCrop()
                .into(imageView)
    }

    fun loadWithDisplaySizeBlur(url: String, imageView: ImageView) {
        // The window display size becomes the override and the placeholder size, e.g. 1080x1920.
        // The blur uses radius 10 after downsampling by 8, which keeps the blur cheap on a
        // full-screen bitmap.
        val windowDisplay = with(YLWindowUtil) { context.getWindowDisplay() }

        buildBitmapRequest(url, null, applySizeOverride(YLImageUtil.Size(windowDisplay.x, windowDisplay.y), optionsForUrl(context, url)))
                .transform(BlurTransformation(10, 8))
                .into(imageView)
    }

    /**
     * 引数のリスナーを省略したバージョン
     * @param url
     * @param imageView
     */
    fun loadWithDontTransform(url: String, imageView: ImageView) {
        //transformの省略
        val options = RequestOptions()
                .dontTransform()
                .dontAnimate()
        // Adds the 20% thumbnail while skipping transformations and animations.
        buildRequest(url, null, options, true)
                .into(imageView)
    }

    fun loadWithDontTransform(url: String, imageView: ImageView, listener: RequestListener<Bitmap>) {
        //transformの省略とGlide上限値の拡大を同時に行う
        val options = RequestOptions()
                .dontTransform()
                .dontAnimate()

        // Integer.MIN_VALUE is Glide's original-size marker, so the bitmap is decoded at full
        // pixel size instead of the view's size.
        buildBitmapRequest(url, listener, options, Integer.MIN_VALUE)
                .into(imageView)
    }

    fun loadWithDontTransform(url: String, intoTarget: SimpleTarget<Bitmap>) {
        //transformの省略
        val options = RequestOptions()
                .dontTransform()
                .dontAnimate()

        // No override is set, so the target's own size request decides the decode size.
        buildBitmapRequest(url, null, options)
                .into(intoTarget)
    }

    fun loadWithRoundedCorners(url: String, imageView: ImageView) {
        // Rounded corners with radius 4 and margin 1, in pixels, on all four corners.
        buildRequest(url)
                .transform(RoundedCornersTransformation(4, 1, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView)
    }

    fun load(url: String, intoTarget: SimpleTarget<Bitmap>) {
        buildBitmapRequest(url)
                .into(intoTarget)
    }

    /**
     * 四角く切り取る場合（タブ画像など）
     * @param url
     * @param size サイズ指定
     * @param thumbnail サムネイルを先にロードする場合
     */
    fun square(url: String, imageView: ImageView, size: YLImageUtil.Size? = null, thumbnail: Boolean = false) {
        // Same as getRequest with squareImage set, so a square crop follows the URL and size
        // options.
        getRequest(url, size, thumbnail, true).into(imageView)
    }

    /**
     * ダウンロード用のFutureTargetを返す（get()はバックグラウンド・スレッドで呼び出してください）
     * @param url GETしたいURL
     */
    fun submitDownloadFile(url: String): FutureTarget<File> {
        // Returns at once. Only get() on the returned future waits for the download.
        return requestBuilder.downloadOnly().load(url).submit()
    }

    fun buildBitmapRequest(url: String, listener: RequestListener<Bitmap>? = null, options: RequestOptions? = null,
                           overrideSize: Int? = null): GlideRequest<Bitmap> {
        // asBitmap makes the request decode to a Bitmap rather than a Drawable. Each optional part
        // is added only when given.
        var request = requestBuilder.asBitmap().load(url)

        if (listener != null) {
            request = request.listener(listener)
        }
        if (options != null) {
            request = request.apply(options)
        }
        if (overrideSize != null) {
            request = request.override(overrideSize)
        }

        return request
    }

    fun buildRequest(url: String, listener: RequestListener<Drawable>? = null, options: RequestOptions? = null,
                     includeThumbnail: Boolean = false): GlideRequest<Drawable> {

        var request = requestBuilder.load(url)

        if (listener != null) {
            request = request.listener(listener)
        }
        if (options != null) {
            request = request.apply(options)
        }

        // サムネイルの読み込みがサポートされている場合、このサイズの画像を最初にダウンロードし、
        // 一瞬表示した後ロード済みの画像に切り替える
        if (includeThumbnail) {
            // Added after the options, so a thumbnail at 20% of the target size loads first.
            request = request.thumbnail(0.2f)
        }

        return request
    }

    /**
     * 画像サイズを指定してplaceholderDrawableも指定する。
     * （sizeが無いか空のときはoptionsをそのまま返す）
     * @param size
     * @param options
     */
    private fun applySizeOverride(size: YLImageUtil.Size?, options: RequestOptions): RequestOptions {
        // A null size, or one whose isEmpty is true, leaves the options untouched, with no
        // placeholder and no override.
        if (size == null || size.isEmpty) {
            return options
        }

        try {
            if (placeholderDrawable == null) {
                // Allocating a very large bitmap can fail. The catch below then returns the
                // options without size or placeholder.
                val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ALPHA_8)
                // DENSITY_MEDIUM is 160 dpi, so the drawable's intrinsic size scales with the
                // screen. On a 480 dpi screen a 100 px wide bitmap reports width 300.
                bitmap.density = DisplayMetrics.DENSITY_MEDIUM

                placeholderDrawable = BitmapDrawable(context.resources, bitmap)
            }
            // The two-value override replaces the original-size override set by optionsForUrl.
            return options
                    .placeholder(placeholderDrawable)
                    .override(size.width, size.height)
        } catch (e: OutOfMemoryError) {
            // 巨大画像のときのセーフティ
            return options
        }

    }

    /**
     * urlを判別して決め打ちのオプションを指定する。公式のアセット画像はキャッシュをすべて保存するように設定
     * @param context
     * @param url 送って判別する
     */
    private fun optionsForUrl(context: Context, url: String): RequestOptions {

        var options = RequestOptions()

        val parsedUri = Uri.parse(url)
        val host = parsedUri.host
        val path = parsedUri.path

        val endpoint = YLAPIUtil.endpoint(context)

        // Only URLs whose host exactly equals the API endpoint's host, and that have a path, can
        // count as assets.
        val isAsset = if (host != null && host == endpoint.host && path != null) {
            //先頭が/なのでsplitの結果に空文字が追加される
            val pm = path.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // "/asset/a.png" splits to ["", "asset", "a.png"], so index 1 is checked. "/" splits
            // to ["", ""], which becomes empty after dropping trailing blanks, so the size check
            // fails.
            pm.size >= 2 && pm[1] == "asset"
        } else {
            false
        }

        // Asset images cache everything on disk; other URLs let Glide choose. Every URL also gets
        // low priority, no animation, no transformation and original-size decoding.
        options = options
                .diskCacheStrategy(if (isAsset) DiskCacheStrategy.ALL else DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .dontTransform()
                .priority(Priority.LOW)
                .override(Integer.MIN_VALUE)

        return options
    }

    companion object {
        /**
         * YLGlideSupport のインスタンスを生成する
         * @param context
         * @return YLGlideSupport
         */
        fun with(context: Context): YLGlideSupport {
            // Each call makes a new instance, so its placeholder cache is not shared with other
            // instances.
            return YLGlideSupport(context)
        }

        fun with(fragment: Fragment): YLGlideSupport {
            return YLGlideSupport(fragment)
        }
    }
}
