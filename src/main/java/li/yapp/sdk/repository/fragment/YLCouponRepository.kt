/*
 * Gives the coupon screen a single entry point. Building a coupon goes to the local data source,
 * while layout reloads and marking a coupon used go to the remote one, and each result is passed
 * back unchanged.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Completable
import io.reactivex.Single
import li.yapp.sdk.model.YLCoupon
import li.yapp.sdk.model.gson.fragmented.YLCouponJSON
import java.util.Date

/**
 * クーポン画面データのデータソースの窓口クラス
 */
class YLCouponRepository(
    private val remoteDataSource: YLCouponRemoteDataSource,
    private val localDataSource: YLCouponLocalDataSource
) {

    /**
     * The local source clears the manager's coupon data, then builds a coupon from this entry and
     * date when the Single is subscribed.
     */
    fun getCoupon(entry: YLCouponJSON.Entry, date: Date): Single<YLCoupon> {

        return localDataSource.getCoupon(entry, date)
    }

    /**
     * クーポン画面データをリロードします
     *
     * @param url      URL
     * @param queryMap クエリマップ
     *
     * @return クーポン画面データ
     */
    fun reloadData(
        url: String,
        queryMap: Map<String, String>
    ): Single<YLCouponJSON> {

        return remoteDataSource.requestLayout(url, queryMap)
    }

    /**
     * クーポンを使用済みに変更します
     *
     * @param couponId クーポン ID
     */
    fun useCoupon(couponId: String): Completable {

        return remoteDataSource.useCoupon(couponId)
    }

    companion object {

        /** ログ出力用 */
        private val TAG = YLCouponRepository::class.java.simpleName
    }
}
