/*
 * Backs a coupon list screen. reloadData fetches a feed from requestUrl through the use case on an
 * IO thread and publishes its cells on the main thread through LiveData. Each newly fetched cell
 * gets this view model as its callback, so taps, favorite toggles and coupon use inside a cell
 * come back to redirect, switchFavorite and useCoupon. Those methods hand navigation, analytics
 * and error display to the screen's Callback. Countdowns are started on every successful load and
 * stopped before the next one and in onDestroyView.
 */
package li.yapp.sdk.viewmodel.fragment

import android.app.Application
import android.util.Log
import android.util.Pair
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.InvocationTargetException
import java.text.SimpleDateFormat
import java.util.Date

import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.model.data.YLCouponCell
import li.yapp.sdk.usecase.fragment.YLCouponUseCase
import li.yapp.sdk.util.YLNetworkUtil

class YLCouponViewModel(application: Application, private val useCase: YLCouponUseCase) : AndroidViewModel(application), YLCouponCell.Callback{

    /**
     * Implemented by the hosting screen; every call goes through callback?., so while callback is
     * null these notifications are silently dropped.
     */
    interface Callback {
        /**
         * 詳細画面への遷移
         */
        fun showCouponDetail(cell: YLCouponCell, vararg sharedElements: Pair<View, String>)
        /**
         * ログイン画面への遷移
         */
        fun startRegistrationActivity(cell: YLCouponCell)
        /**
         * アニメーションへの遷移
         */
        fun startTransitionAnimation(v: View, cell: YLCouponCell)
        /**
         * ネットワークエラーダイアログの表示
         */
        fun showNetworkWarning()
        /**
         * 更新（読み込み）失敗時のエラーダイアログの表示
         */
        fun showErrorSnackbar()
        /**
         * favorite登録失敗時のエラーダイアログの表示
         */
        fun showFavoriteErrorMessage()
        /**
         * お気に入り登録状況の更新
         */
        fun updateFavorites()
        /**
         * 画面表示の送信
         */
        fun sendScreen(title: String? ,id: String?)
        /**
         * お気に入りクリックイベント送信
         */
        fun sendFavoriteEvent(category: String? ,label : String?)
    }

    companion object {
        private val LOG_TAG = YLCouponViewModel::class.java.simpleName
    }
    /**
     * クーポン一覧
     */
    val cells = MutableLiveData<List<YLCouponCell>>()
    /**
     * APIのURL
     */
    var requestUrl: String? =  null
    /**
     * フィードのタイトル
     */
    var feedTitle : String? = null

    /**
     * 該当クーポンなし表示のvisibility
     */
    val noCouponVisibility = MutableLiveData<Int>()
    /**
     * コールバック
     */
    var callback : Callback? = null
    /**
     * アニメーション中かを判定
     */
    var inAnimation: Boolean = false

    init {
        // Starts hidden, so the empty message appears only after a successful load returns zero
        // cells.
        noCouponVisibility.value = View.GONE
    }

    /**
     * Does nothing when no list has been loaded yet.
     */
    fun onDestroyView() {
        cells.value?.forEach { c ->
            c.stopCountdown()
        }
    }

    override fun redirect(v: View?, cell: YLCouponCell) {
        Log.d(LOG_TAG, "[redirect] v=$v, cell=$cell")

        // Once a transition has started, further taps are ignored; nothing in this class sets
        // inAnimation back to false, so the screen must reset it.
        if (inAnimation) return

        // The registration check wins: an unregistered user tapping a cell that needs registration
        // is sent to registration even if the cell has no link. Otherwise a transition starts only
        // with a view and a non-empty href, and any other case does nothing.
        if (cell.needsRegistration && !YLDefaultManager(getApplication()).registered) {
            callback?.startRegistrationActivity(cell)
        } else if (v != null && cell.link._href?.isNotEmpty() == true) {
            inAnimation = true
            callback?.startTransitionAnimation(v, cell)
        }
    }

    /**
     * クーポンリストの読み込み
     */
    fun reloadData() {

        // Read once before the request; a successful load made while offline still shows the
        // network warning after the data is applied.
        val isOnline = YLNetworkUtil.isOnline(getApplication())

        // With a null requestUrl nothing is requested and no callback fires.
        requestUrl?.let { url ->
            useCase.reloadData(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    Log.d(LOG_TAG, "[reloadData][success] data=$data")

                    if (!isOnline) {
                        callback?.showNetworkWarning()
                    }
                    feedTitle = data.title
                    noCouponVisibility.value = if (data.cells.isEmpty()) View.VISIBLE else View.GONE

                    // Old countdowns are stopped first because both branches below start
                    // countdowns again, and the reuse branch does so on these same cell objects.
                    cells.value?.forEach { cell ->
                        cell.stopCountdown()
                    }

                    // Example: with no previous list, the null size differs from the new size, so
                    // this is true. Old ids [a,b,c] against new [a,c,b] are true (id mismatch at
                    // index 1). An identical [a,b,c] is false, so the existing cells are reused.
                    val needsReload = (cells.value?.size != data.cells.size)
                                        || cells.value?.indices?.any{i -> cells.value?.get(i)?.coupon?.id != data.cells[i].coupon.id} ?: true

                    if (needsReload) {
                        // 新規取得の場合
                        data.cells.forEach { cell ->
                            cell.callback = this@YLCouponViewModel
                            cell.startCountdown(getApplication())
                        }
                        // Only this branch reassigns cells and notifies observers; in the reuse
                        // branch the LiveData keeps the same list and only the existing cells are
                        // updated through copyParam.
                        cells.value = data.cells
                    } else {
                        // APIで取得されるデータが、最初に表示されているデータと同じ順序、idの場合->一部再利用する
                        cells.value?.forEachIndexed { i, cell ->
                            YLCouponCell.copyParam(data.cells[i], cell)
                            cell.startCountdown(getApplication())
                        }
                    }

                    // Sent on every successful load, reloads included.
                    callback?.sendScreen(data.title ,data.id)

                },{ error ->
                    Log.e(LOG_TAG, "[reloadData][error] error.message=${error.message}", error)
                    // A failed load leaves cells, feedTitle and the empty-state visibility as they
                    // were.
                    callback?.showErrorSnackbar()
                })
        }
    }

    override fun switchFavorite(f: YLCouponCell) {
        Log.d(LOG_TAG, "[switchFavorite] cell=$f")
        // Reads the stored favorite state, then writes its negation in the nested subscription.
        f.coupon.isFavorite
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isFavorite: Boolean ->
                Log.d(LOG_TAG, "[coupon][success] isFavorite=$isFavorite")
                f.coupon.setFavorite(!isFavorite)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Log.d(LOG_TAG, "[coupon][setFavorite][success] setFavorite")
                    },{ error ->
                        Log.e(LOG_TAG, "[coupon][error] error.message=${error.message}", error)
                        // On a failed write, the previous value is written back, and the screen
                        // refreshes favorites whether that rollback succeeds or fails. The error
                        // message is shown immediately, without waiting for the rollback.
                        f.coupon.setFavorite(isFavorite)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                callback?.updateFavorites()
                            },{ error ->
                                callback?.updateFavorites()
                            })
                        callback?.showFavoriteErrorMessage()
                    })

                // Sent only when turning a coupon into a favorite, as soon as the write starts,
                // not after it succeeds.
                if (isFavorite.not()) {
                    callback?.sendFavoriteEvent(feedTitle ,f.coupon.id)
                }

            },{ error ->
                Log.e(LOG_TAG, "[coupon][error] error=$error", error)
            })
    }

    override fun useCoupon(cell: YLCouponCell) {
        Log.d(LOG_TAG, "[useCoupon] cell=$cell")
        // The local coupon state and cell LiveData change at once and are not rolled back if the
        // server call below fails.
        val now = Date()
        cell.coupon.isUsed = true
        cell.coupon.setLastusedDate(now)
        // Formatted with a pattern from string resources, using the default locale.
        cell.usedDate.value =
            SimpleDateFormat(getApplication<Application>().getString(R.string.coupon_used_date_format)).format(now)
        cell.usedVisibility.value = View.VISIBLE
        cell.usedLabelText.value = cell.expiredText
        cell.maskVisibility.value = View.VISIBLE
        cell.designConfig.maskColor.value = cell.designConfig.maskUsedColor

        // Countdown coupons skip the server call here.
        if (cell.isCountdownCoupon.not()) {
            // A null coupon id is sent as an empty string.
            useCase.useCoupon(cell.coupon.id ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d(LOG_TAG, "[useCoupon][success]")
                },{ error ->
                    Log.e(LOG_TAG, "[useCoupon][error] error.message=${error.message}", error)
                })
        }
    }

    /**
     * ViewModelFactory
     */
    class Factory(private val application: Application, private val useCase: YLCouponUseCase) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Builds YLCouponViewModel or a subclass by reflection through its (Application,
         * YLCouponUseCase) constructor. Each reflection failure is wrapped in a RuntimeException
         * naming the class.
         */
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            Log.d(FACTORY_LOG_TAG, "[create] modelClass=$modelClass")

            if (YLCouponViewModel::class.java.isAssignableFrom(modelClass)) {
                @Suppress("UNCHECKED_CAST")
                try {
                    return modelClass.getConstructor(Application::class.java, YLCouponUseCase::class.java)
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
            }
            // Other view model classes fall back to NewInstanceFactory's no-argument creation.
            return super.create(modelClass)
        }

        companion object {
            private val FACTORY_LOG_TAG = Factory::class.java.simpleName
        }

    }
}
