package li.yapp.sdk.event

/**
 * この EventBus を受け取ると同時にダイアログを閉じる
 */
class YLCloseFreeLayoutDialogEvent(
        val isCancelled: Boolean = false
)
