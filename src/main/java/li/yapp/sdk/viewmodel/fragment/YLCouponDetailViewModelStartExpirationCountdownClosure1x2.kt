/*
 * Handles errors from the expiration countdown stream by logging the message and stack trace at
 * debug level.
 */
package li.yapp.sdk.viewmodel.fragment

import android.util.Log

import io.reactivex.functions.Consumer

object YLCouponDetailViewModelStartExpirationCountdownClosure1x2 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Log.d(YLCouponDetailViewModel.TAG, "[expirationCountdownDisposable] error.message=${it.message}", it)
    }
}
