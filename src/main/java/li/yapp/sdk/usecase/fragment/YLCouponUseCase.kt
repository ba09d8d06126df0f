/*
 * Turns a coupon feed fetched through YLCouponRepository into a list of display-ready YLCouponCell
 * objects, and passes coupon-use requests on to the same repository. reloadData maps the fetched
 * YLCouponJSON entry by entry. For each entry it asks the repository for that entry's YLCoupon
 * state and drops coupons that are unavailable or ended. For the rest it derives texts, colors and
 * visibilities from the coupon, the entry's parsed category and the feed. getBackgroundResource
 * picks a background drawable for cells without an image, and the same coupon id always yields the
 * same drawable.
 */
package li.yapp.sdk.usecase.fragment

import android.app.Application
import android.graphics.Color
import android.util.Log
import android.view.View
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.model.YLCoupon
import li.yapp.sdk.model.data.YLCouponCell
import li.yapp.sdk.model.data.YLCouponData
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLCouponJSON
import li.yapp.sdk.repository.fragment.YLCouponRepository

/**
 * Holds no mutable state of its own. The Application supplies strings, parsed categories and the
 * registration flag, and the repository supplies the feed, each entry's coupon state and coupon
 * use.
 */
class YLCouponUseCase (
    private val application: Application,
    private val repository: YLCouponRepository
) {

    /**
     * The colors are ARGB hex. #32000000 is black at alpha 0x32 (50 of 255, about 20%), and
     * #CCFFFFFF is white at alpha 0xCC (204 of 255, about 80%).
     */
    companion object {
        private val TAG = YLCouponUseCase::class.java.simpleName

        private val TITLE_NO_IMAGE_COLOR = Color.parseColor("#FFFFFFFF")						// 白
        private val EXPIRATION_BACKGROUND_COLOR = Color.parseColor("#FFFFFFFF")				// 白
        val COLOR_EXPIRATION_LABEL = Color.parseColor("#FF999999") 							// 灰
        val COLOR_EXPIRATION_DATE = Color.parseColor("#FF333333")	 						// 濃い灰
        val COLOR_EXPIRATION_DATE_SHORT_TIME = Color.parseColor("#FFFF0000")					// 赤
        private val USED_MASK_COLOR = Color.parseColor("#32000000")							// 半透明黒
        private val USED_LABEL_COLOR = Color.parseColor("#FF333333")							// 濃い灰
        private val USED_DATE_COLOR = Color.parseColor("#FF999999") 							// 灰
        private val REGISTRATION_BACKGROUND_COLOR = Color.parseColor("#CCFFFFFF")				// 半透明白
        private val REGISTRATION_MASK_COLOR = Color.parseColor("#32000000")					// 半透明黒
        private val REGISTRATION_MESSAGE_COLOR = Color.parseColor("#FF666666")				// 濃い灰
        private val REGISTRATION_LINK_COLOR = Color.parseColor("#FF333333") 					// 濃い灰
    }

    init {
        // NOTE: アプリ設定の取得（結果は未使用）
        (application as? YLApplication)?.config?.toMap() ?: emptyMap<String, String>()
    }

    /**
     * Maps a coupon id to one of five backgrounds. The seed is the id's last eight characters,
     * left-padded with zeros when the id is shorter, and all zeros when the id is null. For
     * example, "12" becomes "00000012" and "abcdefghij" becomes "cdefghij". The first nextInt(5)
     * of a Random seeded this way gives 0..4, which selects the drawable.
     */
    fun getBackgroundResource(couponId: String?): Int {
        var seedStr = "00000000"
        couponId?.let {
            seedStr = if (couponId.length >= seedStr.length) {
                couponId.substring(couponId.length - seedStr.length, couponId.length)
            } else {
                val prefix = "00000000"
                val str = StringBuilder(prefix).append(couponId).toString()
                str.substring(str.length - seedStr.length, str.length)
            }
        }
        // ByteBuffer.long reads the first eight bytes big-endian. Eight single-byte characters
        // fill them exactly, and characters that encode to several bytes leave the later bytes
        // unread.
        val seed = ByteBuffer.wrap(seedStr.toByteArray()).long
        val random = Random(seed)
        return when (random.nextInt(5)) {
            0 -> R.drawable.bg_coupon_01
            1 -> R.drawable.bg_coupon_02
            2 -> R.drawable.bg_coupon_03
            3 -> R.drawable.bg_coupon_04
            4 -> R.drawable.bg_coupon_05
            else -> R.drawable.bg_coupon_01
        }
    }

    /**
     * Fetches the feed at requestUrl with no extra parameters and maps it to YLCouponData. A
     * missing feed yields an empty list with no title or id. A missing updated or category value
     * yields an empty list that keeps the feed's title and id. Otherwise each entry that passes
     * the filter becomes one cell, in feed order.
     */
    fun reloadData(requestUrl: String): Single<YLCouponData> {
        Log.d(TAG, "[reloadData] requestUrl=$requestUrl")
        return repository
                .reloadData(requestUrl, emptyMap())
                .map(Function<YLCouponJSON, YLCouponData> {
                    val list = mutableListOf<YLCouponCell>()
                    val feed = it.feed ?: return@Function YLCouponData(list, null, null)
                    val updated = feed.updated ?: return@Function YLCouponData(list, feed.title, feed.id)
                    val category = feed.category ?: return@Function YLCouponData(list, feed.title, feed.id)

                    // Only feed links whose _rel is "alternate" are kept, and this same list is
                    // handed to every cell.
                    val couponList = feed.link.filter { link -> link._rel == "alternate" }
                    val style = YLCouponJSON.CouponStyle.getStyleFromCategories(category)
                    for (v in feed.entry ?: listOf()) {
                        // NOTE: 有効期間終了したクーポンは表示しない
                        val coupon = repository.getCoupon(v, updated).blockingGet()
                        if (!coupon.isAvailable || coupon.isEnd) {
                            continue
                        }

                        // This per-entry category shadows the feed-level category used above for
                        // the style. Margin, colors, countdown, used and registration values below
                        // all come from this one.
                        val category = v.getParsedCategory(application)

                        // NOTE: 画像
                        val margin = category.margin
                        val imageUrl = v.content?._src ?: ""
                        // Exactly one of the image and the text-only background is visible,
                        // depending on whether the entry has an image URL.
                        val imageVisibility = if (imageUrl.isNotEmpty()) View.VISIBLE else View.GONE

                        // NOTE: 画像無し用背景画像
                        val noImageResourceId = getBackgroundResource(coupon.id)
                        val textOnlyImageVisibility = if (imageUrl.isEmpty()) View.VISIBLE else View.GONE

                        // NOTE: タイトル
                        val title = v.title ?: ""
                        val titleColor = category.title_color
                        val titleNoImageColor = TITLE_NO_IMAGE_COLOR
                        val titleBackgroundColor = category.background_color
                        // The title overlay shows only when there is both a title and an image, so
                        // text-only cells hide it.
                        val titleVisibility = if (title.isNotEmpty() && imageUrl.isNotEmpty()) View.VISIBLE else View.GONE
                        // NOTE: お気に入り
                        val iconUrl = feed.icon ?: ""
                        // Inserts "-selected" before a trailing ".png", so "fav.png" becomes
                        // "fav-selected.png". Any other URL, including an empty one, stays
                        // unchanged.
                        val selectedIconUrl = iconUrl.replace("\\.png$".toRegex(), "-selected.png")
                        val favoriteVisibility = if (style.has(YLCouponJSON.CouponStyle.STYLE_FAVORITE)) View.VISIBLE else View.GONE

                        val isCountdown = category.countdown == 1
                        val inCountdown = category.in_countdown == 1
                        val secRemaining = category.countdown_remaining_sec
                        // NOTE: 使用済み判定（カウントダウン中はカテゴリの値を優先）
                        val isUsed = if (isCountdown) {
                            // While a countdown is running, only the category's used flag counts.
                            // A countdown coupon not yet counting down uses the stored coupon
                            // state, and a non-countdown coupon is used if either source says so.
                            if (inCountdown) category.used else coupon.isUsed
                        } else {
                            coupon.isUsed || category.used
                        }

                        // NOTE: 有効期限
                        val expirationBackgroundColor = EXPIRATION_BACKGROUND_COLOR
                        val expirationDateLabel = feed.subtitle ?: ""
                        val expirationLabelColor = COLOR_EXPIRATION_LABEL
                        val expirationDate: String
                        // A running countdown splits the remaining seconds into days, hours,
                        // minutes and seconds. For example, 90061 seconds is 1 day, 1 hour, 1
                        // minute and 1 second, and shows the days string. 3725 seconds is 0 days,
                        // so it shows 1 hour, 2 minutes and 5 seconds. Other coupons show the
                        // coupon's expiry message, or an empty string.
                        expirationDate = if (isCountdown && inCountdown) {
                            val secRemainingDays = secRemaining / (60 * 60 * 24) // NOTE: 残り日数
                            val secRemainingHours = secRemaining / (60 * 60) % 24 // NOTE: 残り時間
                            val secRemainingMinutes = secRemaining / 60 % 60 // NOTE: 残り分
                            val secRemainingSeconds = secRemaining % 60 // NOTE: 残り秒
                            if (secRemainingDays > 0) {
                                //残り日数(1 day以上)
                                application.getString(R.string.coupon_remain_days, secRemainingDays)
                            } else {
                                //残り時間(1 day未満)
                                application.getString(R.string.coupon_remain_hours, secRemainingHours, secRemainingMinutes, secRemainingSeconds)
                            }
                        } else {
                            coupon.expiredMessage ?: ""
                        }
                        var expirationDateColor = COLOR_EXPIRATION_DATE
                        val expirationDateColorShortTime = COLOR_EXPIRATION_DATE_SHORT_TIME
                        // Because && binds tighter than ||, the date turns red in either of two
                        // cases. One is a REMAIN coupon with under 86400000 milliseconds (one day)
                        // left. The other is a running countdown with under 86400 seconds left.
                        if (coupon.type == YLCoupon.Type.REMAIN && coupon.remain < 86400000 ||
                                isCountdown && inCountdown && secRemaining < 86400) {
                            expirationDateColor = expirationDateColorShortTime // NOTE: 残り1日未満は文字色を変える
                        }

                        // NOTE: 使用済み
                        val usedLabelColor = USED_LABEL_COLOR
                        // The used date depends only on the stored coupon state, not the combined
                        // isUsed flag. It is formatted in the default locale with the pattern from
                        // resources.
                        val usedDate: String = if (coupon.isUsed) {
                            val format = application
                                    .getString(R.string.coupon_used_date_format)
                            SimpleDateFormat(format).format(Date(coupon.lastUsedDate))
                        } else {
                            ""
                        }
                        val usedDateColor = USED_DATE_COLOR
                        val usedText = feed.state?.usedText ?: ""
                        val expiredText = feed.state?.expiredText ?: ""
                        // INVISIBLE keeps the used label's layout space when it is hidden, unlike
                        // the GONE used for the other views.
                        val usedVisibility = if (isUsed) View.VISIBLE else View.INVISIBLE

                        // NOTE: 会員限定（使用済みよりマスク色優先）
                        val maskColor = if (isUsed) {
                            // NOTE: 使用済み
                            USED_MASK_COLOR
                        } else if (category.registration_required && !YLDefaultManager(application).registered) {
                            // NOTE: 会員限定
                            REGISTRATION_MASK_COLOR // NOTE: マスク背景色
                        } else {
                            Color.TRANSPARENT
                        }
                        val usedMaskColorButton = USED_MASK_COLOR
                        val registrationMaskColorButton = REGISTRATION_MASK_COLOR
                        // The mask shows whenever a mask color was chosen. That is the used color
                        // when isUsed is true, otherwise the registration color when the category
                        // requires registration and the user is not registered, otherwise none.
                        val maskVisibility = if (maskColor != Color.TRANSPARENT) View.VISIBLE else View.GONE

                        // NOTE: 会員説明文・会員登録リンク
                        val registrationRequired = category.registration_required
                        val registrationBackgroundColor = REGISTRATION_BACKGROUND_COLOR
                        val registrationMessageColor = REGISTRATION_MESSAGE_COLOR
                        val registrationLinkColor = REGISTRATION_LINK_COLOR
                        // The registration message and link appear only for unused coupons whose
                        // category requires registration while the user is not registered. This is
                        // the same case that picks the registration mask.
                        val registrationVisibility = if (!isUsed && registrationRequired && !YLDefaultManager(application).registered) View.VISIBLE else View.GONE

                        val links = v.link

                        // Fixed colors go to the DesignConfig constructor, and the per-cell colors
                        // are then posted into its fields.
                        val designConfig = YLCouponCell.DesignConfig(
                                COLOR_EXPIRATION_DATE,
                                expirationDateColorShortTime,
                                usedMaskColorButton,
                                registrationMaskColorButton
                        )
                        designConfig.apply {
                            this.titleBackgroundColor.postValue(titleBackgroundColor)
                            this.titleColor.postValue(titleColor)
                            this.titleNoImageColor.postValue(titleNoImageColor)

                            this.expirationBackgroundColor.postValue(expirationBackgroundColor)
                            this.expirationLabelColor.postValue(expirationLabelColor)
                            this.expirationDateColor.postValue(expirationDateColor)

                            this.usedLabelColor.postValue(usedLabelColor)
                            this.usedDateColor.postValue(usedDateColor)
                            this.maskColor.postValue(maskColor)

                            this.registrationBackgroundColor.postValue(registrationBackgroundColor)
                            this.registrationMessageColor.postValue(registrationMessageColor)
                            this.registrationLinkColor.postValue(registrationLinkColor)
                        }

                        // When the entry has no links, a default-constructed YLLink is passed as
                        // the cell's link.
                        val cell = YLCouponCell(
                                coupon,
                                margin,
                                iconUrl,
                                selectedIconUrl,
                                isCountdown,
                                inCountdown,
                                secRemaining,
                                usedText,
                                expiredText,
                                registrationRequired,
                                couponList,
                                links?.firstOrNull() ?: YLLink(),
                                designConfig
                        )

                        // Posts the values computed above into the cell's fields, and the cell is
                        // added to the list only after all posts.
                        cell.apply {
                            this.imageUrl.postValue(imageUrl)
                            this.imageVisibility.postValue(imageVisibility)

                            this.textOnlyImageId.postValue(noImageResourceId)
                            this.textOnlyImageVisibility.postValue(textOnlyImageVisibility)

                            this.title.postValue(title)
                            this.titleVisibility.postValue(titleVisibility)
                            this.favoriteVisibility.postValue(favoriteVisibility)

                            this.expirationDateLabel.postValue(expirationDateLabel)
                            this.expirationDate.postValue(expirationDate)

                            this.usedDate.postValue(usedDate)
                            this.usedVisibility.postValue(usedVisibility)
                            this.usedLabelText.postValue(usedText)
                            this.maskVisibility.postValue(maskVisibility)

                            this.registrationVisibility.postValue(registrationVisibility)
                        }
                        list.add(cell)
                    }
                    // Returns the cells collected, together with the feed's title and id.
                    YLCouponData(list, feed.title, feed.id)
                })
    }

    /**
     * Logs the id and returns the repository's Completable unchanged.
     */
    fun useCoupon(couponId: String): Completable {
        Log.d(TAG, "[useCoupon] couponId=$couponId")
        return repository.useCoupon(couponId)
    }

}
