package li.yapp.sdk.viewmodel.fragment

import io.reactivex.functions.Consumer

class YLEcConnectDetailViewModelGetFavoriteStatusClosure<T>(
    private val viewModel: YLEcConnectDetailViewModel
) : Consumer<Boolean> {

    override fun accept(isFavorite: Boolean?) {
        viewModel.isFavorite().b(isFavorite)
    }
}
