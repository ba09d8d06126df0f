/*
 * Writes the error to the Android error log under YLCouponCell's tag; as a stateless object, it
 * can be shared.
 */
package li.yapp.sdk.model.data

import android.util.Log

import io.reactivex.functions.Consumer

/**
 * クーポンセルの有効期限のカウントダウン処理でエラーが発生した場合のハンドラ
 */
object YLCouponCellStartCountdownClosure2 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // A null message prints as "null", and the stack trace is still logged.
        Log.e(YLCouponCell.TAG, "[expirationCountdownDisposable][error] error.message=${t.message}", t)
    }
}
