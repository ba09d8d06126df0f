/*
 * Base runtime exception where each subclass supplies a string resource id; getMessage(context)
 * resolves that id to text and returns null when context is null.
 */
package li.yapp.sdk.exception

import android.content.Context

abstract class YLException : RuntimeException {

    abstract fun getMessageId(): Int

    constructor() : super()

    constructor(cause: Throwable?) : super(cause)

    /**
     * The detail message here is null, while the cause-only constructor lets RuntimeException
     * build one from the cause.
     */
    constructor(cause: Throwable?, enableSuppression: Boolean, writableStackTrace: Boolean) :
            super(null, cause, enableSuppression, writableStackTrace)

    fun getMessage(context: Context?): String? {
        return context?.getString(getMessageId())
    }
}
