/*
 * Counts a coupon's usage timer down once per emitted tick and writes the remaining time as text
 * into the coupon cell held by the view model. The tick value itself is ignored. The state being
 * counted down is the view model's countdownRemainTime, in seconds.
 */
package li.yapp.sdk.viewmodel.fragment

import android.app.Application

import io.reactivex.functions.Consumer

import li.yapp.sdk.R
import li.yapp.sdk.model.data.YLCouponDetailCell

/**
 * 制限時間有りクーポンのカウントダウンタイマー用 Consumer
 */
class YLCouponDetailViewModelStartCountdownCouponClosure(private val viewModel : YLCouponDetailViewModel) : Consumer<Long> {
    override fun accept(it: Long) {
        onTick()
    }

    /**
     * 制限時間のカウントを表示
     *
     * 　残り時間のセット
     * 　残り時間が０になったらタイマーの終了と色をセットする
     */
    private fun onTick() {
        // The decrement happens before the test, so a stored 1 becomes 0 here, switches the timer
        // colour and cancels the countdown on the same tick.
        if (--viewModel.countdownRemainTime <= 0) {
            (viewModel.couponData.value as YLCouponDetailCell?)?.designConfig?.countdownTimeColor?.setValue(
                    (viewModel.couponData.value as YLCouponDetailCell?)?.designConfig?.countdownShortTimeColor)
            viewModel.cancelCountdown()
        }

        // Splits the seconds into units, so 90061 gives 1 day, 1 hour, 1 minute and 1 second; any
        // whole day selects the days-only text.
        val days = viewModel.countdownRemainTime / 86400
        val hours = viewModel.countdownRemainTime / 3600 % 24
        val minutes = viewModel.countdownRemainTime / 60 % 60
        val seconds = viewModel.countdownRemainTime % 60

        //フォーマットセット
        (viewModel.couponData.value as YLCouponDetailCell?)?.countdownRemain?.setValue(
                if (days > 0) {
                    String.format(
                            viewModel.getApplication<Application>().getString(R.string.coupon_detail_countdown_timer_days, days))
                }
                else {
                    String.format(
                            viewModel.getApplication<Application>().getString(R.string.coupon_detail_countdown_timer_hours, hours, minutes, seconds))
                }
        )
    }
}
