/*
 * Bundles augmented image entries with a screen name that may be null.
 */
package li.yapp.sdk.model.data

class YLARCoreAugmentedImageData(
        val screenName: String?,
        val contents: List<YLARCoreAugmentedImageContent>
)
