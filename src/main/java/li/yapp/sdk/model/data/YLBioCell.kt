/*
 * Open cell base whose overridable defaults are full width fraction and zero vertical alignment.
 */
package li.yapp.sdk.model.data

open class YLBioCell {
    open var widthFraction: Float = 1.0f
    open var verticalAlignment: Int = 0
}
