/*
 * Flips a coupon's favorite state when a boolean arrives: it saves the opposite value on an io
 * thread, then on the main thread notifies the view model and posts a save-done event. On failure
 * it restores the switch, saves the old value back, and shows an error.
 */
package li.yapp.sdk.viewmodel.fragment

import android.util.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import li.yapp.sdk.event.YLFavoriteSaveDoneEvent
import li.yapp.sdk.model.data.YLCouponDetailCell

import org.greenrobot.eventbus.EventBus

class YLCouponDetailViewModelSwitchFavoriteClosure(private val viewModel: YLCouponDetailViewModel,private val cell: YLCouponDetailCell) : Consumer<Boolean> {
    override fun accept(isFavorite: Boolean) {
        cell.coupon
                .setFavorite(!isFavorite)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action {
                    // The favorite event is sent only when the coupon became a favorite; for
                    // example, isFavorite false saves true.
                    if (!isFavorite) {
                        viewModel.sendFavoriteEvent()
                    }
                    EventBus.getDefault().post(YLFavoriteSaveDoneEvent())
                }, Consumer { error ->
                    Log.d(YLCouponDetailViewModel.TAG, "[coupon][error] error.message=${error.message}", error)
                    // Puts the switch back to the value received before the failed save.
                    viewModel.callback?.switchFavorite(isFavorite)
                    (cell.coupon
                            .setFavorite(isFavorite)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Action { }, Consumer { rollbackError ->
                                Log.d(YLCouponDetailViewModel.TAG, "[coupon][error] error.message=${rollbackError.message}", rollbackError)
                            }))
                    // The message is shown without waiting for the rollback save, which runs
                    // asynchronously.
                    viewModel.callback?.showFavoriteErrorMessage()
                })
    }
}
