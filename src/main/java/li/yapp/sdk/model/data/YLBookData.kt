/*
 * Holds a feed's book cells, an optional title and the feed id.
 */
package li.yapp.sdk.model.data

data class YLBookData(
    val cells: List<YLBookCell>,
    val title: String?,
    val feedId: String
)
