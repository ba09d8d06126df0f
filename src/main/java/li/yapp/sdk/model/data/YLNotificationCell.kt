/*
 * Represents one notification row whose visibility flags are worked out by the caller. A click
 * either opens an html link with a view intent or redirects any other link type, then reports a
 * detail event; a separate call reports the open event. Every action goes through the callback,
 * which is set after construction and is skipped silently while null.
 */
package li.yapp.sdk.model.data

import android.net.Uri
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.util.YLISO8601Date
import java.util.Date

data class YLNotificationCell(
    val id: String,
    val iconUrl: String,
    val date: Date?,
    val title: String,
    val titleVisibility: Int,
    val body: String?,
    val bodyVisibility: Int,
    val imageUrl: String,
    val imageVisibility: Int,
    val link: YLLink) {

    /**
     * This is formatted once at construction, and a null date yields null.
     */
    val dateString: String? = if (date == null) null else YLISO8601Date.getDateStringSeparateSlash(date, null)

    /**
     * Function for click event
     * When the href is not empty, this opens the url or redirects.
     */
    fun onClick() {
        // An empty href returns here, so no detail event is sent either.
        if(link._href.isEmpty()) return
        if(link._type == "text/html") {
            val uri = Uri.parse(link._href)
            this.callback?.startActivityWithActionView(uri)
        } else {
            this.callback?.redirect(link)
        }

        // Events carry the date, so a cell without one sends no event.
        date?.let {
            this.callback?.sendEventForNotificationDetail(body, it)
        }
    }

    /**
     * Function for notification open event
     */
    fun sendEventForNotificationOpen(){
        date?.let {
            this.callback?.sendEventForNotificationOpen(id, body, it)
        }
    }

    interface YLNotificationViewModelCallback {
        fun redirect(link: YLLink)
        fun startActivityWithActionView(uri: Uri)
        fun sendEventForNotificationDetail(summary: String?, date: Date)
        fun sendEventForNotificationOpen(id: String, summary: String?, date: Date)
    }

    //////////////////////////////////////////////////////////////////////
    /// Instance member variables
    //////////////////////////////////////////////////////////////////////
    var callback: YLNotificationViewModelCallback? = null

    companion object {
        val TAG = YLNotificationCell::class.java.simpleName
    }
}
