/*
 * Gives the coupon detail screen a single entry point. Building a coupon goes to the local data
 * source, while loading the layout and marking a coupon used go to the remote data source. Each
 * method returns the source's Rx type without adding operators.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Completable
import io.reactivex.Single
import li.yapp.sdk.model.YLCoupon
import li.yapp.sdk.model.gson.fragmented.YLCouponDetailJSON

/**
 * クーポン詳細画面のデータソースの窓口クラス
 */
class YLCouponDetailRepository(
    private val remoteDataSource: YLCouponDetailRemoteDataSource,
    private val localDataSource: YLCouponDetailLocalDataSource
) {

    /**
     * クーポンを取得します
     *
     * @param feed クーポンデータ
     *
     * @return 取得したクーポン情報
     */
    fun getCoupon(feed: YLCouponDetailJSON.Feed): Single<YLCoupon> {

        return localDataSource.getCoupon(feed)
    }

    /**
     * 画面データを取得します
     *
     * @param url      URL
     * @param queryMap クエリマップ
     *
     * @return クーポンデータ
     */
    fun reloadData(
        url: String,
        queryMap: Map<String, String> = emptyMap()
    ): Single<YLCouponDetailJSON> {

        // queryMap defaults to an empty map, so a reload with only a URL needs no map.
        return remoteDataSource.requestLayout(url, queryMap)
    }

    /**
     * クーポンを使用済みに変更します
     *
     * @param couponId クーポン ID
     */
    fun useCoupon(couponId: String): Completable {

        // The Completable fails when the server answers with a non-success status; see the remote
        // data source.
        return remoteDataSource.useCoupon(couponId)
    }

    companion object {

        /** ログ出力用 */
        private val TAG = YLCouponDetailRepository::class.java.simpleName
    }
}
