/*
 * Backs a free-layout screen. makeCells turns parsed entries into rows of cells and registers this
 * ViewModel as the callback for the four cell kinds it implements. Cell events then come back here
 * and are forwarded to the screen's Callback. A search submit also records history through the use
 * case. A factory supplies the use case and callback when the framework builds the ViewModel.
 */
package li.yapp.sdk.viewmodel.dialog

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.lang.reflect.InvocationTargetException

import li.yapp.sdk.model.data.YLBioCarouselCell
import li.yapp.sdk.model.data.YLBioCell
import li.yapp.sdk.model.data.YLBioDividedCell
import li.yapp.sdk.model.data.YLBioNormalCell
import li.yapp.sdk.model.data.YLBioSearchBarCell
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLBioJSON
import li.yapp.sdk.usecase.dialog.YLFreeLayoutUseCase
import li.yapp.sdk.util.YLBioUtil

class YLFreeLayoutViewModel(
    val useCase: YLFreeLayoutUseCase,
    val callback: Callback
) : ViewModel(), YLBioNormalCell.YLBioNormalViewModelCallback,
    YLBioDividedCell.YLBioDividedViewModelCallback,
    YLBioSearchBarCell.YLBioSearchBarViewModelCallback,
    YLBioCarouselCell.YLBioCarouselViewModelCallback {

    companion object {
        private val TAG = YLFreeLayoutViewModel::class.java.simpleName
    }

    /**
     * Implemented by the screen; it receives the cell events handled by the overrides below.
     */
    interface Callback {
        fun redirect(link: YLLink)
        fun hideSoftwareKeyboard(searchView: View)
        fun historyItemClick()
    }

    /**
     * Each inner list is one row of cells as built by YLBioUtil. YLBioUtil also receives the use
     * case's search-bar history repository and this ViewModel as the cells' callback.
     */
    fun makeCells(context: Context, entryList: List<YLBioJSON.Entry>): List<List<YLBioCell>> {
        Log.d(TAG, "[makeCells] context=$context, entryList=$entryList")
        return YLBioUtil.makeCommonList(context, entryList, useCase.searchBarHistoryRepository, this)
    }

    override fun redirect(link: YLLink) {
        Log.d(TAG, "[redirect] link=$link")
        callback.redirect(link)
    }

    override fun redirectFromSearchEntry(link: YLLink, defaultHref: String, searchText: String) {
        Log.d(TAG, "[redirectFromSearchEntry] link=$link, defaultHref=$defaultHref, searchText=$searchText")
        // The redirect happens first, whatever the history check below decides.
        callback.redirect(link)

        // History is keyed by the decoded url query parameter of defaultHref. With url=items and
        // searchText "shoes", it saves ("items", "shoes"). A blank search, or a missing or blank
        // url, saves nothing.
        val pageUrl = Uri.parse(defaultHref).getQueryParameter("url")
        if (searchText.isNotBlank() && pageUrl != null && pageUrl.isNotBlank()) {
            useCase.saveHistory(pageUrl, searchText)
        }
    }

    override fun hideSoftwareKeyboard(searchView: View) {
        callback.hideSoftwareKeyboard(searchView)
    }

    override fun historyItemClick() {
        callback.historyItemClick()
    }

    class Factory(
        val useCase: YLFreeLayoutUseCase,
        val callback: Callback
    ) : ViewModelProvider.NewInstanceFactory() {
        companion object {
            private val TAG = Factory::class.java.simpleName
        }

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            Log.d(TAG, "[create] modelClass=$modelClass")
            // Only this class is built, through its (use case, callback) constructor. Other
            // classes fall back to NewInstanceFactory, and the reflective failures below are
            // rethrown unchecked.
            if (modelClass == YLFreeLayoutViewModel::class.java) {
                try {
                    return modelClass
                        .getConstructor(YLFreeLayoutUseCase::class.java, Callback::class.java)
                        .newInstance(useCase, callback) as T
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
            return super.create(modelClass)
        }
    }


}
