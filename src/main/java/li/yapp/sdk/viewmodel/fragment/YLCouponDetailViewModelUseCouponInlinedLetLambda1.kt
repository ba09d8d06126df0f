/*
 * Runs as an RxJava Action that acts only when the view model's countdown is enabled. It then
 * marks the coupon used at the given date, notifies the callback and starts the countdown.
 */
package li.yapp.sdk.viewmodel.fragment

import io.reactivex.functions.Action

import java.util.Date

import li.yapp.sdk.model.YLCoupon

class YLCouponDetailViewModelUseCouponInlinedLetLambda1(private val coupon: YLCoupon, private val date: Date,private val viewModel: YLCouponDetailViewModel) : Action {

    override fun run() {
        if (viewModel.countdownEnabled) {
            coupon.isUsed = true
            coupon.setLastusedDate(date)
            viewModel.callback?.useCountdownCoupon()
            viewModel.startCountdownCoupon()
        }
    }

}
