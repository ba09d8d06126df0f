/*
 * RxJava Consumer that copies each favorite status it receives straight into the view model's
 * isFavorite.
 */
package li.yapp.sdk.viewmodel.fragment

import io.reactivex.functions.Consumer

class YLEcConnectDetailViewModelGetFavoriteStatusClosure(
    private val viewModel: YLEcConnectDetailViewModel
) : Consumer<Boolean> {

    override fun accept(isFavorite: Boolean?) {
        // A null status is passed on as null, not turned into false.
        viewModel.isFavorite.setValue(isFavorite)
    }
}
