/*
 * Groups coupon cells with a title and an id, both nullable.
 */
package li.yapp.sdk.model.data

data class YLCouponData(
    val cells: List<YLCouponCell>,
    val title: String?,
    val id: String?
)
