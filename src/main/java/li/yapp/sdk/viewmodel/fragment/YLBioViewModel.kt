package li.yapp.sdk.viewmodel.fragment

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

    var cells = MutableLiveData<List<List<YLBioCell>>>()
    var brightness = MutableLiveData<Int>()

    var title: String = ""

    var id: String = ""

    var tabbarLink: YLLink? = null

    private var forceReload: Boolean = false

    override fun hideSoftwareKeyboard(searchView: View) {
        logW("[hideSoftwareKeyboard] searchView=$searchView")
        callBack?.hideSoftwareKeyboard(searchView)
    }

    override fun historyItemClick() {
        callBack?.historyItemClick()
    }

    @Subscribe
    fun onEvent(event: YLFavoriteSaveDoneEvent) {
        logD("[onEvent] event=$event")
        reloadData()
    }

    fun onPause() {
        EventBus.getDefault().c(this)
    }

    fun onResume() {
        EventBus.getDefault().b(this)
    }

    override fun redirect(link: YLLink) {
        logD("[redirect] link=$link")
        navigator.redirect(link)
    }

    override fun redirectFromSearchEntry(link: YLLink, defaultHref: String, searchText: String) {
        logD("[redirectFromSearchEntry] link=$link, defaultHref=$defaultHref, searchText=$searchText")
        navigator.redirect(link)

        val hrefUri = Uri.parse(defaultHref)
        val query = hrefUri.getQueryParameter("url")
        if (searchText.isNotBlank() && query != null && query.isNotBlank()) {
            useCase.historySave(query, searchText)
            forceReload = true
        }
    }

    fun reloadData() {
        val isOnline = YLNetworkUtil.isOnline(getApplication<Application>())

        val link = this.tabbarLink ?: return
        if (cells.value == null) callBack?.showLoadingDialog()
        this.useCase.reloadData(link, forceReload, this)
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .subscribe(Consumer {

                    logW("[reloadData][success] cells=${it.cells} brightness=${it.brightness}")

                    if (!isOnline) {
                        callBack?.showNetworkWarning()
                    }
                    forceReload = false

                    title = it.title
                    id = it.id

                    callBack?.sendScreen(title, id)

                    // コールバック差し込み
                    for (cellRow in it.cells) {
                        for (cell in cellRow) {
                            when (cell) {
                                is YLBioNormalCell -> cell.setCallback(this@YLBioViewModel)
                                is YLBioDividedCell -> cell.setCallback(this@YLBioViewModel)
                                is YLBioSearchBarCell -> cell.setCallback(this@YLBioViewModel)
                                is YLBioCarouselCell -> cell.setCallback(this@YLBioViewModel)
                            }
                        }
                    }

                    this@YLBioViewModel.cells.b(it.cells)
                    this@YLBioViewModel.brightness.b(it.brightness)
                    callBack?.hideLoadingDialog()
                }, Consumer {
                    logE("[reloadData][error] error.message=${it.message}", it)
                    val app = getApplication<Application>() as YLApplication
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
                    logW("[reloadData]")
                    if (!isOnline) {
                        callBack?.showNetworkWarning()
                    }
                    callBack?.sendScreen(title, id)

                    callBack?.hideLoadingDialog()
                })
    }

    @Subscribe
    fun onEvent(event: YLReloadCouponFragmentEvent) {
        logD("[onEvent] event=$event")
        reloadData()
    }

    class Factory(
            private val application: Application,
            private val navigator: YLFragmentNavigator,
            private val useCase: YLBioUseCase
    ) : ViewModelProvider.Factory {

        companion object {
            private val logTag = Factory::class.java.simpleName
        }
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            logD("[create] modelClass=$modelClass")
            return modelClass.getConstructor(Application::class.java, YLFragmentNavigator::class.java, YLBioUseCase::class.java)
                    .newInstance(application, navigator, useCase)
        }
    }
}
