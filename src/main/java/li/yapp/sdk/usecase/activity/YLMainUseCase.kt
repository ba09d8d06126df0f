/*
 * Forwards the favorite repository's changeOverFavorite call and returns its Completable
 * unchanged; no scheduler is set here, so the caller picks threads.
 */
package li.yapp.sdk.usecase.activity

import io.reactivex.Completable
import li.yapp.sdk.repository.fragment.YLFavoriteRepository

class YLMainUseCase(
    private val favoriteRepository: YLFavoriteRepository
) {
    companion object {
        private val TAG = YLMainUseCase::class.java.simpleName
    }

    fun changeOverFavorite(): Completable {
        return favoriteRepository.changeOverFavorite()
    }
}
