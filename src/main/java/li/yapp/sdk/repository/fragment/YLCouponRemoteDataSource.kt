/*
 * Fetches coupon screen layouts and marks coupons used through YLService. useCoupon turns the
 * service's Single of an HTTP response into a Completable, so an error status becomes an error
 * signal instead of a normal emission.
 */
package li.yapp.sdk.repository.fragment

import android.util.Log
import io.reactivex.Completable
import io.reactivex.Single
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.fragmented.YLCouponJSON

/**
 * クーポン画面のデータをネットワークソースから取得するための窓口クラス
 */
class YLCouponRemoteDataSource(
    private val service: YLService
) {

    /**
     * クーポンの画面データを取得します
     *
     * @param url      URL
     * @param queryMap クエリマップ
     *
     * @return クーポンの画面データ
     */
    fun requestLayout(url: String, queryMap: Map<String, String>): Single<YLCouponJSON> {

        return service.requestCouponLayout(url, queryMap)
    }

    /**
     * クーポンを使用済みに変更する
     *
     * @param couponId クーポン ID
     */
    fun useCoupon(couponId: String): Completable {

        // isSuccessful holds for 2xx status codes. For example, 200 completes, while 404 logs the
        // error body and fails.
        return service.useCoupon(couponId).flatMapCompletable { response ->
            Completable.create { emitter ->

                if (response.isSuccessful) {
                    emitter.onComplete()

                } else {
                    Log.e(TAG, "[useCoupon][error] response.errorBody.string=${response.errorBody()?.string()}")

                    // The exception message is the raw response's status message, or an empty
                    // string if that is null.
                    val exception = Exception(response.raw().message() ?: "")
                    emitter.onError(exception)
                }
            }
        }
    }

    companion object {

        /** ログ出力用 */
        private val TAG = YLCouponRemoteDataSource::class.java.simpleName
    }
}
