/*
 * Requests photo frame layout JSON from the service and passes its feed on only when the JSON
 * differs from the last one seen, as compared by signature(). The cached JSON belongs to this
 * instance, so each instance compares against its own last response.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Maybe
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.remote.json.YLPhotoFrameJSON

class YLPhotoFrameRemoteDataSource(
    private val service: YLService
) {
    companion object {
        private val TAG = Companion::class.java.simpleName
    }

    /** 取得済みJSON */
    private var cachedJson: YLPhotoFrameJSON? = null

    /**
     * APIにアクセスし、JSONを返す
     */
    fun requestLayout(url: String, queryMap: Map<String, String>): Maybe<YLPhotoFrameJSON.Feed> {
        return service.requestPhotoFrameLayout(url, queryMap)
            .flatMap { emitFeedIfChanged(it) }
    }

    /**
     * 取得済みのJSONから変更がある場合のみ通知する
     */
    private fun emitFeedIfChanged(json: YLPhotoFrameJSON): Maybe<YLPhotoFrameJSON.Feed> {
        return Maybe.create { emitter ->
            cachedJson
                ?.let {
                    // Equal signatures complete the Maybe with no item, so subscribers see nothing
                    // for an unchanged response.
                    if (it.signature() != json.signature()) {
                        cachedJson = json
                        emitter.onSuccess(json.feed)
                    } else {
                        emitter.onComplete()
                    }
                }
                ?: run {
                    // With nothing cached yet, the first response is stored and its feed emitted.
                    cachedJson = json
                    emitter.onSuccess(json.feed)
                }
        }
    }

}
