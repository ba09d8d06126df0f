/*
 * Declares the app's HTTP endpoints for Retrofit, as built by YLRetrofitModule.provideYLService.
 * Startup calls use fixed paths and take a query or header map. Layout calls take an href as @Url,
 * which Retrofit uses as is when absolute and otherwise resolves against the base URL, and it
 * appends queryMap as query parameters. Methods typed with a model fail with an HttpException on a
 * non-2xx status. Those typed with Response<...> emit the response for any status, so their
 * callers must check the code.
 */
package li.yapp.sdk.model.api

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import li.yapp.sdk.model.gson.YLEcJSON
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON
import li.yapp.sdk.model.gson.fragmented.YLBioJSON
import li.yapp.sdk.model.gson.fragmented.YLBookJSON
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON
import li.yapp.sdk.model.gson.fragmented.YLCouponDetailJSON
import li.yapp.sdk.model.gson.fragmented.YLCouponJSON
import li.yapp.sdk.model.gson.fragmented.YLNotificationJSON
import li.yapp.sdk.model.gson.fragmented.YLPrJSON
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.model.remote.json.YLARCoreAugmentedImageJSON
import li.yapp.sdk.model.remote.json.YLAuthJSON
import li.yapp.sdk.model.remote.json.YLMusicJSON
import li.yapp.sdk.model.remote.json.YLPhotoFrameJSON
import li.yapp.sdk.model.remote.json.YLShopDetailJSON
import li.yapp.sdk.model.remote.json.YLShopJSON
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * アプリのAPI (Retrofit)
 *
 * 画面のレイアウトはタブバー/リンクJSONの href (@Url) にクエリを付けて取得する。
 */
interface YLService {

    //region 起動

    /** タブバー */
    @GET("api/tabbar")
    fun requestTabBar(@QueryMap queryMap: Map<String, String>): Single<YLTabbarJSON>

    /** アプリ端末ID(ADID)の発行。X-UUID / X-UDID / X-SKU ヘッダー。UUIDが重複すると 409 */
    @POST("api/bigbang")
    fun requestBigBang(@HeaderMap headerMap: Map<String, String>): Observable<YLBigBangJSON>

    /** 連携サービスのID。X-ADID ヘッダー */
    @GET("api/bootstrap")
    fun requestBootstrap(@HeaderMap headerMap: Map<String, String>): Observable<YLBootstrapJSON>

    /** ログイン画面の内容 */
    @GET("api/auth")
    fun requestAuthContents(@QueryMap queryMap: Map<String, String>): Maybe<YLAuthJSON>

    //endregion

    //region 画面レイアウト

    @GET
    fun requestARCoreAugmentedImageContents(@Url url: String, @QueryMap queryMap: Map<String, String>): Maybe<YLARCoreAugmentedImageJSON>

    /**
     * Like the AR request above, this layout comes back as a Maybe, as do photo frame and shop
     * list. The remaining layouts use Single.
     */
    @GET
    fun requestBioLayout(@Url url: String, @QueryMap queryMap: Map<String, String>): Maybe<YLBioJSON>

    @GET
    fun requestBookLayout(@Url url: String, @QueryMap queryMap: Map<String, String>): Single<YLBookJSON>

    @GET
    fun requestCouponLayout(@Url url: String, @QueryMap queryMap: Map<String, String>): Single<YLCouponJSON>

    @GET
    fun requestCouponDetailLayout(@Url url: String, @QueryMap queryMap: Map<String, String>): Single<YLCouponDetailJSON>

    @GET
    fun requestEcLayout(@Url url: String, @QueryMap queryMap: Map<String, String>): Single<YLEcJSON>

    @GET
    fun requestMusicLayout(@Url url: String, @QueryMap queryMap: Map<String, String>): Single<YLMusicJSON>

    @GET
    fun requestNotificationLayout(@Url url: String, @QueryMap queryMap: Map<String, String>): Single<YLNotificationJSON>

    @GET
    fun requestPhotoFrameLayout(@Url url: String, @QueryMap queryMap: Map<String, String>): Maybe<YLPhotoFrameJSON>

    @GET
    fun requestPrDetailLayout(@Url url: String, @QueryMap queryMap: Map<String, String>): Single<YLPrJSON>

    @GET
    fun requestShopListLayout(@Url url: String, @QueryMap queryMap: Map<String, String>): Maybe<YLShopJSON>

    @GET
    fun requestShopDetailLayout(@Url url: String, @QueryMap queryMap: Map<String, String>): Single<YLShopDetailJSON>

    //endregion

    //region クーポン

    /** クーポンを使用済みにする */
    @FormUrlEncoded
    @POST("api/coupon/use")
    fun useCoupon(@Field("id") couponId: String): Single<Response<ResponseBody>>

    //endregion

    //region お気に入り

    @FormUrlEncoded
    @POST("api/favorite")
    fun postFavorite(@Field("id") favoriteId: String): Single<Response<String>>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/favorite", hasBody = true)
    fun deleteFavorite(@Field("id") favoriteId: String): Single<Response<String>>

    /** お気に入りのID → 登録済みか */
    @GET("api/favorite")
    fun requestFavoriteList(): Single<Response<Map<String, Boolean>>>

    //endregion
}
