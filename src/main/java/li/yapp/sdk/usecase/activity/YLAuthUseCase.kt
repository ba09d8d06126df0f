/*
 * Exposes the auth repository's data reload as a use case, returning the repository's Maybe stream
 * unchanged and setting no scheduler.
 */
package li.yapp.sdk.usecase.activity

import io.reactivex.Maybe
import li.yapp.sdk.model.remote.json.YLAuthJSON
import li.yapp.sdk.repository.activity.YLAuthRepository

/**
 * 認証コード処理ユースケース
 */
class YLAuthUseCase(private val repository: YLAuthRepository) {
    companion object {
        private val TAG = YLAuthUseCase::class.simpleName
    }

    fun reloadData(): Maybe<YLAuthJSON> {
        return repository.reloadData()
    }
}
