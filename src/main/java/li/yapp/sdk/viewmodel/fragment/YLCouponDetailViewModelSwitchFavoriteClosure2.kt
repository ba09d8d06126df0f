/*
 * Logs any error it receives, with its stack trace, at error level under the view model's tag.
 */
package li.yapp.sdk.viewmodel.fragment

import android.util.Log

import io.reactivex.functions.Consumer

object YLCouponDetailViewModelSwitchFavoriteClosure2 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Log.e(YLCouponDetailViewModel.TAG, "[coupon][error] error=$it", it)
    }
}
