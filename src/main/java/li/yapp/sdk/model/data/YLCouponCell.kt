package li.yapp.sdk.model.data

import android.app.Application
import android.view.View

import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import li.yapp.sdk.R
import li.yapp.sdk.model.YLCoupon
import li.yapp.sdk.model.gson.YLLink

/**
 * クーポンセル
 */
data class YLCouponCell(
    var coupon : YLCoupon,
    var margin : Int,
    var favoriteIconUrl : String,
    var unFavoriteIconUrl : String,
    var isCountdownCoupon : Boolean,
    var isCountdownCouponStarted : Boolean,
    var countdownTime : Int,
    var usedText : String,
    var expiredText : String,
    var needsRegistration : Boolean,
    var registrationLinks : List<YLLink>,
    var link : YLLink,
    var designConfig : DesignConfig
) {
    // callback interface
    interface Callback {
        fun redirect(v: View?, cell: YLCouponCell)
        fun switchFavorite(cell: YLCouponCell)
        fun useCoupon(cell: YLCouponCell)
    }

    // デザイン設定
    data class DesignConfig(
        var expirationLongDateColor: Int = 0,
        var expirationShortDateColor: Int = 0,
        var maskUsedColor: Int = 0,
        var maskRegistrationColor: Int = 0
    ) {
        // タイトル領域の背景色
        val titleBackgroundColor: MutableLiveData<Int> = MutableLiveData()
        // タイトル文字色
        val titleColor: MutableLiveData<Int> = MutableLiveData()
        // 画像なしのときのタイトル文字色
        val titleNoImageColor: MutableLiveData<Int> = MutableLiveData()
        // 有効期限バックグランド色
        val expirationBackgroundColor: MutableLiveData<Int> = MutableLiveData()
        // 有効期限ラベル文字色
        val expirationLabelColor: MutableLiveData<Int> = MutableLiveData()
        // 有効期限日付文字色
        val expirationDateColor: MutableLiveData<Int> = MutableLiveData()
        // 使用済ラベル文字色
        val usedLabelColor: MutableLiveData<Int> = MutableLiveData()
        // 使用済日付文字色
        val usedDateColor: MutableLiveData<Int> = MutableLiveData()
        // マスク背景色
        val maskColor: MutableLiveData<Int> = MutableLiveData()
        // 会員登録領域の背景色
        val registrationBackgroundColor: MutableLiveData<Int> = MutableLiveData()
        // 会員登録領域のメッセージテキスト文字色
        val registrationMessageColor: MutableLiveData<Int> = MutableLiveData()
        // 会員登録領域のリンク文字色
        val registrationLinkColor: MutableLiveData<Int> = MutableLiveData()

        companion object {
            fun copyParam(src: DesignConfig, dst : DesignConfig) {
                dst.expirationLongDateColor = src.expirationLongDateColor
                dst.expirationShortDateColor  = src.expirationShortDateColor
                dst.maskUsedColor  = src.maskUsedColor
                dst.maskRegistrationColor  = src.maskRegistrationColor

                dst.titleBackgroundColor.b(src.titleBackgroundColor.value)
                dst.titleColor.b(src.titleColor.value)
                dst.titleNoImageColor.b(src.titleNoImageColor.value)
                dst.expirationBackgroundColor.b(src.expirationBackgroundColor.value)
                dst.expirationLabelColor.b(src.expirationLabelColor.value)
                dst.expirationDateColor.b(src.expirationDateColor.value)
                dst.usedLabelColor.b(src.usedLabelColor.value)
                dst.usedDateColor.b(src.usedDateColor.value)
                dst.maskColor.b(src.maskColor.value)
                dst.registrationBackgroundColor.b(src.registrationBackgroundColor.value)
                dst.registrationMessageColor.b(src.registrationMessageColor.value)
                dst.registrationLinkColor.b(src.registrationLinkColor.value)
            }
        }
    }

    var callback: Callback? = null

    // クーポン画像
    val imageUrl           = MutableLiveData<String>()
    val imageVisibility    = MutableLiveData<Int>()

    val textOnlyImageId    = MutableLiveData<Int>()
    val textOnlyImageVisibility = MutableLiveData<Int>()
    // クーポンタイトル
    val title              = MutableLiveData<String>()
    // タイトル表示非表示
    val titleVisibility    = MutableLiveData<Int>()
    // お気に入りボタン表示非表示
    val favoriteVisibility = MutableLiveData<Int>()
    // クーポン有効期限ラベル
    val expirationDateLabel      = MutableLiveData<String>()
    // クーポン有効期限日付
    val expirationDate      = MutableLiveData<String>()
    // クーポン使用日ラベル
    val usedDate      = MutableLiveData<String>()
    // クーポン使用済ラベル表示非表示
    val usedVisibility     = MutableLiveData<Int>()
    // クーポン使用済ラベル
    val usedLabelText     = MutableLiveData<String>()
    // マスク表示非表示
    val maskVisibility     = MutableLiveData<Int>()
    // 会員登録案内表示非表示
    val registrationVisibility  = MutableLiveData<Int>()

    private var expirationCountdownDisposable: Disposable? = null

    // タップ時
    fun onCouponClick(v: View?) {
        this.callback?.redirect(v, this)
    }

    // お気に入り
    fun onFavoriteClick() {
        this.callback?.switchFavorite(this)
    }

    // start coupon expiration countdown
    fun startCountdown(application: Application) {
        stopCountdown()

        // check if it needs to run
        if (coupon.type != YLCoupon.Type.REMAIN &&
            !(isCountdownCoupon && isCountdownCouponStarted)) {
            return
        }

        var remain : Int

        // get remain sec
        remain = when {
            coupon.type == YLCoupon.Type.REMAIN -> (coupon.remain / 1000).toInt()
            isCountdownCoupon && isCountdownCouponStarted -> countdownTime
            else -> 0
        }

        // if expired
        if(remain <= 0) {
            return
        }

        // run coupon expiration count down timer
        expirationCountdownDisposable = Observable
            .b(1, TimeUnit.SECONDS)
            .d()
            .b(Schedulers.b())
            .a(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Long> {
                remain--
                if(remain < 0) {
                    // stop timer
                    this.callback?.useCoupon(this)
                    stopCountdown()
                    return@Consumer
                }

                val days =  remain / (60*60*24)
                val hours = remain / (60*60) % 24
                val min =   remain / 60 % 60
                val sec =   remain % 60

                if (days > 0) {
                    // display days
                    expirationDate.b(application.getString(R.string.coupon_remain_days, days))

                    designConfig.expirationDateColor.b(designConfig.expirationLongDateColor)
                } else {
                    // display hours, min and sec
                    expirationDate.b(application.getString(R.string.coupon_remain_hours, hours, min, sec))

                    designConfig.expirationDateColor.b(designConfig.expirationShortDateColor)
                }
            }, YLCouponCellStartCountdownClosure2)
    }

    // stop coupon expiration count timer
    fun stopCountdown() {
        val disposable = expirationCountdownDisposable
        if (disposable != null && !disposable.isDisposed) {
            expirationCountdownDisposable?.dispose()
        }
    }

    companion object {
        private val TAG = YLCouponCell::class.java.simpleName

        fun copyParam(src: YLCouponCell, dst : YLCouponCell) {
            dst.coupon = src.coupon
            dst.margin = src.margin
            dst.favoriteIconUrl = src.favoriteIconUrl
            dst.unFavoriteIconUrl = src.unFavoriteIconUrl
            dst.isCountdownCoupon = src.isCountdownCoupon
            dst.isCountdownCouponStarted = src.isCountdownCouponStarted
            dst.countdownTime = src.countdownTime
            dst.usedText = src.usedText
            dst.expiredText = src.expiredText
            dst.needsRegistration = src.needsRegistration
            dst.registrationLinks = src.registrationLinks
            dst.link = src.link
            dst.designConfig = src.designConfig

            dst.imageUrl.b(src.imageUrl.value)
            dst.imageVisibility.b(src.imageVisibility.value)
            dst.textOnlyImageId.b(src.textOnlyImageId.value)
            dst.textOnlyImageVisibility.b(src.textOnlyImageVisibility.value)
            dst.title.b(src.title.value)
            dst.titleVisibility.b(src.titleVisibility.value)
            dst.favoriteVisibility.b(src.favoriteVisibility.value)
            dst.expirationDateLabel.b(src.expirationDateLabel.value)
            dst.expirationDate.b(src.expirationDate.value)
            dst.usedDate.b(src.usedDate.value)
            dst.usedVisibility.b(src.usedVisibility.value)
            dst.usedLabelText.b(src.usedLabelText.value)
            dst.maskVisibility.b(src.maskVisibility.value)
            dst.registrationVisibility.b(src.registrationVisibility.value)

            DesignConfig.copyParam(src.designConfig, dst.designConfig)
        }
    }
}
