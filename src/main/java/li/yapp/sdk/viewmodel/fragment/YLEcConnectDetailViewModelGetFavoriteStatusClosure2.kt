/*
 * RxJava error Consumer for the favorite status lookup, which logs a warning and falls back to not
 * favorited.
 */
package li.yapp.sdk.viewmodel.fragment

import android.util.Log

import io.reactivex.functions.Consumer

class YLEcConnectDetailViewModelGetFavoriteStatusClosure2(
    private val viewModel: YLEcConnectDetailViewModel
) : Consumer<Throwable> {

    override fun accept(error: Throwable?) {
        Log.w(
            YLEcConnectDetailViewModel.TAG,
            "[getFavoriteStatus][error] error.message=${error?.message}",
            error
        )
        // Every error resets isFavorite to false, whatever the type of error and whatever the
        // earlier value.
        viewModel.isFavorite.setValue(false)
    }
}
