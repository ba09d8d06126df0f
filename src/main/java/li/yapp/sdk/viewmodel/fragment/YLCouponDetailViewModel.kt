/*
 * Backs a coupon detail screen. initViews fills a placeholder cell, then reloadData swaps in the
 * loaded cell and starts any expiry or usage countdown. Click handlers run the favorite, copy,
 * confirm-and-use and QR-use flows. State is split between LiveData the view observes and plain
 * flags (confirmation, countdown, QR, button lock) that each reload overwrites. Every Rx stream
 * here subscribes on the io scheduler and delivers on the main thread, so setValue always runs on
 * the main thread. All screen effects go through callback; while it is null those calls do
 * nothing.
 */
package li.yapp.sdk.viewmodel.fragment

import android.app.Application
import android.net.Uri
import android.util.Log
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.InvocationTargetException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import li.yapp.sdk.R
import li.yapp.sdk.event.YLCouponUsedEvent
import li.yapp.sdk.model.YLCoupon
import li.yapp.sdk.model.data.YLCouponDetailCell
import li.yapp.sdk.model.data.YLCouponDetailData
import li.yapp.sdk.model.data.YLCouponDetailInformationCell
import li.yapp.sdk.usecase.fragment.YLCouponDetailUseCase
import li.yapp.sdk.util.YLNetworkUtil
import li.yapp.sdk.util.YLStringUtil

import org.greenrobot.eventbus.EventBus

/**
 * Built by Factory because the constructor needs both the application and the use case, which the
 * default no-argument factory cannot supply.
 */
class YLCouponDetailViewModel(
    application: Application,
    private val useCase: YLCouponDetailUseCase) : AndroidViewModel(application)
{
    companion object {
        internal val TAG: String = YLCouponDetailUseCase::class.java.simpleName
    }

    /** 表示対象のクーポンデータ */
    val couponData = MutableLiveData<YLCouponDetailCell>()
    /** 説明情報セル のリスト */
    val informationCells = MutableLiveData<List<YLCouponDetailInformationCell>>()
    /** クーポン取得元の情報 */
    var contentName: String? = null
    /** 親画面のタイトル（contentNameがない場合に使用） */
    internal var feedTitle: String? = null
    /** クーポン詳細表示  */
    var callback: Callback? = null
    /** クーポンを取得する際のrequestUrl */
    var requestUrl: String? = null
    /** クーポンを使用しますかのレイヤの表示フラグ */
    private var confirmationPending = false
    /**
     * Only one expiry ticker and one usage ticker are kept; each start method disposes the old
     * subscription before storing a new one.
     */
    private var expirationDisposable: Disposable? = null
    private var countdownDisposable: Disposable? = null

    // CountDownタイマーに関する変数定義
    /** カウントダウンタイマーを使用するかフラグ */
    internal var countdownEnabled = false
    /** カウントダウンタイマーが開始済みかフラグ */
    private var countdownStarted = false
    /** カウントダウンタイマーの時間（秒） */
    internal var countdownTime: Int = 0
    /** 現在日時 */
    internal var nowDate: Date? = null
    /** クーポン使用ボタンの有効フラグ（初期値は有効） */
    var useButtonEnabled = true
    /** カウントダウンタイマーの残り時間（秒） */
    internal var countdownRemainTime: Int = 0
    /** QRクーポンであるフラグ */
    internal var isQrCoupon = false

    var skipResume = false

    /**
     * カウントダウンタイマーを開始する
     */
    internal fun startCountdownCoupon() {

        // When the countdown was already started, reloadData has put the server's remaining time
        // in countdownRemainTime before calling, so this reset and the first label are skipped.
        // Example: countdownTime 3725 gives 0 days, so the hours format gets 1, 2 and 5; 90061
        // gives 1 day and uses the days format.
        if (!countdownStarted) {
            countdownRemainTime = countdownTime

            val countdownDays    = countdownRemainTime / 86400
            val countdownHours   = countdownRemainTime / 3600 % 24
            val countdownMinutes = countdownRemainTime / 60 % 60
            val countdownSeconds = countdownRemainTime % 60

            // カウントダウン文字列の設定
            couponData.value?.countdownRemain?.setValue(
                if (countdownDays > 0) {
                    String.format(getApplication<Application>().getString(R.string.coupon_detail_countdown_timer_days, countdownDays))
                } else {
                    String.format(getApplication<Application>().getString(R.string.coupon_detail_countdown_timer_hours, countdownHours, countdownMinutes, countdownSeconds))
                }
            )
        }

        // Disposing first keeps a repeated call from leaving two one-second tickers running at
        // once.
        cancelCountdown()

        // Each tick is passed to YLCouponDetailViewModelStartCountdownCouponClosure with this view
        // model; the error consumer is empty.
        countdownDisposable = Observable.interval(1L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(YLCouponDetailViewModelStartCountdownCouponClosure(this), Consumer<Throwable> {
            })
    }

    /**
     * 有効期限までのカウントダウンを開始する
     */
    internal fun startExpirationCountdown() {
        // The old ticker is stopped even when the guards below return early, so a reload that
        // yields no counting coupon leaves no ticker running.
        cancelExpirationCountdown()

        val coupon = couponData.value?.coupon ?: return

        // Only REMAIN coupons with a positive remain value get a ticker; a remain of 0 or less
        // starts nothing.
        if (coupon.type != YLCoupon.Type.REMAIN || coupon.remain <= 0L) {
            return
        }

        // Hands the tick handler a shared, mutable holder seeded with coupon.remain, instead of a
        // captured value that could not change between ticks.
        val remainTime = AtomicReference<Long?>(coupon.remain)
        expirationDisposable = Observable.interval(1L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(YLCouponDetailViewModelStartExpirationCountdownInlinedLetLambda1(remainTime, this), Consumer<Throwable> {
            })
    }

    /**
     * クーポン使用イベントを送信する
     */
    fun notifyUseEvent() {
        // The category is contentName unless it is null or empty, then feedTitle, and otherwise an
        // empty string. Example: contentName "" with feedTitle null gives "".
        val category = if (contentName.isNullOrEmpty())
            feedTitle ?: ""
        else
            contentName ?: ""
        val label = couponData.value?.coupon?.id ?: ""
        callback?.sendUseEvent(category, label)
    }

    fun cancelExpirationCountdown() {
        // The field is never set back to null, so later calls see an already disposed subscription
        // and skip dispose.
        if (expirationDisposable != null && expirationDisposable?.isDisposed == false) {
            expirationDisposable?.dispose()
        }
    }

    /**
     * カウントダウンタイマーを停止する
     */
    internal fun cancelCountdown() {
        countdownDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    /**
     * Must run before reloadData, which copies the closeVisibility set here into the loaded cell.
     */
    fun initViews(imageUrl: String?,
                  imageResourceId: Int?,
                  imageTitleColor: Int?,
                  titleBackgroundColor: Int?,
                  title: String?,
                  titleColor: Int?,
                  isFavorite: Boolean?,
                  favoriteVisibility: Int?,
                  closeVisibility: Int)
    {
        val showImage = !imageUrl.isNullOrEmpty()

        val showDefaultImage: Int
        val showTitle:        Int

        // The default image is shown only when a resource id is given and the URL is empty, and
        // then the title is hidden. With no URL and no resource id, both images are GONE and the
        // title follows its own emptiness.
        if (imageResourceId != null && imageUrl.isNullOrEmpty()) {
            showDefaultImage = View.VISIBLE
            showTitle        = View.GONE
        } else {
            showDefaultImage = View.GONE
            showTitle        = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // The favorite state is pushed to the screen only when the favorite control is visible; a
        // null isFavorite counts as false.
        if (favoriteVisibility == View.VISIBLE) {
            if (isFavorite == true) {
                callback?.switchFavorite(true)
            } else {
                callback?.switchFavorite(false)
            }
        }

        val config = YLCouponDetailCell.DesignConfig(titleBackgroundColor = titleBackgroundColor ?: 0,
            titleColor = titleColor ?: 0, titleNoImageColor = imageTitleColor ?: 0)
        // The placeholder coupon has no id, so notifyUseEvent or useCoupon called before a reload
        // sends an empty id. The expiry, use-button and countdown views start hidden until loaded
        // data replaces this cell.
        couponData.setValue(YLCouponDetailCell(YLCoupon(null, null, false, 0L, 0L, false), imageUrl = imageUrl ?: "",
            imageVisibility = showImage.let { if (it) View.VISIBLE else View.GONE }, title = title ?: "", titleVisibility = showTitle,
            textOnlyImageId = imageResourceId ?: R.drawable.bg_coupon_01,
            textOnlyImageVisibility = showDefaultImage, designConfig = config, favoriteVisibility = favoriteVisibility ?: View.GONE).apply {
            this.expirationContainerVisibility.setValue(View.GONE)
            this.expirationDate.setValue("")
            this.usedDate.setValue("")
            this.useButtonVisibility.setValue(View.GONE)
            this.countdownRemain.setValue("")
            this.countdownVisibility.setValue(View.GONE)
            this.closeVisibility.setValue(closeVisibility)
        })
    }

    fun onCloseClick() {
        callback?.finish()
    }

    fun onCopyClick() {
        // Nothing is copied and no message is shown when the cell has no coupon code.
        couponData.value?.couponCode?.let { code ->
            YLStringUtil.copyToClipboard(getApplication<Application>(), code)
            callback?.showCopyMessage()
        }
    }

    /**
     * Stops both tickers so no tick arrives after the view is gone; the view model itself may
     * outlive the view.
     */
    fun onDestroyView() {
        cancelExpirationCountdown()
        cancelCountdown()
    }

    fun onFavoriteClick() {
        couponData.value?.apply {
            // Subscribes to the coupon's isFavorite stream; each value goes to
            // YLCouponDetailViewModelSwitchFavoriteClosure with this view model and the current
            // cell, and errors are ignored.
            coupon.isFavorite
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(YLCouponDetailViewModelSwitchFavoriteClosure(this@YLCouponDetailViewModel, this), Consumer<Throwable> {
                })
        }
    }

    internal fun sendFavoriteEvent() {
        val category = if (contentName.isNullOrEmpty())
            feedTitle ?: ""
        else
            contentName ?: ""
        val label = couponData.value?.coupon?.id ?: ""

        callback?.sendFavoriteEvent(category, label)
    }


    /**
     * 確認レイヤを閉じる
     */
    fun onNotUseClick() {
        // hideConfirmation is sent only when the layer was opened by onUseClick; the flag is
        // cleared either way.
        if (confirmationPending) {
            callback?.hideConfirmation()
        }
        confirmationPending = false
    }

    /**
     * クーポン使用ボタンを押した時の処理
     */
    fun onUseClick() {
        // Use is two-step: a tap while not pending shows the confirmation layer, and a tap while
        // pending performs the use. Every accepted tap clears useButtonEnabled. In this class it
        // becomes true again only through reloadData or a failed countdown useCoupon, though the
        // field is public.
        if (!useButtonEnabled)
            return
        useButtonEnabled = false
        if (confirmationPending) {
            when {
                // The QR check comes first, so a QR coupon with a countdown still opens the
                // reader, and useQrCoupon does the actual use.
                isQrCoupon ->
                    callback?.showQrCodeReader()
                countdownEnabled -> {
                    useCoupon() // 「カウントダウン」機能使用時のクーポン使用API呼び出し
                    notifyUseEvent()
                }
                else -> {
                    callback?.useCoupon() // 「カウントダウン機能」のない一般的なクーポン使用処理を呼び出す
                    notifyUseEvent()
                }
            }
        } else {
            callback?.showConfirmation()
        }
        // Stays true after the use branch as well, so only onNotUseClick clears it.
        confirmationPending = true
    }

    fun reloadData() {
        val context = getApplication<Application>()
        val isOnline = YLNetworkUtil.isOnline(context)
        // Nothing is loaded when requestUrl is null. Connectivity is sampled once before the
        // request, so the warning reflects the state at call time even if data still arrives.
        requestUrl?.let {
            useCase.reloadData(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    fun(data: YLCouponDetailData) {
                        if (!isOnline) {
                            callback?.showNetworkWarning()
                        }
                        feedTitle            = data.title

                        couponData.setValue(data.couponData.apply {
                            // The loaded cell takes the close-button visibility from the cell it
                            // replaces, as set by initViews or an earlier load.
                            this.closeVisibility.setValue(couponData.value?.closeVisibility?.value)
                        })

                        informationCells.setValue(data.informationCells)

                        // Must follow the setValue above, because it reads the coupon from
                        // couponData.value.
                        startExpirationCountdown()

                        //カウントダウンタイマー関連の項目設定
                        countdownEnabled = data.couponData.isCountdown
                        countdownStarted = data.couponData.isCountdownStarted
                        countdownTime    = data.couponData.countdownTime
                        nowDate          = data.couponData.nowDate

                        //カウントダウンタイマーの初期化
                        if (countdownEnabled && countdownStarted && data.couponData.countdownRemainTime > 0) {
                            countdownRemainTime = data.couponData.countdownRemainTime
                            callback?.showCountdownCoupon()
                            startCountdownCoupon()
                        }

                        isQrCoupon = data.couponData.isQrCoupon
                        // Overwrites the tap lock set by onUseClick with the loaded value.
                        useButtonEnabled = data.couponData.useButtonEnabled

                        callback?.switchFavorite(data.isFavorite)

                        callback?.createViews()

                        callback?.sendScreen(data.title, data.id)
                    },
                    fun(error: Throwable) {
                        Log.e(TAG, "[reloadData][error] error.message=${error.message}")
                        callback?.showErrorSnackbar()
                    }
                )
        }
    }

    // クーポン使用APIを呼び出し、使用日時を表示する
    fun useCoupon() {
        couponData.value?.coupon?.let { coupon ->

            val date = Date()
            // Without a countdown, the coupon is marked used, stamped and broadcast on the
            // EventBus before the API answers. With a countdown, the coupon is not changed here;
            // the result goes to the success handler.
            if (!countdownEnabled) {
                coupon.isUsed = true
                coupon.setLastusedDate(date)
                EventBus.getDefault().post(YLCouponUsedEvent(coupon))
            }

            // A null id is sent as an empty string.
            useCase.useCoupon(coupon.id ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    YLCouponDetailViewModelUseCouponInlinedLetLambda1(coupon, date, this),
                    fun(error: Throwable) {
                        Log.e(TAG, "[useCoupon][error] error.message=${error.message}", error)
                        // Only the countdown flow reopens the use button after a failed call.
                        if (countdownEnabled) {
                            useButtonEnabled = true
                        }
                    }
                )

            // 使用日時を表示する
            val dateFormat = SimpleDateFormat(getApplication<Application>().getString(R.string.coupon_used_date_format))

            // Runs right after the asynchronous request starts, so the used date is shown whether
            // or not the call later succeeds. The pattern comes from a string resource and uses
            // the default locale.
            couponData.value?.usedDate?.setValue(dateFormat.format(date))
        }
    }

    fun useQrCoupon(url: String) {
        val uri = Uri.parse(url)
        // The URI fragment carries the code that goes into the event label, and the path must
        // equal the current coupon id.
        val couponId = uri.fragment

        if (couponId.isNullOrEmpty()) {
            callback?.showInvalidQrMessage()
            return
        }

        val cid = couponData.value?.coupon?.id
        val path = uri.path
        // Rejects the scan when the path is empty, when no coupon is loaded, or when the path
        // differs from the coupon id.
        if (!(!path.isNullOrEmpty() && cid != null && cid == path)) {
            callback?.showInvalidQrMessage()
            return
        }

        if (countdownEnabled) { // カウントダウンタイマーあり
            useCoupon()
        } else {
            callback?.useCoupon()
        }

        // QRクーポンを取得: イベント作成 start

        // カテゴリー取得
        val category = if (contentName.isNullOrEmpty())
            feedTitle ?: ""
        else
            contentName ?: ""

        // ラベル
        val label = cid + "-" + couponId

        // イベント流し込み
        callback?.sendUseEvent(category, label)
        // QRクーポンを取得: イベント作成 end
    }

    /**
     * The only route from the view model to the screen: view creation, dialogs, messages, favorite
     * display, analytics screens and events, and the non-countdown use action.
     */
    interface Callback {
        fun createViews()
        fun showCountdownCoupon()
        fun showNetworkWarning()
        fun showErrorSnackbar()
        fun showQrCodeReader()
        fun showInvalidQrMessage()
        fun showCopyMessage()
        fun hideConfirmation()
        fun showConfirmation()
        fun finish()
        fun switchFavorite(favorite: Boolean)
        fun showFavoriteErrorMessage()
        fun sendScreen(title: String?, id: String?)
        fun sendUseEvent(category: String?, label: String?)
        fun sendFavoriteEvent(category: String?, label: String?)
        fun useCountdownCoupon(
        )
        fun useCoupon()
        fun showUseErrorMessage()
    }

    /**
     * Supplies the application and use case to the reflective constructor call.
     */
    class Factory(
        private val application: Application,
        private val useCase: YLCouponDetailUseCase
    ) :
        ViewModelProvider.NewInstanceFactory() {
        companion object {
            private val TAG: String = Factory::class.java.simpleName
        }

        /**
         * Matching classes are built through their (Application, YLCouponDetailUseCase)
         * constructor, and each of the four reflection exceptions is wrapped in a
         * RuntimeException. Any other class falls back to NewInstanceFactory's no-argument
         * creation.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return if (YLCouponDetailViewModel::class.java.isAssignableFrom(modelClass)) {
                try {
                    // ViewModelのコンストラクタは２つの引数を持つため
                    // 2つ引数をパラメーターとして別途渡す必要がでてくる
                    modelClass.getConstructor(Application::class.java, YLCouponDetailUseCase::class.java)
                        .newInstance(application, useCase)
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InstantiationException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                }

            } else {
                super.create(modelClass)
            }
        }
    }
}
