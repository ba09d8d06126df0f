/*
 * Holds the values each coupon detail cell (header, image, details, notes, buttons) binds to.
 * Fixed values come in through the constructor: mostly View visibility constants defaulting to
 * View.GONE, and empty strings. MutableLiveData fields carry values that are set after the cell is
 * built. Because this is a data class, equals, hashCode, toString and copy use only the
 * constructor properties, so two cells with the same constructor values are equal even if their
 * LiveData differ. The nested DesignConfig supplies the colours, which all default to 0.
 */
package li.yapp.sdk.model.data

import android.view.View
import androidx.lifecycle.MutableLiveData
import java.util.Date
import li.yapp.sdk.model.YLCoupon

/** クーポン詳細の各セル(ヘッダ, 画像, 詳細, 注意事項, ボタン)に渡すデータ
 *
 * @property coupon クーポンオブジェクト
 * @property imageUrl 画像ファイルURL
 * @property title クーポンタイトル
 * @property textOnlyImageId 代替画像のリソースID
 * @property textOnlyImageVisibility 代替画像の表示/非表示
 * @property favoriteVisibility お気に入りマークの表示/非表示
 * @property expirationLabel 有効期限ラベルのテキスト
 * @property expirationLabelVisibility 有効期限ラベルの表示/非表示
 * @property isUsed 利用済み/未利用
 * @property usedLabelVisibility 利用日ラベルの表示/非表示
 * @property usedDateVisibility 利用日の表示/非表示
 * @property confirmationTitle クーポン確認メッセージタイトル
 * @property confirmationSubTitle クーポン確認メッセージサブタイトル
 * @property confirmationMessage クーポン確認メッセージ
 * @property useButtonText 使用ボタンのテキスト
 * @property cancelButtonText キャンセルボタンのテキスト
 * @property isQrCoupon QRコードクーポンかどうか
 * @property useButtonEnabled 使用ボタンの状態
 */
data class YLCouponDetailCell constructor(
    val coupon: YLCoupon,
    val margin : Int = 0,
    val imageUrl: String = "",
    val imageVisibility: Int = View.GONE,
    val textOnlyImageId: Int = 0,
    val textOnlyImageVisibility: Int = View.GONE,
    val title: String = "",
    val titleVisibility: Int = View.GONE,
    val favoriteVisibility: Int = View.GONE,
    val expirationLabel: String = "",
    val expirationLabelVisibility: Int = View.GONE,
    val expirationDateVisibility: Int = View.GONE,
    val isUsed: Boolean = false,
    val usedLabelVisibility: Int = View.GONE,
    val usedDateVisibility: Int = View.GONE,
    val confirmationTitle: String = "",
    val confirmationSubTitle: String = "",
    val confirmationMessage: String = "",
    val useButtonText: String = "",
    val cancelButtonText: String = "",
    val isCountdown: Boolean = false,
    val isCountdownStarted: Boolean = false,
    val countdownStartedDate: Date? = null,
    val countdownTime: Int = 0,
    val countdownRemainTime: Int = 0,
    val nowDate: Date? = null,
    val barcodeImageUrl: String = "",
    val barcodeVisibility: Int = View.GONE,
    val dividerVisibility: Int = View.GONE,
    val couponCode: String = "",
    val couponCodeVisibility: Int = View.GONE,
    val isQrCoupon: Boolean = false,
    val useButtonEnabled : Boolean = true,
    val designConfig: DesignConfig
) {
    /**
     * These LiveData fields are created empty, so each value reads null until it is set. copy()
     * builds a new instance through the constructor, which gives it fresh empty LiveData instead
     * of carrying over the current values.
     */
    val expirationContainerVisibility = MutableLiveData<Int>()
    val expirationDate = MutableLiveData<String>()
    val usedDate = MutableLiveData<String>()
    val usedLabelText = MutableLiveData<String>()
    val useButtonVisibility = MutableLiveData<Int>()
    val useButtonAlpha = MutableLiveData<Float>()
    val countdownRemain = MutableLiveData<String>()
    val countdownVisibility = MutableLiveData<Int>()
    val closeVisibility = MutableLiveData<Int>()
    val startDateWaitTextVisibility = MutableLiveData<Int>()

    /** クーポン詳細画面で各セルに適用するデザイン */
    data class DesignConfig(
        val containerBackgroundColor: Int = 0,
        val titleBackgroundColor: Int = 0,
        val titleColor: Int = 0,
        val titleNoImageColor: Int = 0,
        val expirationBackgroundColor: Int = 0,
        val expirationLabelColor: Int = 0,
        val expirationLongDateColor: Int = 0,
        val expirationShortDateColor: Int = 0,
        val usedLabelColor: Int = 0,
        val usedDateColor: Int = 0,
        val useButtonBackgroundColor: Int = 0,
        val useButtonTextColor: Int = 0,
        val confirmationTextColor: Int = 0,
        val confirmationNoticeColor: Int = 0,
        val countdownCouponCodeColor: Int = 0,
        val countdownCopyColor : Int = 0,
        val countdownLongTimeColor: Int = 0,
        val countdownShortTimeColor: Int = 0,
        val startDateWaitTextColor: Int = 0
    ) {
        // Like the outer LiveData, these two sit outside DesignConfig's constructor, so they take
        // no part in its equality and start empty in every copy. The fixed colours above stay as
        // they were passed in.
        val expirationDateColor = MutableLiveData<Int>()
        val countdownTimeColor = MutableLiveData<Int>()
    }
    /**
     * This belongs to the outer cell even though it is declared after the nested class. Like the
     * fields above, it starts empty and copy() does not carry its value over.
     */
    val useButtonElevation = MutableLiveData<Float>()
}
