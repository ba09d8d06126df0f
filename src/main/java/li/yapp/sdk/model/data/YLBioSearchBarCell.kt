/*
 * Holds the look of a search bar cell, its target link and its saved history entries, and turns
 * user input into a navigation request. The item listener copies a chosen history string into
 * searchText. The editor listener reacts to the keyboard's done action: it copies the entry link,
 * appends the encoded text to its href, and hands the result to the callback.
 */
package li.yapp.sdk.model.data

import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.TextView
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import li.yapp.sdk.model.gson.YLLink

class YLBioSearchBarCell(
        override var widthFraction: Float,
        override var verticalAlignment: Int,
        var height:Int,
        val paddingLeft:Int,
        val paddingTop:Int,
        val paddingRight:Int,
        val paddingBottom:Int,
        val borderLeft:Int,
        val borderTop:Int,
        val borderRight:Int,
        val borderBottom:Int,
        val borderColor:Int,
        val marginLeft:Int,
        val marginTop:Int,
        val marginRight:Int,
        val marginBottom:Int,
        val imageOnceUrl:String,
        val inputTextSize:Float,
        val inputTextColor:Int,
        val hint:String,
        val hintTextColor:Int,
        val link:YLLink,
        val histories:List<String>): YLBioCell() {

    interface YLBioSearchBarViewModelCallback:YLBioCallback {
        fun hideSoftwareKeyboard(searchView: View)
        fun redirectFromSearchEntry(link: YLLink, defaultHref: String, searchText: String)
        fun historyItemClick()
    }

    var callback:YLBioSearchBarViewModelCallback? = null

    var searchText:String = ""

    val onEditorActionListener = object:TextView.OnEditorActionListener {
        override fun onEditorAction(view: TextView, actionId:Int, event: KeyEvent?): Boolean {
            // Only the done action is consumed and returns true; every other action returns false,
            // so the system handles it.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                callback?.hideSoftwareKeyboard(view)
                redirectFromSearchEntry()
                return true
            }
            return false
        }
    }

    val onItemClickListener = object:AdapterView.OnItemClickListener {
        override fun onItemClick(adapterView: AdapterView<*>, view: View, position:Int, id:Long) {
            // Null items and items that are not Strings are ignored. A String replaces searchText
            // and calls historyItemClick, but does not redirect.
            adapterView.getItemAtPosition(position)?.apply {
                (this as? String)?.let { searchText = it
                    callback?.historyItemClick()
                }
            }
        }
    }

    private fun generateSearchResultLink(entryLink:YLLink): YLLink {
        var result = YLLink().apply {
            _href = entryLink._href
            _type = entryLink._type
            _title = entryLink._title
            _rel = entryLink._rel
        }
        // An empty type falls back to application/json; link itself is not changed, because its
        // fields were copied into a new YLLink.
        if (result._type.isEmpty()) result._type = "application/json"
        try {
            // searchText is encoded twice, so "a b" becomes "a+b" and then "a%2Bb", and is
            // appended straight to the href with no separator.
            result._href = result._href + URLEncoder.encode(URLEncoder.encode(searchText, "utf-8"), "utf-8")
        } catch (e: UnsupportedEncodingException) {
            Log.e(TAG, e.message, e)
        }
        return result
    }

    private fun redirectFromSearchEntry() {
        // An empty href means no redirect at all; the callback also receives the unmodified href
        // and the raw text.
        if (link._href.length > 0) {
            callback?.redirectFromSearchEntry(generateSearchResultLink(link), link._href, searchText)
        }
    }

    companion object {
        val TAG = YLBioSearchBarCell::class.java.simpleName
    }
}
