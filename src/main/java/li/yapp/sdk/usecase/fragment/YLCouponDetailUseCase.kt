/*
 * Turns a coupon detail feed from the repository into one view-ready YLCouponDetailData, and
 * passes coupon use requests on to the same repository. reloadData maps the fetched JSON. The
 * first feed entry becomes the header cell, and the remaining entries become information rows. The
 * locally stored coupon is looked up and combined with the feed's category settings to work out
 * every text, color, visibility and enabled flag. The class holds no mutable state, so calls are
 * independent of each other and can come in any order.
 */
package li.yapp.sdk.usecase.fragment

import android.app.Application
import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import io.reactivex.Completable
import io.reactivex.Single
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import li.yapp.sdk.R
import li.yapp.sdk.model.YLCoupon
import li.yapp.sdk.model.data.YLCouponDetailCell
import li.yapp.sdk.model.data.YLCouponDetailData
import li.yapp.sdk.model.data.YLCouponDetailInformationCell
import li.yapp.sdk.model.gson.fragmented.YLCouponDetailJSON
import li.yapp.sdk.model.gson.fragmented.YLCouponJSON
import li.yapp.sdk.repository.fragment.YLCouponDetailRepository

/**
 * Application is used only for string, dimension and resource lookups; all data access goes
 * through the repository.
 */
class YLCouponDetailUseCase(private val application: Application,
                            private val repository: YLCouponDetailRepository) {

    /**
     * Fixed colors that do not depend on the feed, unlike the tint and text colors read from the
     * parsed category in reloadData.
     */
    companion object {

        @JvmStatic
        private val TAG = YLCouponDetailUseCase::class.java.simpleName

        @JvmStatic
        private val COLOR_WHITE = Color.parseColor("#FFFFFFFF")

        @JvmStatic
        private val USE_BUTTON_TEXT_COLOR = Color.parseColor("#FFFFFFFF")

        @JvmStatic
        private val COLOR_RED = Color.parseColor("#FFFF0000")

        @JvmStatic
        private val COLOR_TEXT_DARK = Color.parseColor("#FF333333")

        @JvmStatic
        private val COUNTDOWN_NORMAL_COLOR = Color.parseColor("#FF333333")

        @JvmStatic
        private val COUNTDOWN_EXPIRED_COLOR = Color.parseColor("#FFFF0000")

        @JvmStatic
        private val COUNTDOWN_TITLE_COLOR = Color.parseColor("#FF333333")

    }



    // Picks one of the stock backgrounds, seeded by the last eight characters of the id
    private fun chooseBackgroundDrawable(id: String?) : Int {

        // A null id keeps this fixed padding, so every coupon without an id gets the same
        // background.
        var hex8 : String? = "00000000"
        if( id != null ) {
            // Ids of eight or more characters contribute only their last eight characters, so ids
            // that differ only earlier in the string share a background.
            if( id.length >= 8 ) {
                hex8 = id.substring(id.length -8, id.length)
            } else {
                // Left-pads short ids to eight characters, e.g. "abc" becomes "00000abc".
                hex8 = ("00000000" + id).let { text ->
                    text.substring(text.length - 8, text.length)
                }
            }
        }

        // Uses the platform default charset. ASCII text gives exactly eight bytes, while
        // multi-byte characters give more, and only the first eight are read below.
        val longBytes = hex8!!.toByteArray()
        val byteBuffer = ByteBuffer.wrap(longBytes)
        // ByteBuffer defaults to big-endian, so the eight bytes form one long in their written
        // order.
        val longValue = byteBuffer.long


        val seed = longValue
        // A seeded java.util.Random is deterministic, so the same id always maps to the same
        // drawable across calls and launches.
        val rand = Random(seed)
        // nextInt(5) returns 0 to 4, one index per stock background.
        val r = rand.nextInt(5)
        var drawable = when(r) {
            0-> R.drawable.bg_coupon_01
            1-> R.drawable.bg_coupon_02
            2-> R.drawable.bg_coupon_03
            3-> R.drawable.bg_coupon_04
            4-> R.drawable.bg_coupon_05
            else-> R.drawable.bg_coupon_01
        }
        return drawable

    }

    /**
     * Completes with one detail model or fails with an Exception whose message is a localized
     * string. Throwing inside map turns the Single into an error, so callers get either no data, a
     * disabled coupon, or a missing style as the failure message.
     */
    fun reloadData(requestUrl: String): Single<YLCouponDetailData> {
        return repository.reloadData(requestUrl)
                    .map { jsonContent ->
                        if (jsonContent.feed == null) {
                            throw Exception(application.getString(R.string.no_data_found))
                        }

                        // Safe after the null check above; the same applies to each entry!! that
                        // follows the entry checks.
                        val feed : YLCouponDetailJSON.Feed = jsonContent.feed!!

                        if( feed.entry == null ) {
                            throw Exception(application.getString(R.string.no_data_found))
                        }
                        if( feed.entry!!.isEmpty() ) {
                            throw Exception(application.getString(R.string.no_data_found))
                        }

                        // The header is always entry 0; a feed with a single entry gives no
                        // information rows.
                        val header = feed.entry!!.get(0)
                        // subList is a view over the entry list, not a copy; it is only read by
                        // the mapping below.
                        val informations = if(feed.entry!!.size > 1) {
                            feed.entry!!.subList(1, feed.entry!!.size)
                        } else {
                            listOf()
                        }

                        // Blocks the mapping thread until the repository returns the stored
                        // coupon; the favorite lookup further down blocks the same way.
                        val coupon = repository.getCoupon(feed).blockingGet()

                        // A coupon that is not available fails the whole load rather than showing
                        // a disabled detail screen.
                        if( !coupon.isAvailable() ) {
                            throw Exception(application.getString(R.string.coupon_already_disabled))
                        }

                        // Feed-level category settings drive most colors and the countdown state,
                        // while the header entry's own category supplies the header background and
                        // title colors.
                        val parsedCategory = feed.getParsedCategory(application)
                        val entryParsedCategory = header.getParsedCategory(application)

                        // Without a feed category, or if no style can be derived from it, the load
                        // fails with the same no-data message as a missing feed.
                        val couponStyle = feed.category?.let { YLCouponJSON.CouponStyle.getStyleFromCategories(it) }
                                ?: throw Exception(application.getString(R.string.no_data_found))


                        val imageMargin = parsedCategory.margin

                        val headerImageUrl = header.getContentImageUrl()
                        // Header image and text-only background are mutually exclusive: an empty
                        // image URL hides the image and shows the seeded stock background instead.
                        val headerImageVisibility = if(headerImageUrl.isNotEmpty()) View.VISIBLE else View.GONE

                        val headerBackgroundImageVisibility = if(headerImageUrl.isNotEmpty()) View.GONE else View.VISIBLE
                        val headerBackgroundImageDrawable = chooseBackgroundDrawable(feed.id)
                        val headerBackgroundColor = entryParsedCategory.background_color


                        val headerTitleColor = entryParsedCategory.title_color
                        val headerTitleBackgroundColor = COLOR_WHITE
                        val headerTitle = header.title ?: ""
                        // The title overlay is shown only over a real image; text-only coupons
                        // show no title here.
                        val headerTitleVisibility = if(headerTitle.isNotEmpty() && headerImageUrl.isNotEmpty()) View.VISIBLE else View.GONE

                        val isFavorite = coupon.isFavorite().blockingGet()
                        val headerNoteVisibility = if(couponStyle.has(4)) View.VISIBLE else View.GONE

                        // Used state rule. During a running countdown (countdown and in_countdown
                        // both 1), the server flag decides. Before the countdown starts, only the
                        // local record decides. Without a countdown, either the local record or
                        // the server flag marks the coupon used.
                        var used = if(parsedCategory.countdown == 1) {
                            if(parsedCategory.in_countdown == 1) {
                                parsedCategory.used
                            } else {
                                coupon.isUsed()
                            }
                        } else {
                            if(coupon.isUsed()) {
                                true
                            } else {
                                parsedCategory.used
                            }
                        }

                        val bannerBackgroundColor = parsedCategory.tint_color
                        // Keeps the tint's RGB but scales its alpha to 20 percent, truncated. An
                        // opaque tint (alpha 255) gives 51, and alpha 128 gives 25.
                        val bannerBackgroundColorAlpha = (Color.alpha(bannerBackgroundColor) * 0.2).toInt()
                        val inActiveBackgroundColor = Color.argb(bannerBackgroundColorAlpha,
                                Color.red(parsedCategory.tint_color),
                                Color.green(parsedCategory.tint_color),
                                Color.blue(parsedCategory.tint_color))
                        val headerNote = feed.subtitle ?: ""
                        val headerNoteColor = parsedCategory.detail_title_color


                        val couponExpiredMessage = coupon.getExpiredMessage() ?: ""
                        val couponExpiredMessageColor = parsedCategory.detail_text_color
                        // The remaining-time check below uses integer division of milliseconds by
                        // a day. A REMAIN coupon with 23 hours left gives 0 and gets the
                        // short-time color, while 25 hours gives 1 and keeps the normal message
                        // color.
                        val expirationDateShortTimeColor = YLCouponUseCase.COLOR_EXPIRATION_DATE_SHORT_TIME

                        // less than a day left
                        val informationExpiredColor = if( coupon.getType() == YLCoupon.Type.REMAIN
                                && (coupon.getRemain() / DateUtils.DAY_IN_MILLIS) <= 0) {
                            expirationDateShortTimeColor
                        } else {
                            couponExpiredMessageColor
                        }

                        // Like the other visibilities here, this is a View constant, so the bound
                        // view applies it directly.
                        val unUsedVisibility = if(used) View.GONE else View.VISIBLE
                        // The expiration date is hidden once the coupon is used or ended; the
                        // used-label visibility below is its exact complement, so exactly one of
                        // the two shows.
                        val useDateVisibility = if(used || coupon.isEnd()) View.GONE else View.VISIBLE

                        val usedColor = parsedCategory.detail_text_color
                        // For a used coupon the date comes from the local last-use time if the
                        // coupon is recorded as used locally, otherwise from the server's
                        // action_use_time. If neither gives a date, or the coupon is not used, the
                        // text is empty. The pattern comes from resources and is formatted in the
                        // default locale.
                        val usedString = if(used) {
                            var userDate = ""
                             val dateFormat = SimpleDateFormat(application.getString(R.string.coupon_used_date_format))
                            if( coupon.isUsed()) {
                                userDate = dateFormat.format(Date(coupon.getLastUsedDate()))
                            } else {
                                userDate = parsedCategory.action_use_time?.getDate()?.let {
                                    dateFormat.format(it)
                                } ?: ""
                            }
                            userDate
                        } else ""
                        val useDateColor = parsedCategory.detail_title_color
                        val useDateVisibility2 = if(used || coupon.isEnd()) View.VISIBLE else View.GONE

                        // Computed but not placed into the cell below.
                        val imageBgEndVisibility = if(coupon.isEnd()) View.GONE else View.VISIBLE

                        // An ended coupon shows the feed's expired text, otherwise its used text;
                        // this label is visible only when used or ended, per the complementary
                        // visibility above.
                        val usedExpiredText = if(coupon.isEnd()) feed.state?.expiredText else feed.state?.usedText
                        val usedExpiredMessage = usedExpiredText ?: ""

                        // Every confirmation text falls back to an empty string when the feed has
                        // no confirm block.
                        val useBtnText = feed.confirm?.useText ?: ""
                        val useBtnTextColor = USE_BUTTON_TEXT_COLOR

                        val confirmTitle = feed.confirm?.title ?: ""
                        val confirmMsg = feed.confirm?.summaryTitle ?: ""
                        val confirmNotice = feed.confirm?.summary ?: ""

                        val confirmTitleColor = COLOR_TEXT_DARK
                        val confirmMsgColor = COLOR_RED

                        val actionUseTime = parsedCategory.action_use_time
                        val actionUseTimeDate = actionUseTime?.getDate()

                        val countdown_limitation_sec = parsedCategory.countdown_limitation_sec
                        val countdown_remaining_sec = parsedCategory.countdown_remaining_sec

                        // now_time and action_use_time are passed on to the cell as dates so the
                        // countdown can be computed against the server's clock rather than the
                        // device's.
                        var nowTime = parsedCategory.now_time
                        var nowDate = nowTime?.getDate()


                        // Splits the remaining seconds into days, hours, minutes and seconds. For
                        // example, 90061 gives 1, 1, 1, 1, and 3725 gives 0, 1, 2, 5. Negative
                        // values truncate toward zero, so the parts become zero or negative.
                        val d = (countdown_remaining_sec / (24*60*60)).toInt()
                        val h = (countdown_remaining_sec / (60*60) % 24).toInt()
                        val m = (countdown_remaining_sec / 60 % 60).toInt()
                        val s = (countdown_remaining_sec % 60).toInt()



                        // One or more whole days uses the days-only format; under a day uses
                        // hours, minutes and seconds.
                        val countdownTime = if( d > 0 ) {
                            application.getString(R.string.coupon_detail_countdown_timer_days,d)
                        } else {
                            application.getString(R.string.coupon_detail_countdown_timer_hours,h,m,s)
                        }
                        val countdownNormalColor = COUNTDOWN_NORMAL_COLOR
                        val countdownExpiredColor = COUNTDOWN_EXPIRED_COLOR
                        // Zero remaining seconds still counts as normal; only a negative remainder
                        // switches to the expired color.
                        val countdownTimeColor = if( countdown_remaining_sec >= 0 ) countdownNormalColor else countdownExpiredColor

                        // countdown content
                        var countImageUrl = feed.countdown?.content?._src ?: ""
                        // The countdown image is shown only when the feed gives a non-empty source
                        // URL.
                        val countImageVisibility = if( countImageUrl.isEmpty() ) View.GONE else View.VISIBLE

                        var countdownTitle = feed.countdown?.title ?: ""
                        val countdownTitleColor = COUNTDOWN_TITLE_COLOR

                        val countdownTitleVisibility = if( countdownTitle.isEmpty() ) View.GONE else View.VISIBLE
                        // The divider appears only when both the countdown image and the code text
                        // are visible, so it never separates a single item.
                        val countdownTitleVisibility2 = if( countImageVisibility == View.VISIBLE && countdownTitleVisibility == View.VISIBLE ) View.VISIBLE else View.GONE

                        val countdownProgressColor = parsedCategory.tint_color
                        // INVISIBLE rather than GONE keeps the progress area's layout space when
                        // the countdown is not running.
                        val countdownProgressVisibility = if( parsedCategory.countdown == 1 && parsedCategory.in_countdown == 1
                                && !used ) View.VISIBLE else View.INVISIBLE

                        val hasStyleStartDashed = couponStyle.has(64)
                        val useBtnColor = parsedCategory.tint_color
                        val useBtnTextBackgroundColor = parsedCategory.tint_text_color

                        // The use button needs all four conditions: not used, the style allows
                        // use, no countdown is in progress, and the coupon has not ended.
                        val useBtnVisibility = if( !used
                                && couponStyle.has(YLCouponJSON.CouponStyle.STYLE_USE)
                                && !(parsedCategory.countdown == 1 && parsedCategory.in_countdown == 1)
                                && !coupon.isEnd()
                        )  {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        val useBtnCountdownText = feed.confirm?.cancelText ?: ""

                        // Outside the usable term, the button stays in place but is dimmed to 0.3
                        // alpha, disabled, and flattened to zero elevation, and the wait text is
                        // shown.
                        val isOutOfTerm = coupon.isOutOfTerm()
                        val startDateWaitTextVisibility = if(isOutOfTerm) View.VISIBLE else View.GONE
                        val useBtnAlpha2 = if(isOutOfTerm) 0.3f else 1.0f
                        val useBtnEnabled = !isOutOfTerm

                        val useBtnElevation = if(isOutOfTerm) {
                            0f
                        } else {
                            application.resources.getDimension(R.dimen.coupon_detail_use_button_elevation)
                        }

                        val barBackgroundColor = parsedCategory.detail_text_color


                        // Each non-header entry becomes a row; an empty title or summary hides
                        // that part of the row instead of showing a blank line.
                        val informationCells = informations.map { information ->
                            val title = information.title ?: ""
                            val titleColor = parsedCategory.detail_title_color
                            val titleVisibility = if(title.isEmpty()) View.GONE else View.VISIBLE

                            val summary = information.summary ?: ""
                            val summaryColor = parsedCategory.detail_text_color
                            val summaryVisibility = if(summary.isEmpty()) View.GONE else View.VISIBLE

                            YLCouponDetailInformationCell(
                                    title = title,
                                    titleColor = titleColor,
                                    titleVisibility = titleVisibility,
                                    description = summary,
                                    descriptionColor = summaryColor,
                                    descriptionVisibility = summaryVisibility
                            )
                        }

                        // Several inputs are shared: the header title color fills both title
                        // slots, and the tint color serves as both the countdown progress color
                        // and the use button background.
                        val designConfig = YLCouponDetailCell.DesignConfig(
                                containerBackgroundColor = headerBackgroundColor,
                                titleBackgroundColor = headerTitleBackgroundColor,
                                titleColor = headerTitleColor,
                                titleNoImageColor = headerTitleColor,
                                expirationBackgroundColor = inActiveBackgroundColor,
                                expirationLabelColor = headerNoteColor,
                                expirationLongDateColor = couponExpiredMessageColor,
                                expirationShortDateColor = expirationDateShortTimeColor,
                                usedLabelColor = usedColor,
                                usedDateColor = useDateColor,
                                useButtonBackgroundColor = useBtnColor,
                                useButtonTextColor = useBtnTextBackgroundColor,
                                confirmationTextColor = confirmTitleColor,
                                confirmationNoticeColor = confirmMsgColor,
                                countdownCouponCodeColor = countdownTitleColor,
                                countdownCopyColor = countdownProgressColor,
                                countdownLongTimeColor = countdownNormalColor,
                                countdownShortTimeColor = countdownExpiredColor,
                                startDateWaitTextColor = barBackgroundColor
                        )
                        // These two colors are set through postValue after construction rather
                        // than passed to the constructor.
                        designConfig.expirationDateColor.postValue(informationExpiredColor)
                        designConfig.countdownTimeColor.postValue(countdownTimeColor)

                        val cell = YLCouponDetailCell(
                                coupon = coupon,
                                margin = imageMargin,
                                imageUrl = headerImageUrl,
                                imageVisibility = headerImageVisibility,
                                textOnlyImageId = headerBackgroundImageDrawable,
                                textOnlyImageVisibility = headerBackgroundImageVisibility,
                                title = headerTitle,
                                titleVisibility = headerTitleVisibility,
                                favoriteVisibility = headerNoteVisibility,
                                expirationLabel = headerNote,
                                expirationLabelVisibility = if (headerNote.isEmpty()) View.GONE else View.VISIBLE,
                                expirationDateVisibility = useDateVisibility,
                                isUsed = used,
                                usedLabelVisibility = useDateVisibility2,
                                usedDateVisibility = if (used) View.VISIBLE else View.GONE,
                                confirmationTitle = confirmTitle,
                                confirmationSubTitle = confirmMsg,
                                confirmationMessage = confirmNotice,
                                useButtonText = useBtnText,
                                cancelButtonText = useBtnCountdownText,
                                isCountdown = (parsedCategory.countdown == 1),
                                isCountdownStarted = (parsedCategory.in_countdown == 1),
                                countdownStartedDate = actionUseTimeDate,
                                countdownTime = countdown_limitation_sec,
                                countdownRemainTime = countdown_remaining_sec,
                                nowDate = nowDate,
                                barcodeImageUrl = countImageUrl,
                                barcodeVisibility = countImageVisibility,
                                dividerVisibility = countdownTitleVisibility2,
                                couponCode = countdownTitle,
                                couponCodeVisibility = countdownTitleVisibility,
                                isQrCoupon = hasStyleStartDashed,
                                useButtonEnabled = useBtnEnabled,
                                designConfig = designConfig
                        )

                        // The expiration container is always set visible here; the date inside it
                        // is hidden separately by expirationDateVisibility.
                        cell.expirationContainerVisibility.postValue(View.VISIBLE)
                        cell.expirationDate.postValue(couponExpiredMessage)
                        cell.usedDate.postValue(usedString)
                        cell.usedLabelText.postValue(usedExpiredMessage)

                        cell.useButtonVisibility.postValue(useBtnVisibility)
                        cell.useButtonAlpha.postValue(useBtnAlpha2)

                        cell.countdownRemain.postValue(countdownTime)
                        cell.countdownVisibility.postValue(countdownProgressVisibility)

                        cell.startDateWaitTextVisibility.postValue(startDateWaitTextVisibility)
                        cell.useButtonElevation.postValue(useBtnElevation)

                        // Favorite state comes from the local coupon lookup, while title and id
                        // come from the feed.
                        YLCouponDetailData(isFavorite = isFavorite, couponData = cell, informationCells = informationCells, title = feed.title, id = feed.id)
                    }
    }


    /**
     * Delegates without transformation, so the Completable completes or fails exactly as the
     * repository's does; nothing here updates a cell that was already built.
     */
    fun useCoupon(couponId: String): Completable {
        return repository.useCoupon(couponId)
    }

}
