/*
 * RxJava Action that, when run, marks the item as favorited by setting the view model's isFavorite
 * to true.
 */
package li.yapp.sdk.viewmodel.fragment

import io.reactivex.functions.Action

/**
 * お気に入り登録されたことを通知
 */
class YLEcConnectDetailViewModelChangeFavoriteStatusInlinedLetLambda3(
    private val viewModel: YLEcConnectDetailViewModel
) : Action {

    override fun run() {
        viewModel.isFavorite.setValue(true)
    }
}
