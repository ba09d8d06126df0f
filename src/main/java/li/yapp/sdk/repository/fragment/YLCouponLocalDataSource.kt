/*
 * Builds a YLCoupon for the coupon screen from a JSON entry and its last-updated date. The
 * YLCouponManager calls are wrapped in a Single so they run only when it is subscribed.
 */
package li.yapp.sdk.repository.fragment

import android.app.Application
import io.reactivex.Single
import li.yapp.sdk.model.YLCoupon
import li.yapp.sdk.model.YLCouponManager
import li.yapp.sdk.model.gson.fragmented.YLCouponJSON
import java.util.Date

/**
 * クーポン画面のデータを端末内ソースから取得するための窓口クラス
 */
class YLCouponLocalDataSource(
    private val application: Application,
    private val couponManager: YLCouponManager
) {

    /**
     * クーポンを取得します
     *
     * @param entry 画面データ
     * @param date  画面データの最終更新日付
     *
     * @return 取得したクーポン情報
     */
    fun getCoupon(
        entry: YLCouponJSON.Entry,
        date: Date
    ): Single<YLCoupon> {

        // Each subscription runs clear and then buildCoupon again, so subscribing twice clears and
        // rebuilds twice.
        return Single.create<YLCoupon> { emitter ->

            // 既存のクーポンデータをクリア
            couponManager.clear()

            // クーポンデータの生成
            val coupon = couponManager.buildCoupon(application, entry, date)

            emitter.onSuccess(coupon)
        }
    }

    companion object {

        /** ログ出力用 */
        private val TAG = YLCouponLocalDataSource::class.java.simpleName
    }
}
