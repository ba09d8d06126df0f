/*
 * Passes layout requests straight to the remote source, so the returned Maybe completes empty when
 * the feed has not changed since the last request.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Maybe
import li.yapp.sdk.model.remote.json.YLPhotoFrameJSON

class YLPhotoFrameRepository(
    private val remoteDataSource: YLPhotoFrameRemoteDataSource
) {
    companion object {
        private val TAG = Companion::class.java.simpleName
    }

    /**
     * レイアウトJSONを取得
     */
    fun reloadData(url: String, queryMap: Map<String, String>): Maybe<YLPhotoFrameJSON.Feed> {
        return remoteDataSource.requestLayout(url, queryMap)
    }
}
