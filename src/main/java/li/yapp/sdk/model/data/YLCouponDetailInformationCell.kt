/*
 * One information row, whose title and description each carry their own color and visibility.
 */
package li.yapp.sdk.model.data

data class YLCouponDetailInformationCell(
    val title: String,
    val titleColor : Int,
    val titleVisibility : Int,
    val description: String,
    val descriptionColor : Int,
    val descriptionVisibility : Int
)
