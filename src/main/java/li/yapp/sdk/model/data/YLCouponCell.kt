/*
 * Holds the display state of one coupon list cell: constructor fields carry the coupon and its
 * settings, and MutableLiveData fields carry the values a bound view observes. Clicks go to an
 * optional Callback. startCountdown runs a once-per-second Rx timer that rewrites expirationDate
 * and the date color in designConfig, then calls useCoupon once the time runs out. startCountdown
 * calls stopCountdown before it starts a timer, and a running timer ends only through
 * stopCountdown. The copyParam helpers move state onto another cell while keeping that cell's own
 * LiveData objects and their observers. Only constructor fields take part in the data-class
 * equals, hashCode and copy.
 */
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
        /**
         * onCouponClick calls redirect, onFavoriteClick calls switchFavorite, and the countdown
         * calls useCoupon when the remaining time drops below zero.
         */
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

        /**
         * Only the four Int constructor fields count in DesignConfig equals and copy, so the
         * LiveData colors have to be moved by hand here.
         */
        companion object {
            // Plain Ints are assigned, while each LiveData value is pushed with setValue into
            // dst's existing object, so observers of dst are notified and a null source value
            // stays null; setValue requires the main thread.
            fun copyParam(src: DesignConfig, dst : DesignConfig) {
                dst.expirationLongDateColor = src.expirationLongDateColor
                dst.expirationShortDateColor  = src.expirationShortDateColor
                dst.maskUsedColor  = src.maskUsedColor
                dst.maskRegistrationColor  = src.maskRegistrationColor

                dst.titleBackgroundColor.setValue(src.titleBackgroundColor.value)
                dst.titleColor.setValue(src.titleColor.value)
                dst.titleNoImageColor.setValue(src.titleNoImageColor.value)
                dst.expirationBackgroundColor.setValue(src.expirationBackgroundColor.value)
                dst.expirationLabelColor.setValue(src.expirationLabelColor.value)
                dst.expirationDateColor.setValue(src.expirationDateColor.value)
                dst.usedLabelColor.setValue(src.usedLabelColor.value)
                dst.usedDateColor.setValue(src.usedDateColor.value)
                dst.maskColor.setValue(src.maskColor.value)
                dst.registrationBackgroundColor.setValue(src.registrationBackgroundColor.value)
                dst.registrationMessageColor.setValue(src.registrationMessageColor.value)
                dst.registrationLinkColor.setValue(src.registrationLinkColor.value)
            }
        }
    }

    /**
     * When null, clicks and countdown expiry have no effect because every call goes through a safe
     * call.
     */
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

    /**
     * Holds the current timer subscription, which is replaced on each successful startCountdown.
     */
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
        // Disposing any earlier timer first means repeated calls never leave two timers updating
        // the same cell.
        stopCountdown()

        // check if it needs to run
        if (coupon.type != YLCoupon.Type.REMAIN &&
            !(isCountdownCoupon && isCountdownCouponStarted)) {
            // The timer runs only for REMAIN coupons or for countdown coupons that have started;
            // all other cells keep their existing expirationDate.
            return
        }

        var remain : Int

        // get remain sec
        remain = when {
            // REMAIN is checked first, so it wins even when the countdown flags are also set; the
            // value is divided by 1000 and truncated, e.g. 5500 becomes 5.
            coupon.type == YLCoupon.Type.REMAIN -> (coupon.remain / 1000).toInt()
            isCountdownCoupon && isCountdownCouponStarted -> countdownTime
            else -> 0
        }

        // if expired
        if(remain <= 0) {
            // No text is written when nothing remains, so the view keeps whatever expirationDate
            // held before.
            return
        }

        // run coupon expiration count down timer
        expirationCountdownDisposable = Observable
            .interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Long> {
                // remain is captured by the lambda and decremented on the main thread; with remain
                // 2 the ticks show 1, then 0, and the third tick goes to -1 and ends the timer, so
                // useCoupon fires remain + 1 seconds after the start.
                remain--
                if(remain < 0) {
                    // stop timer
                    this.callback?.useCoupon(this)
                    stopCountdown()
                    return@Consumer
                }

                // Example: remain 90060 gives days 1, hours 1 (1501 minutes mod 60 is 1), min 1,
                // sec 0; remain 3724 gives days 0, hours 1, min 2, sec 4.
                val days =  remain / (60*60*24)
                val hours = remain / (60*60) % 24
                val min =   remain / 60 % 60
                val sec =   remain % 60

                // Only the days count is shown while a full day remains; below that the hours,
                // minutes and seconds are shown instead.
                if (days > 0) {
                    // display days
                    expirationDate.setValue(application.getString(R.string.coupon_remain_days, days))

                    // The color flips between the long and short settings at the same threshold as
                    // the text, and observeOn main thread is needed because setValue accepts only
                    // main-thread calls.
                    designConfig.expirationDateColor.setValue(designConfig.expirationLongDateColor)
                } else {
                    // display hours, min and sec
                    expirationDate.setValue(application.getString(R.string.coupon_remain_hours, hours, min, sec))

                    designConfig.expirationDateColor.setValue(designConfig.expirationShortDateColor)
                }
            }, YLCouponCellStartCountdownClosure2)
    }

    // stop coupon expiration count timer
    fun stopCountdown() {
        // A local copy lets the null check smart-cast a mutable property.
        val disposable = expirationCountdownDisposable
        if (disposable != null && !disposable.isDisposed) {
            expirationCountdownDisposable?.dispose()
        }
    }

    companion object {
        internal val TAG = YLCouponCell::class.java.simpleName

        /**
         * Must run on the main thread because of setValue. Constructor fields are assigned by
         * reference, and LiveData values are pushed into dst's own objects so views already bound
         * to dst refresh.
         */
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

            dst.imageUrl.setValue(src.imageUrl.value)
            dst.imageVisibility.setValue(src.imageVisibility.value)
            dst.textOnlyImageId.setValue(src.textOnlyImageId.value)
            dst.textOnlyImageVisibility.setValue(src.textOnlyImageVisibility.value)
            dst.title.setValue(src.title.value)
            dst.titleVisibility.setValue(src.titleVisibility.value)
            dst.favoriteVisibility.setValue(src.favoriteVisibility.value)
            dst.expirationDateLabel.setValue(src.expirationDateLabel.value)
            dst.expirationDate.setValue(src.expirationDate.value)
            dst.usedDate.setValue(src.usedDate.value)
            dst.usedVisibility.setValue(src.usedVisibility.value)
            dst.usedLabelText.setValue(src.usedLabelText.value)
            dst.maskVisibility.setValue(src.maskVisibility.value)
            dst.registrationVisibility.setValue(src.registrationVisibility.value)

            DesignConfig.copyParam(src.designConfig, dst.designConfig)
        }
    }
}
