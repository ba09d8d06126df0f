/*
 * Holds one style key string for the navigation bar background color.
 */
package li.yapp.sdk.constant

object Config {
    const val NAVIGATIONBAR_BACKGROUND_COLOR = "navigationbar-background-color"
}
