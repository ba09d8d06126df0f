/*
 * RxJava Action that, when run, clears the favorite state by setting the view model's isFavorite
 * to false.
 */
package li.yapp.sdk.viewmodel.fragment

import io.reactivex.functions.Action

/**
 * お気に入り解除されたことを通知
 */
class YLEcConnectDetailViewModelChangeFavoriteStatusInlinedLetLambda1(
    private val viewModel: YLEcConnectDetailViewModel
) : Action {

    override fun run() {
        viewModel.isFavorite.setValue(false)
    }
}
