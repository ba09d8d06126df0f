/*
 * Handles errors from the coupon countdown stream by logging the message and stack trace at debug
 * level.
 */
package li.yapp.sdk.viewmodel.fragment

import android.util.Log

import io.reactivex.functions.Consumer

/**
 * 制限時間有りクーポンのカウントダウン用エラーConsumer
 */
object YLCouponDetailViewModelStartCountdownCouponClosure2 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Log.d(YLCouponDetailViewModel.TAG, "[countdownDisposable] error.message=${it.message}", it)
    }
}
