/*
 * Counts a coupon's expiration time down by one second per emitted tick, keeping the remaining
 * milliseconds in an AtomicReference shared with the caller. Each tick subtracts 1000 and stops
 * the view model's expiration countdown once the result drops below zero. Otherwise it writes the
 * remaining time and a matching colour into the coupon cell.
 */
package li.yapp.sdk.viewmodel.fragment

import android.app.Application

import io.reactivex.functions.Consumer

import java.util.concurrent.atomic.AtomicReference

import li.yapp.sdk.R
import li.yapp.sdk.model.data.YLCouponDetailCell

class YLCouponDetailViewModelStartExpirationCountdownInlinedLetLambda1(private val remaining: AtomicReference<Long?>, private val viewModel : YLCouponDetailViewModel) :
        Consumer<Long> {
    override fun accept(it: Long) {
        onTick()
    }

    /**
     * カウントダウンが始まったら残り時間を更新する
     */
    private fun onTick() {
        // A null reference counts as zero, so the first tick yields -1000 and cancels at once.
        val remain = (remaining.get() ?: 0L) - 1000L
        remaining.set(remain)
        if (remain < 0) {
            viewModel.cancelExpirationCountdown()
            return
        }

        // Splits the milliseconds into units, so 90061000 gives 1 day, 1 hour, 1 minute and 1
        // second.
        val days = remain / 86400000
        val hours = remain / 3600000 % 24
        val minutes = remain / 60000 % 60
        val seconds = remain / 1000 % 60

        // Any whole day left shows the day count in the long-date colour; under a day shows hours,
        // minutes and seconds in the short-date colour.
        if (days > 0) {
            (viewModel.couponData.value as YLCouponDetailCell?)?.run { expirationDate?.setValue(
                    viewModel.getApplication<Application>().getString(R.string.coupon_remain_days, days))
            }
            (viewModel.couponData.value as YLCouponDetailCell?)?.designConfig?.expirationDateColor?.setValue(
                    (viewModel.couponData.value as YLCouponDetailCell?)?.designConfig?.expirationLongDateColor
            )
        }
        else {
            (viewModel.couponData.value as YLCouponDetailCell?)?.run { expirationDate?.setValue(
                    viewModel.getApplication<Application>().getString(R.string.coupon_remain_hours, hours, minutes, seconds))
            }
            (viewModel.couponData.value as YLCouponDetailCell?)?.designConfig?.expirationDateColor?.setValue(
                    (viewModel.couponData.value as YLCouponDetailCell?)?.designConfig?.expirationShortDateColor
            )
        }
    }
}
