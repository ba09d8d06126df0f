/*
 * Fetches augmented-image JSON through YLService and emits its feed only when its signature()
 * differs from the last JSON seen. The first response always emits. The last response is kept per
 * instance, so the same instance must be reused for the comparison to work.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Maybe
import io.reactivex.MaybeOnSubscribe

import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.remote.json.YLARCoreAugmentedImageJSON

/**
 * Remoteからデータを取得する
 */
class YLARCoreAugmentedImageRemoteDataSource(
    private var service: YLService
){
    companion object {
        @JvmStatic private val TAG = this::class.java.simpleName
    }

    /**
     * Holds the last JSON that emitted a feed. It stays unset until the first response arrives.
     */
    private lateinit var cachedJson: YLARCoreAugmentedImageJSON

    fun requestContents(url: String, queryMap: Map<String, String>): Maybe<YLARCoreAugmentedImageJSON.Feed> {
        return service.requestARCoreAugmentedImageContents(url, queryMap)
            .flatMap { json -> checkUpdateArCoreAugmentedImage(json) }
    }

    /**
     * 更新されたかどうかチェック
     */
    private fun checkUpdateArCoreAugmentedImage(
        json: YLARCoreAugmentedImageJSON): Maybe<YLARCoreAugmentedImageJSON.Feed> {

        return Maybe.create(MaybeOnSubscribe { emitter ->
            if (::cachedJson.isInitialized) {
                if (cachedJson.signature() != json.signature()) {
                    cachedJson = json
                    emitter.onSuccess(json.feed)
                } else {
                    // An unchanged signature completes without a value, so subscribers receive no
                    // feed.
                    emitter.onComplete()
                }
            } else {
                cachedJson = json
                emitter.onSuccess(json.feed)
            }
        })
    }
}
