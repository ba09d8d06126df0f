/*
 * Serves bio layout requests by delegating to the remote data source.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Maybe

import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * LocalとRemoteのデータを統括
 */
class YLBioRepository (
    private val remoteDataSource: YLBioRemoteDataSource,
    localDataSource: YLBioLocalDataSource
) {

    companion object {
        @JvmStatic
        private val TAG: String = YLBioRepository::class.java.simpleName
    }

    /**
     * queryMap defaults to empty. The returned Maybe can complete without a feed when the layout
     * is unchanged and no reload is forced.
     */
    fun reloadData(url: String, queryMap: Map<String, String> = emptyMap(), forceReload: Boolean): Maybe<YLBioJSON.Feed> {
        return remoteDataSource.requestLayout(url, queryMap, forceReload)
    }

}
