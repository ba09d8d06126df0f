/*
 * Click event with a cancellation flag that is false unless passed.
 */
package li.yapp.sdk.event

class YLFreeLayoutClickEvent(
        val isCancelled: Boolean = false
)
