/*
 * Event with a cancellation flag that is false unless passed.
 */
package li.yapp.sdk.event

class YLRouterActionUseEvent(
        val isCancelled: Boolean = false
)
