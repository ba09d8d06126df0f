/*
 * Holds detail content as a list of rows of YLBioCell; every field except cells has a default.
 */
package li.yapp.sdk.model.data

data class YLPrDetailData(
    val hasUpdate: Boolean = false,
    val title: String = "",
    val id: String = "",
    val cells: List<List<YLBioCell>>
)
