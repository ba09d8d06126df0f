/*
 * A view model for a product detail screen that passes link, item and click events from item cells
 * and the toolbar on to a host Callback. Its only state is the focused entry and a share URL.
 * reloadData reads a JSON list of entries from the Bundle. If there is none, it turns the tab bar
 * entry into a single entry and passes that list, with a paging flag, to settingViewPager. Sharing
 * works only after productDetailItemDidFocus has stored an entry and other code has set shareUrl.
 * The nested Factory builds the view model by reflection.
 */
package li.yapp.sdk.viewmodel.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle

import androidx.annotation.ColorInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.gson.reflect.TypeToken

import java.lang.reflect.InvocationTargetException

import li.yapp.sdk.delegate.YLProductDetailItemDelegate
import li.yapp.sdk.model.data.YLProductDetailToolbarCell
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLProductDetailJSON
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.util.YLGsonUtil

@Suppress("LateInit")
class YLProductDetailViewModel(
    private val toolbarColor: String?,
    private val callback: Callback
) : ViewModel(), YLProductDetailItemDelegate, YLProductDetailToolbarCell.Callback {

    // region : Constant
    companion object {
        private val TAG = YLProductDetailViewModel::class.java.simpleName
    }
    // endregion

    var entry: YLProductDetailJSON.Entry? = null

    /**
     * Set from outside this class; while it stays empty, onClickShare does nothing.
     */
    var shareUrl: String = ""

    /**
     * Recomputed on each read from toolbarColor, falling back to #111111 when it is null or empty.
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    @get:ColorInt
    val toolbarBackground: Int
        get() = if (!toolbarColor.isNullOrEmpty()) {
            Color.parseColor(toolbarColor).let {
                // 完全に透明な色なら不透明(255)にする
                if (Color.alpha(it) == 0) Color.argb(0xff, Color.red(it), Color.green(it), Color.blue(it))
                else it
            }
        } else Color.parseColor("#111111")

    override fun openMail(link: YLLink, label: String) {
        callback.openMail(link, label)
    }

    override fun openTel(context: Context, link: YLLink, label: String) {
        callback.openTel(context, link, label)
    }

    override fun openWeb(link: YLLink, label: String) {
        callback.openWeb(link, label)
    }

    override fun productDetailItemDidClick(entry: YLProductDetailJSON.Entry) {
        callback.productDetailItemDidClick(entry)
    }

    override fun productDetailItemDidFocus(entry: YLProductDetailJSON.Entry, detailItemCount: Int) {
        // Stored so that onClickShare shares the entry last focused.
        this.entry = entry

        callback.productDetailItemDidFocus(entry, detailItemCount)
    }

    override fun productDetailItemDidLoad(urString: String, entries: MutableList<YLProductDetailJSON.Entry>) {
        callback.productDetailItemDidLoad(urString, entries)
    }

    // 引数データでデータを更新
    fun reloadData(args: Bundle, tabbarEntry: YLTabbarJSON.Entry) {
        // A missing key yields the empty default, which selects the single-entry branch below.
        val listItemsJson = args.getString("list_items", "")
        val enablePaging: Boolean
        val listItems: MutableList<YLProductDetailJSON.Entry>
        // Any non-empty string turns paging on, even one that decodes to an empty list, such as
        // "[]".
        if (listItemsJson.isNotEmpty()) {
            enablePaging = true
            listItems = YLGsonUtil.gson().fromJson<MutableList<YLProductDetailJSON.Entry>>(
                listItemsJson,
                object : TypeToken<MutableList<YLProductDetailJSON.Entry>>() {}.type)
        } else {
            enablePaging = false
            listItems = mutableListOf()
            // Serializing the tab bar entry and reading it back as an Entry copies only the fields
            // whose JSON names match; the rest keep Gson's defaults.
            val entryString = YLGsonUtil.gson().toJson(tabbarEntry)
            val entry = YLGsonUtil.gson().fromJson<YLProductDetailJSON.Entry>(
                entryString, YLProductDetailJSON.Entry::class.java)
            listItems.add(entry)
        }
        callback.settingViewPager(enablePaging, listItems)
    }

    // region :  OnClick
    fun onClickInfo() {
        callback.changeInfoView()
    }
    /**
     * Needs both a focused entry and a non-empty shareUrl, otherwise the click is ignored.
     */
    fun onClickShare() {
        entry?.let { entry ->
            if (shareUrl.isNotEmpty()) {
                callback.openShareDialog(shareUrl, entry)
            }
        }
    }
    fun onInnerInfoClick() {
        callback.moveItemView()
    }
    /**
     * Takes the same action as onInnerInfoClick.
     */
    fun onModalViewClick() {
        callback.moveItemView()
    }
    // endregion

    interface Callback {

        fun openWeb(link: YLLink, label: String)
        fun openTel(context: Context, link: YLLink, label: String)
        fun openMail(link: YLLink, label: String)
        fun changeInfoView()
        fun moveItemView()
        fun openShareDialog(shareUrl: String, entry: YLProductDetailJSON.Entry)

        fun productDetailItemDidClick(entry: YLProductDetailJSON.Entry)
        fun productDetailItemDidFocus(entry: YLProductDetailJSON.Entry, detailItemCount: Int)
        fun productDetailItemDidLoad(urlString: String, entries: List<YLProductDetailJSON.Entry>)

        // ページングの設定
        fun settingViewPager(enablePaging: Boolean, listItems: MutableList<YLProductDetailJSON.Entry>)
    }

    class Factory(
        private val toolbarColor: String?,
        private val callback: Callback
    ) : ViewModelProvider.NewInstanceFactory() {
        companion object {
            private val TAG = Factory::class.java.simpleName
        }

        /**
         * Looks up a public constructor with parameters (String, Callback); the nullable Kotlin
         * String maps to String.class. Each reflection failure is rethrown as a RuntimeException
         * that names the class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (YLProductDetailViewModel::class.java.isAssignableFrom(modelClass)) {
                try {
                    return modelClass.getConstructor(
                        String::class.java,
                        Callback::class.java
                    ).newInstance(toolbarColor, callback)
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InstantiationException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                }
            }
            // Any class that is not a YLProductDetailViewModel falls through to
            // NewInstanceFactory's default creation.
            return super.create(modelClass)
        }
    }
}
