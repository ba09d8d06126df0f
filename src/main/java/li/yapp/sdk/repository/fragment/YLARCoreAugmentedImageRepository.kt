/*
 * Passes reload requests straight to the remote data source. queryMap defaults to empty, and an
 * unchanged response completes without any feed.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Maybe

import li.yapp.sdk.model.remote.json.YLARCoreAugmentedImageJSON

class YLARCoreAugmentedImageRepository (
    private val remoteDataSource: YLARCoreAugmentedImageRemoteDataSource
){

    fun reloadData(url: String, queryMap: Map<String, String> = emptyMap()):
            Maybe<YLARCoreAugmentedImageJSON.Feed> {
        return remoteDataSource.requestContents(url, queryMap)
    }
}
