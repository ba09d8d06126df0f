/*
 * Pairs one coupon detail cell with its information rows, favorite flag, title and id.
 */
package li.yapp.sdk.model.data

data class YLCouponDetailData(
    val isFavorite: Boolean,
    val couponData: YLCouponDetailCell,
    val informationCells: List<YLCouponDetailInformationCell>,
    val title: String?,
    val id: String?
)
