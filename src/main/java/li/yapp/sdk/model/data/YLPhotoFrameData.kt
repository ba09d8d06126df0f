/*
 * Groups an optional screen name with an ordered list of photo frame cells.
 */
package li.yapp.sdk.model.data

class YLPhotoFrameData(
    val screenName: String?,
    val cells: List<YLPhotoFrameCell>
)
