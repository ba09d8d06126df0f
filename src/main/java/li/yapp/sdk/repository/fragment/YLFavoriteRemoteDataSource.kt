/*
 * Forwards favorite add, delete and list calls directly to YLService and returns the raw Retrofit
 * Response, so callers inspect the status themselves.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Single

import li.yapp.sdk.model.api.YLService

import retrofit2.Response

class YLFavoriteRemoteDataSource(private val service: YLService) {

    fun addFavorite(favoriteId: String): Single<Response<String>> = service.postFavorite(
        favoriteId = favoriteId
    )

    fun deleteFavorite(favoriteId: String): Single<Response<String>> = service.deleteFavorite(
        favoriteId = favoriteId
    )

    fun requestFavoriteList(): Single<Response<Map<String, Boolean>>> = service.requestFavoriteList()
}
