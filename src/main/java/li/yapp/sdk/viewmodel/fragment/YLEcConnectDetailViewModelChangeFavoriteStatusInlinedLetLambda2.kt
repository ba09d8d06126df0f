/*
 * Rolls back a failed unfavorite. It logs the error, re-adds the favorite on the io scheduler and
 * restores isFavorite to true.
 */
package li.yapp.sdk.viewmodel.fragment

import android.util.Log

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 *お気に入り解除に失敗した場合、お気に入りを再登録し[isFavorite]をtrueに戻す
 */
class YLEcConnectDetailViewModelChangeFavoriteStatusInlinedLetLambda2(
    private val viewModel: YLEcConnectDetailViewModel
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.w(
            YLEcConnectDetailViewModel.TAG,
            "[changeFavoriteStatus][error] error.message=${error.message}",
            error
        )
        // The snackbar below shows at once without waiting for this call. doFinally posts true
        // whether the re-add succeeds or fails, and a rollback failure is only logged.
        viewModel.useCase.addFavorite(viewModel.favoriteId, false)
            .subscribeOn(Schedulers.io())
            .doFinally(Action { viewModel.isFavorite.postValue(true) })
            .subscribe(Action { }, Consumer { rollbackError ->
                Log.w(YLEcConnectDetailViewModel.TAG, "[changeFavoriteStatus][rollback][error] error.message=${rollbackError.message}", rollbackError)
            })
        viewModel.callBack.showFavoriteErrorSnackbar()
    }
}
