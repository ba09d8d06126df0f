/*
 * Pairs an optional identifier with the ordered notification cells to show.
 */
package li.yapp.sdk.model.data

data class YLNotificationData (
    val id: String?,
    val cells: List<YLNotificationCell>
)
