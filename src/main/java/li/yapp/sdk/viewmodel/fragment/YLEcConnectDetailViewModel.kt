/*
 * Backs a product detail screen: reloadData fetches a product through the use case off the main
 * thread, then fills the LiveData fields and hands the rest to the Callback on the main thread.
 * Variation cells call changeVariation, which logs matching analytics events and reloads with the
 * new variation id. The buy button walks the CartStatus states, adding to the cart through a
 * hidden WebView and later opening the cart link. Favorites depend on favoriteId and isFavorite,
 * which are set during a reload, so favorite clicks only act after a load has succeeded.
 */
package li.yapp.sdk.viewmodel.fragment

import android.graphics.Color
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.InvocationTargetException
import li.yapp.sdk.R
import li.yapp.sdk.model.data.YLEcConnectLayoutData
import li.yapp.sdk.model.data.YLEcConnectVariationCell
import li.yapp.sdk.model.data.YLEcConnectVariationCell.Companion.VariationType
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.usecase.fragment.YLEcConnectDetailUseCase
import li.yapp.sdk.util.YLAPIUtil
import valvania.nativeapi.v1.AnalyticsOuterClass
import valvania.nativeapi.v1.Common
import valvania.nativeapi.v1.GoodsOuterClass.Goods
import valvania.nativeapi.v1.GoodsOuterClass.Variation

/**
 * The constructor is internal, so instances come from Factory, which passes in the use case and
 * the view callback.
 */
class YLEcConnectDetailViewModel internal constructor(
    internal val useCase: YLEcConnectDetailUseCase,
    internal val callBack: Callback
) : ViewModel(), YLEcConnectVariationCell.Callback {

    /**
     * Starts as GONE in init, so no caution text shows until a reload finds a non-empty message.
     */
    val cautionMessageVisibility = MutableLiveData<Int>()
    val itemData = MutableLiveData<Goods>()
    val itemName = MutableLiveData<String>()
    val itemYomi = MutableLiveData<String>()
    val itemPrice = MutableLiveData<String>()
    val priceColor = MutableLiveData<Int>()
    val colorVariationList = MutableLiveData<List<YLEcConnectVariationCell>>()
    val typeVariationList = MutableLiveData<List<YLEcConnectVariationCell>>()
    val isFavorite = MutableLiveData<Boolean>()
    val cautionMessage = MutableLiveData<String>()
    val layoutData = MutableLiveData<YLEcConnectLayoutData>()

    /**
     * Empty until the first successful reload fills it from the layout data and product code;
     * favorite calls use whatever value it holds then.
     */
    internal var favoriteId = ""
    internal var cartAddUrl = ""
    internal var cartLink: YLLink? = null

    /**
     * Analytics events of the loaded screen, kept so cart clicks can find their "add_cart" and
     * "move_cart" entries.
     */
    var eventList = listOf<AnalyticsOuterClass.GA.Event>()

    /**
     * Drives onClickBuyButton; BEFORE means add, ADDED means open the cart, any other state
     * ignores clicks.
     */
    var nowCartStatus = CartStatus.BEFORE

    init {
        cautionMessageVisibility.value = View.GONE
    }

    /**
     * @param id 商品ID
     * @param code 商品コード
     */
    fun reloadData(id: Long, code: String = "") {
        // The use case receives this view model, and with it the variation cell callback.
        useCase.reloadData(id, code, this)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data ->
                    callBack.sendScreen(data.screenName)
                    // Replaced on every successful reload, so events from a previous variation are
                    // not sent again.
                    eventList = data.eventList

                    // アイテムデータ格納
                    layoutData.value = data.layoutData
                    // Elvis binds tighter than ==, so a null status becomes UNRECOGNIZED and
                    // counts as not on sale; only the SALE status selects textSale and the sale
                    // text color.
                    val isSale = data.goods.price.status ?: Goods.PriceInfo.Status.UNRECOGNIZED == Goods.PriceInfo.Status.GOODS_PRICE_INFO_STATUS_SALE
                    itemData.value = data.goods
                    itemName.value = data.goods.name
                    itemYomi.value = data.goods.yomi
                    itemPrice.value = if (isSale) // セール中
                        data.goods.price.textSale else data.goods.price.textNormal
                    priceColor.value =
                        if (isSale) data.layoutData.getColorInt("sale-text-color")
                        else data.layoutData.getColorInt("tableviewcell-detailtext-color")

                    // お気に入り処理
                    favoriteId = data.layoutData.getFavoriteId(data.goods.code)
                    // Must run after favoriteId is set above, because it reads that field.
                    getFavoriteStatus()

                    // カートの遷移先を取得
                    val cartUrl = data.goods.cartUrl
                    cartLink = data.layoutData.getCartUrl(cartUrl)
                    cartAddUrl = data.goods.cartAddUrl

                    // 商品画像リスト 表示必要な画像のみ
                    val detailImageList = mutableListOf<String>()
                    // Keeps only images whose type is DETAIL; a null type falls back to
                    // UNRECOGNIZED and is dropped.
                    data.goods.imagesList.forEach {
                        if (it.type ?: Common.ImageInfo.Type.UNRECOGNIZED == Common.ImageInfo.Type.IMAGE_INFO_TYPE_DETAIL) detailImageList.add(it.url)
                    }

                    colorVariationList.value = data.colorVariationList
                    typeVariationList.value = data.typeVariationList

                    // 注意書き表示
                    cautionMessage.value = data.goods.cautionMessage
                    // A null or empty message gives GONE, and any other text gives VISIBLE.
                    cautionMessageVisibility.value = if (data.goods.cautionMessage?.isNotEmpty() == true) View.VISIBLE else View.GONE

                    // 購入ボタン表示
                    val hasStock = data.goods.stock.status ?: Goods.StockInfo.Status.UNRECOGNIZED != Goods.StockInfo.Status.GOODS_STOCK_INFO_STATUS_NONE
                    // hasStock is false only for the NONE status, so a null status, read as
                    // UNRECOGNIZED, still counts as in stock; out of stock uses a fixed color
                    // instead of the theme color.
                    val buyButtonColor = if (hasStock) data.layoutData.getColorInt("button-main-background-color") else Color.parseColor("#CCCCCC")

                    callBack.refreshView(
                        id = data.id,
                        isTaxIn = data.goods.price.taxType ?: Goods.PriceInfo.TaxType.UNRECOGNIZED == Goods.PriceInfo.TaxType.GOODS_PRICE_INFO_TAX_TYPE_WITHOUT,
                        newRelease = data.goods.newRelease,
                        isSale = isSale,
                        imageList = detailImageList,
                        colorName = data.goods.color,
                        imageRatio = "h,1:1",
                        hasStock = hasStock,
                        buyBtnColor = buyButtonColor
                    )
                },
                { error ->
                    Log.e(TAG, "[reloadData][error] error.message=${error.message}", error)
                    // LiveData values are not cleared on failure, so the screen keeps what the
                    // previous load showed.
                    callBack.showErrorSnackbar()
                }
            )
    }

    // YLEcConnectVariationCell.Callbackインターフェースのコールバック
    override fun changeVariation(type: VariationType, variation: Variation.Params) {
        // Only COLOR and TYPE send analytics; every type still notifies the view and reloads
        // below.
        when(type) {
            VariationType.COLOR -> {
                variation.analytics.eventList.forEach {
                    if (it.id.value == EVENT_KEY_CHANGE_COLOR) {
                        callBack.sendEventForColorChange(it.param.category, it.param.action, it.param.label)
                    }}}
            VariationType.TYPE -> {
                variation.analytics.eventList.forEach {
                    if (it.id.value == EVENT_KEY_CHANGE_TYPE) {
                        callBack.sendEventForTypeChange(it.param.category, it.param.action, it.param.label)
                    }}}
            else -> {}
        }
        callBack.startChangeVariation()
        // Reloads with the variation id and the default empty code, which replaces all screen data
        // and the cart URLs.
        reloadData(variation.variationId)
    }

    // カゴに入れるボタンクリックされたときのイベントリスナーの処理
    fun onClickBuyButton(view: View) {
        // Clicks in the ADDING state fall to the else branch and do nothing.
        when (nowCartStatus) {
            CartStatus.BEFORE -> {
                // With no add-to-cart URL the click has no effect and the state stays BEFORE.
                if (cartAddUrl.isNotEmpty()) {
                    callBack.changeCartButton(CartStatus.ADDING)
                    eventList.forEach {
                        if (it.id.value == EVENT_KEY_ADD_CART) {
                            callBack.sendEventForAddCart(it.param.category, it.param.action, it.param.label)
                        }}
                    val addCartWebView = WebView(view.context)
                    // Appends the SDK user agent to the WebView's default string rather than
                    // replacing it.
                    addCartWebView.settings.userAgentString += (" " + YLAPIUtil.getUserAgent(view.context))
                    addCartWebView.webViewClient = YLEcConnectDetailViewModelAddCartHiddenWebViewClosure(this, addCartWebView)
                    // The WebView is never attached to a layout; the page is only loaded in the
                    // background, and its client receives this view model and the WebView.
                    addCartWebView.loadUrl(cartAddUrl)
                }
            }
            CartStatus.ADDED -> {
                // A null cartLink skips the events and navigation, but the state below is still
                // reset.
                cartLink?.let {
                    eventList.forEach {
                        if (it.id.value == EVENT_KEY_MOVE_CART) {
                            callBack.sendEventForMoveCart(it.param.category, it.param.action, it.param.label)
                        }}
                    callBack.openCartWeb(it)
                }

                // Returns to BEFORE after opening the cart, so the next click adds to the cart
                // again.
                nowCartStatus = CartStatus.BEFORE
            }
            else -> {}
        }
    }

    // 買い物を続けるボタンクリックされたときのイベントリスナーの処理
    fun onClickContinueShoppingButton() {
        // Only the ADDED state is reset; the view is told to redraw the button as BEFORE.
        if (nowCartStatus == CartStatus.ADDED){
            nowCartStatus = CartStatus.BEFORE
            callBack.changeCartButton(nowCartStatus)
        }
    }

    // お気に入りボタンクリックされたときのイベントリスナーの処理
    val favoriteClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            changeFavoriteStatus()
        }
    }

    // 現在の状態に応じてお気に入りの追加・削除を切り替える
    internal fun changeFavoriteStatus() {
        // If no favorite status has been loaded yet, the value is null and the click does nothing.
        isFavorite.value?.let { favorite ->
            if (favorite) { // お気に入りから削除
                useCase.deleteFavorite(favoriteId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        YLEcConnectDetailViewModelChangeFavoriteStatusInlinedLetLambda1(this),
                        YLEcConnectDetailViewModelChangeFavoriteStatusInlinedLetLambda2(this)
                    )
            } else { // お気に入りに追加
                useCase.addFavorite(favoriteId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        YLEcConnectDetailViewModelChangeFavoriteStatusInlinedLetLambda3(this),
                        YLEcConnectDetailViewModelChangeFavoriteStatusInlinedLetLambda4(this)
                    )
            }
        }
    }

    // お気に入り状態を取得する
    internal fun getFavoriteStatus() {
        // Result and error handlers receive this view model.
        useCase.getFavoriteStatus(favoriteId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                YLEcConnectDetailViewModelGetFavoriteStatusClosure(this),
                YLEcConnectDetailViewModelGetFavoriteStatusClosure2(this)
            )
    }

    // 説明タイトルが押されたときのイベントリスナーの処理
    fun onClickExpandTitle(view: View) {
        // Looks for a view with id expand_body among the title's parent's children, so the title's
        // parent must contain it.
        val expandBody = (view.parent as View).findViewById<View>(R.id.expand_body)
        // Any state other than VISIBLE, such as GONE or INVISIBLE, counts as collapsed and gets
        // expanded.
        if (expandBody.visibility != View.VISIBLE) {
            callBack.expandAnimation(view)
        } else {
            callBack.collapseAnimation(view)
        }
    }

    /**
     * Implemented by the view layer; the view model calls it for rendering, snackbars, navigation,
     * analytics and animations.
     */
    interface Callback {
        fun refreshView(id: Long,
                        isTaxIn: Boolean,
                        newRelease: Boolean,
                        isSale: Boolean,
                        imageList: List<String>,
                        colorName: String,
                        imageRatio: String,
                        hasStock: Boolean,
                        buyBtnColor: Int
        )
        fun sendScreen(title: String)
        fun showErrorSnackbar()
        fun showAddCartErrorSnackbar()
        fun showFavoriteErrorSnackbar()
        fun changeCartButton(status: CartStatus)
        fun openCartWeb(link: YLLink)
        fun sendEventForAddCart(category: String, action: String, label: String)
        fun sendEventForMoveCart(category: String, action: String, label: String)
        fun sendEventForColorChange(category: String, action: String, label: String)
        fun sendEventForTypeChange(category: String, action: String, label: String)
        fun expandAnimation(view: View)
        fun collapseAnimation(view: View)
        fun startChangeVariation()
    }

    /**
     * Builds the view model with its two dependencies, since the default factory can only call a
     * no-argument constructor.
     */
    internal class Factory(
        private val useCase: YLEcConnectDetailUseCase,
        private val callBack: Callback
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Subclasses also qualify, as long as they have a public constructor taking the use
            // case and the callback.
            if (YLEcConnectDetailViewModel::class.java.isAssignableFrom(modelClass)) {
                try {
                    // The internal constructor is public on the JVM, so getConstructor can find it
                    // by its two parameter types.
                    return modelClass.getConstructor(
                        YLEcConnectDetailUseCase::class.java,
                        Callback::class.java
                    ).newInstance(useCase, callBack)
                } catch (e: NoSuchMethodException) {
                    // Each reflection failure is wrapped in the same RuntimeException naming the
                    // requested class.
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InstantiationException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                }
            }
            // Classes outside this hierarchy fall back to NewInstanceFactory's no-argument
            // creation.
            return super.create(modelClass)
        }

        companion object {
            private val TAG = Factory::class.java.simpleName
        }
    }

    companion object {
        internal val TAG = YLEcConnectDetailViewModel::class.java.simpleName

        /**
         * These keys are matched against each event's id value to decide which analytics calls to
         * send.
         */
        const val EVENT_KEY_ADD_CART = "add_cart"
        const val EVENT_KEY_MOVE_CART = "move_cart"
        const val EVENT_KEY_CHANGE_COLOR = "change_color"
        const val EVENT_KEY_CHANGE_TYPE = "change_type"

        const val ROTATE_ANIMATION_DURATION = 200L

        /**
         * The buy button moves from BEFORE to ADDING to ADDED, and back to BEFORE after opening
         * the cart or continuing to shop.
         */
        enum class CartStatus {BEFORE, ADDING, ADDED}
    }
}
