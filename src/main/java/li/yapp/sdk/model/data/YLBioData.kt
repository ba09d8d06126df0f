/*
 * Titled data with an id, a brightness value and cells arranged as a list of rows.
 */
package li.yapp.sdk.model.data

data class YLBioData(
        val title: String,
        val id: String,
        val brightness: Int,
        val cells: List<List<YLBioCell>>
)
