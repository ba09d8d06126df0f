/*
 * Exception for malformed appearance JSON; it points at the exception_appearance string resource
 * and hands each constructor argument unchanged to YLException.
 */
package li.yapp.sdk.exception

import li.yapp.sdk.R

/**
 * 外観JSONの異常を示す例外です。
 */
class YLAppearanceException : YLException {

    override fun getMessageId(): Int {
        return R.string.exception_appearance
    }

    constructor() : super()

    constructor(cause: Throwable?) : super(cause)

    constructor(cause: Throwable?, enableSuppression: Boolean, writableStackTrace: Boolean) :
            super(cause, enableSuppression, writableStackTrace)
}
