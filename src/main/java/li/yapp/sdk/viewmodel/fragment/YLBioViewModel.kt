/*
 * Backs a bio screen. It loads a two-level list of cells for the current tab link through the use
 * case on the IO thread. It makes itself the callback of each cell, so cell taps, searches and
 * keyboard requests reach the navigator or the host's CallBack. It then publishes the cells and
 * brightness as LiveData on the main thread. Reloads also come from EventBus events, which arrive
 * only between onResume and onPause, and a search redirect that saves history flags the next
 * reload as forced.
 */
package li.yapp.sdk.viewmodel.fragment

import android.util.Log
import android.app.Application
import android.net.Uri
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent
import li.yapp.sdk.event.YLReloadCouponFragmentEvent
import li.yapp.sdk.exception.YLException
import li.yapp.sdk.model.data.YLBioCarouselCell
import li.yapp.sdk.model.data.YLBioCell
import li.yapp.sdk.model.data.YLBioData
import li.yapp.sdk.model.data.YLBioDividedCell
import li.yapp.sdk.model.data.YLBioNormalCell
import li.yapp.sdk.model.data.YLBioSearchBarCell
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.usecase.fragment.YLBioUseCase
import li.yapp.sdk.util.YLNetworkUtil
import li.yapp.sdk.view.helper.YLFragmentNavigator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Factory creates this through reflection on this exact constructor signature, so a change to the
 * parameter list must be matched in Factory.create.
 */
class YLBioViewModel(
        application: Application,
        private val navigator: YLFragmentNavigator,
        private val useCase: YLBioUseCase) :
        AndroidViewModel(application),
        YLBioNormalCell.YLBioNormalViewModelCallback,
        YLBioDividedCell.YLBioDividedViewModelCallback,
        YLBioSearchBarCell.YLBioSearchBarViewModelCallback,
        YLBioCarouselCell.YLBioCarouselViewModelCallback
{
    companion object {
        private val logTag = YLBioViewModel::class.java.simpleName
    }
    // Implemented by the hosting view; every call goes through the nullable callBack, so nothing
    // is shown or sent while it is unset.
    interface CallBack {
        fun sendScreen(title: String, id: String)
        fun showErrorSnackbar(message: String)
        fun showNetworkWarning()

        fun showLoadingDialog()
        fun hideLoadingDialog()

        fun historyItemClick()

        fun hideSoftwareKeyboard(searchView: View)
    }

    var callBack : CallBack? = null

    // Rows of cells; null until the first successful load, which reloadData uses to decide whether
    // to show the loading dialog.
    var cells = MutableLiveData<List<List<YLBioCell>>>()
    var brightness = MutableLiveData<Int>()

    var title: String = ""

    var id: String = ""

    // Source link for reloadData; while it is null, reloadData returns without loading.
    var tabbarLink: YLLink? = null

    // Set after a search history entry is saved so the next reload is passed as forced; cleared
    // only by a successful load.
    private var forceReload: Boolean = false

    override fun hideSoftwareKeyboard(searchView: View) {
        Log.w(logTag, "[hideSoftwareKeyboard] searchView=$searchView")
        callBack?.hideSoftwareKeyboard(searchView)
    }

    override fun historyItemClick() {
        callBack?.historyItemClick()
    }

    @Subscribe
    fun onEvent(event: YLFavoriteSaveDoneEvent) {
        Log.d(logTag, "[onEvent] event=$event")
        reloadData()
    }

    // Pairs with onResume so the @Subscribe handlers trigger reloads only while the screen is
    // resumed.
    fun onPause() {
        EventBus.getDefault().unregister(this)
    }

    // EventBus rejects registering a subscriber that is already registered, so each onResume must
    // be matched by an onPause.
    fun onResume() {
        EventBus.getDefault().register(this)
    }

    override fun redirect(link: YLLink) {
        Log.d(logTag, "[redirect] link=$link")
        navigator.redirect(link)
    }

    // Navigates first, then records the search: the url query parameter of defaultHref and the
    // search text are saved only when both are non-blank, e.g. defaultHref "x?url=abc" with text
    // "shoes" calls historySave("abc", "shoes").
    override fun redirectFromSearchEntry(link: YLLink, defaultHref: String, searchText: String) {
        Log.d(logTag, "[redirectFromSearchEntry] link=$link, defaultHref=$defaultHref, searchText=$searchText")
        navigator.redirect(link)

        val hrefUri = Uri.parse(defaultHref)
        val query = hrefUri.getQueryParameter("url")
        if (searchText.isNotBlank() && query != null && query.isNotBlank()) {
            useCase.historySave(query, searchText)
            forceReload = true
        }
    }

    fun reloadData() {
        // Connectivity is sampled once, before the request, so the warnings in the handlers
        // reflect the state at call time.
        val isOnline = YLNetworkUtil.isOnline(getApplication<Application>())

        val link = this.tabbarLink ?: return
        // The loading dialog appears only before the first successful load; later reloads refresh
        // without it.
        if (cells.value == null) callBack?.showLoadingDialog()
        this.useCase.reloadData(link, forceReload, this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {

                    Log.w(logTag, "[reloadData][success] cells=${it.cells} brightness=${it.brightness}")

                    if (!isOnline) {
                        callBack?.showNetworkWarning()
                    }
                    // The forced reload has been delivered, so later reloads go back to normal
                    // until another search is saved.
                    forceReload = false

                    title = it.title
                    id = it.id

                    callBack?.sendScreen(title, id)

                    // コールバック差し込み
                    for (cellRow in it.cells) {
                        for (cell in cellRow) {
                            // Each listed cell type gets this ViewModel as its callback so its
                            // events reach redirect, redirectFromSearchEntry and the other
                            // overrides; a cell of any other type gets none.
                            when (cell) {
                                is YLBioNormalCell -> cell.callback = this@YLBioViewModel
                                is YLBioDividedCell -> cell.callback = this@YLBioViewModel
                                is YLBioSearchBarCell -> cell.callback = this@YLBioViewModel
                                is YLBioCarouselCell -> cell.callback = this@YLBioViewModel
                            }
                        }
                    }

                    // Callbacks are attached before publishing, so observers of cells receive
                    // cells that already have them.
                    this@YLBioViewModel.cells.setValue(it.cells)
                    this@YLBioViewModel.brightness.setValue(it.brightness)
                    callBack?.hideLoadingDialog()
                }, Consumer {
                    Log.e(logTag, "[reloadData][error] error.message=${it.message}", it)
                    // The cast requires the Application to be a YLApplication.
                    val app = getApplication<Application>() as YLApplication
                    // Only preview apps show the exception's own text, falling back to
                    // no_data_found when it has none; every other error shows no_data_found.
                    val message: String = when (it) {
                        is YLException -> {
                            if (app.isPreview) {
                                it.getMessage(app) ?: app.getString(R.string.no_data_found)
                            }
                            else {
                                app.getString(R.string.no_data_found)
                            }
                        }
                        else -> app.getString(R.string.no_data_found)
                    }
                    callBack?.showErrorSnackbar(message)
                    callBack?.hideLoadingDialog()
                },
                Action {
                    Log.w(logTag, "[reloadData]")
                    if (!isOnline) {
                        callBack?.showNetworkWarning()
                    }
                    callBack?.sendScreen(title, id)

                    callBack?.hideLoadingDialog()
                })
    }

    @Subscribe
    fun onEvent(event: YLReloadCouponFragmentEvent) {
        Log.d(logTag, "[onEvent] event=$event")
        reloadData()
    }

    // Hands the same application, navigator and use case to every ViewModel it creates.
    class Factory(
            private val application: Application,
            private val navigator: YLFragmentNavigator,
            private val useCase: YLBioUseCase
    ) : ViewModelProvider.Factory {

        companion object {
            private val logTag = Factory::class.java.simpleName
        }
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            Log.d(logTag, "[create] modelClass=$modelClass")
            // A class without a public (Application, YLFragmentNavigator, YLBioUseCase)
            // constructor makes getConstructor throw NoSuchMethodException.
            return modelClass.getConstructor(Application::class.java, YLFragmentNavigator::class.java, YLBioUseCase::class.java)
                    .newInstance(application, navigator, useCase)
        }
    }
}
