/*
 * Loads the content of a PR detail screen through the use case and publishes it as a list of cell
 * groups for the view. It implements the callback interfaces of four cell types and passes itself
 * to the use case when loading; those callbacks are forwarded either to the navigator or to the
 * host Callback. Loading runs on the io scheduler, and each result on the main thread first
 * triggers the network warning and screen-tracking decisions before cells may be replaced.
 */
package li.yapp.sdk.viewmodel.fragment

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

import li.yapp.sdk.model.data.YLBioCarouselCell
import li.yapp.sdk.model.data.YLBioCell
import li.yapp.sdk.model.data.YLBioNormalCell
import li.yapp.sdk.model.data.YLBioPrDividedCell
import li.yapp.sdk.model.data.YLBioSearchBarCell
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.usecase.fragment.YLPrDetailUseCase
import li.yapp.sdk.util.YLNetworkUtil
import li.yapp.sdk.view.helper.YLFragmentNavigator

class YLPrDetailViewModel(
    private val useCase: YLPrDetailUseCase,
    private val navigator: YLFragmentNavigator,
    private val callback: Callback
) : ViewModel() ,
    YLBioNormalCell.YLBioNormalViewModelCallback,
    YLBioPrDividedCell.YLBioDividedViewModelCallback,
    YLBioSearchBarCell.YLBioSearchBarViewModelCallback,
    YLBioCarouselCell.YLBioCarouselViewModelCallback {

    /**
     * Builds YLPrDetailViewModel by reflection with the stored use case, navigator and callback,
     * rethrowing each reflection failure as a RuntimeException naming the class; other classes
     * fall back to NewInstanceFactory, which uses a no-argument constructor.
     */
    class Factory(
        private val useCase : YLPrDetailUseCase,
        private val navigator: YLFragmentNavigator,
        private val callback: Callback
    ): ViewModelProvider.NewInstanceFactory() {
        companion object {
            private val TAG: String = Factory::class.java.simpleName
        }

        @Suppress("UNCHECKED_CAST")
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            // Matches on the exact Class object, so a subclass of YLPrDetailViewModel takes the
            // fallback branch.
            return when (modelClass) {
                YLPrDetailViewModel::class.java -> {
                    try {
                        val constructor: Constructor<T> = modelClass.getConstructor(YLPrDetailUseCase::class.java, YLFragmentNavigator::class.java, Callback::class.java) as Constructor<T>
                        constructor.newInstance(useCase, navigator, callback)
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
                else -> {
                    super.create(modelClass)
                }
            }
        }
    }

    /**
     * Implemented by the host screen for UI feedback and analytics.
     */
    interface Callback {
        fun showNetworkWarning()
        fun showReloadDataError()

        fun hideSoftwareKeyboard(searchView: View)
        fun historyItemClick()
        fun sendScreenTrackingForPrMaster(title: String, id: String)
        fun sendScreenTrackingForPrMasterWithContentName(contentName: String, id: String, tabName: String)
    }

    companion object {
        private val TAG: String = YLPrDetailViewModel::class.java.simpleName
    }

    /**
     * Each inner list is one group of cells; replaced only when a load reports hasUpdate.
     */
    val cells = MutableLiveData<List<List<YLBioCell>>>()

    override fun hideSoftwareKeyboard(searchView: View) {
        callback.hideSoftwareKeyboard(searchView)
    }

    override fun historyItemClick() {
        callback.historyItemClick()
    }

    override fun redirect(link: YLLink) {
        navigator.redirect(link)
    }

    /**
     * Redirects first, then saves history only when both the search text and the url query
     * parameter of defaultHref are non-blank; for example defaultHref ending in ?url=abc with text
     * shoes saves (abc, shoes), while a missing url parameter gives null and saves nothing.
     */
    override fun redirectFromSearchEntry(link: YLLink, defaultHref: String, searchText: String) {
        navigator.redirect(link)
        val searchUrl = Uri.parse(defaultHref).getQueryParameter("url")
        if (!searchText.isBlank() &&
            searchUrl != null &&
            searchUrl.isNotBlank()) {
            useCase.historySave(searchUrl, searchText)
        }
    }

    fun reloadData(context: Context?, link: YLLink, entryLinks: List<YLLink>?) {
        // Connectivity is sampled once when the call is made, not when data arrives; a null
        // context counts as offline.
        val isOnline = (context != null) && YLNetworkUtil.isOnline(context)

        useCase
            .reloadData(link, this)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { prData ->
                    if (!isOnline) {
                        // When offline at call time, the warning is shown alongside the
                        // successfully loaded data.
                        callback.showNetworkWarning()
                    }

                    // No tracking when entryLinks is null or empty; one entry sends title and id,
                    // while two or more also send this link's _title as the tab name.
                    if (!entryLinks.isNullOrEmpty()) {
                        if (entryLinks.size == 1) {
                            callback.sendScreenTrackingForPrMaster(prData.title, prData.id)
                        } else {
                            callback.sendScreenTrackingForPrMasterWithContentName(
                                prData.title,
                                prData.id,
                                link._title
                            )
                        }
                    }

                    // Without an update the current cells stay in place and observers are not
                    // notified.
                    if (prData.hasUpdate) {
                        cells.setValue(prData.cells)
                    }
                },
                { e ->
                    Log.e(TAG, "[reloadData][error] e.message=${e.message}", e)
                    // After a failure cells keep their previous value.
                    callback.showReloadDataError()
                }
            )
    }
}
