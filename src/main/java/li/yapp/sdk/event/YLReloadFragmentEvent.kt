/*
 * Reload event whose showUpdateMessage flag is false unless passed.
 */
package li.yapp.sdk.event

class YLReloadFragmentEvent(
        val showUpdateMessage: Boolean = false
)
