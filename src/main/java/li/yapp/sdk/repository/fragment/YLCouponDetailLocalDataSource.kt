/*
 * Turns a coupon detail feed into a YLCoupon. YLCouponManager builds the coupon from the feed and
 * its updated value, and the coupon is then read back by id. All of this runs inside
 * Single.create, so nothing happens until the Single is subscribed.
 */
package li.yapp.sdk.repository.fragment

import android.app.Application
import io.reactivex.Single
import li.yapp.sdk.model.YLCoupon
import li.yapp.sdk.model.YLCouponManager
import li.yapp.sdk.model.gson.fragmented.YLCouponDetailJSON

/**
 * クーポン詳細画面データの端末内ソースから取得するための窓口クラス
 */
class YLCouponDetailLocalDataSource(
    private val application: Application,
    private val couponManager: YLCouponManager
) {

    /**
     * クーポンを取得します
     *
     * @param feed クーポン情報を含む JSON データ
     *
     * @return 取得したクーポン情報
     */
    fun getCoupon(feed: YLCouponDetailJSON.Feed): Single<YLCoupon> {

        return Single.create<YLCoupon> { emitter ->
            val couponId = feed.id
            val updated  = feed.updated

            // The id is needed for the lookup and updated for the build. If either is null, the
            // Single fails with a NullPointerException before the manager is touched.
            if (couponId == null || updated == null) {
                val exception = NullPointerException("feed.id または feed.updated が null")
                emitter.onError(exception)
                return@create
            }

            // クーポンデータの生成
            couponManager.buildCoupon(application, feed, updated)

            // 再度クーポンデータを取得
            val coupon = couponManager.getCoupon(couponId)
            // Subscribers receive the result of the lookup by id, not the return value of
            // buildCoupon.
            emitter.onSuccess(coupon)
        }
    }

    companion object {

        /** ログ出力用 */
        private val TAG = YLCouponDetailLocalDataSource::class.java.simpleName
    }
}
