/*
 * Loads notification cells for a URL and handles what happens when a notification is shown in
 * detail, opened or followed. reloadData fetches on the io scheduler, delivers on the main thread,
 * and sets this object as each cell's callback before publishing the cells. Taps on cells
 * therefore come back to redirect, startActivityWithActionView and the send-event methods.
 * Navigation goes to the navigator, while warnings, screen tracking and analytics events go to the
 * optional Callback. Opening a notification checks its read state first, so the open is reported
 * only while it is still unread.
 */
package li.yapp.sdk.viewmodel.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.InvocationTargetException
import java.util.Date

import li.yapp.sdk.model.data.YLNotificationCell
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.usecase.fragment.YLNotificationUseCase
import li.yapp.sdk.util.YLNetworkUtil
import li.yapp.sdk.view.helper.YLFragmentNavigator

class YLNotificationViewModel constructor(
    private val navigator: YLFragmentNavigator,
    private val useCase: YLNotificationUseCase
) : ViewModel(), YLNotificationCell.YLNotificationViewModelCallback {

    companion object {
        val TAG: String = YLNotificationViewModel::class.java.simpleName
    }

    class Factory(
        private val navigator: YLFragmentNavigator,
        private val useCase: YLNotificationUseCase
    ) : ViewModelProvider.NewInstanceFactory() {
        companion object {
            private val TAG: String = Factory::class.java.simpleName
        }

        @SuppressLint("CheckResult")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this view model and its subclasses get the navigator and use case; any other
            // class falls back to the parent factory's no-argument creation.
            if (YLNotificationViewModel::class.java.isAssignableFrom(modelClass)) {
                try {
                    // Each reflection failure is wrapped in a RuntimeException that names the
                    // class.
                    return modelClass
                        .getConstructor(YLFragmentNavigator::class.java, YLNotificationUseCase::class.java)
                        .newInstance(navigator, useCase)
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

    // Normal Property
    var requestUrl: String? = null

    var callback: Callback? = null
    var cells: MutableLiveData<List<YLNotificationCell>> = MutableLiveData()

    @SuppressLint("CheckResult")
    fun reloadData(context: Context?) {
        // Connectivity is sampled before the request and does not block it. When offline the fetch
        // still runs, and on success a network warning is shown before the cells are published; a
        // null context counts as offline.
        val isOnline = context != null && YLNetworkUtil.isOnline(context)

        // Without a URL nothing is requested, and cells keep their previous value.
        if (requestUrl == null) {
            return
        }
        useCase
            .reloadData(requestUrl!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { data ->
                    if (!isOnline) {
                        callback?.showNetworkWarning()
                    }

                    for (cell in data.cells) {
                        // Set before the cells are published, so taps on them are routed back to
                        // this object.
                        cell.callback = this
                    }
                    cells.setValue(data.cells)

                    callback?.sendScreen(data.id)
                },
                Consumer { error ->
                    Log.e(TAG, "[reloadData][error] error.message=${error.message}", error)
                    // A failed load leaves the existing cells unchanged and only asks the callback
                    // to show an error.
                    callback?.showErrorSnackbar()
                }
            )
    }

    override fun redirect(link: YLLink) {
        navigator.redirect(link)
    }

    override fun startActivityWithActionView(uri: Uri) {
        navigator.startActivityWithActionView(uri)
    }

    override fun sendEventForNotificationDetail(summary: String?, date: Date) {
        callback?.sendEventForNotificationDetail(summary, date)
    }

    @SuppressLint("CheckResult")
    override fun sendEventForNotificationOpen(id: String, summary: String?, date: Date) {
        useCase.isReadNotification(id)
            // 非同期でNotificationの既読判定を行う
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(Function<Boolean, Single<Boolean>> { isRead ->
                if (!isRead) {
                    // Only an unread notification fires the open event, and then its read flag is
                    // stored; an already read one emits false with no event. Errors from either
                    // step go to IsReadNotificationErrorConsumer.
                    callback?.sendEventForNotificationOpen(summary, date)
                    // 既読フラグを更新する
                    useCase.setReadNotification(id)
                } else {
                    // 既に既読済みの場合
                    Single.just(false)
                }
            })
            .subscribe(SetReadNotificationConsumer.instance, IsReadNotificationErrorConsumer.instance)
    }

    interface Callback {
        fun showErrorSnackbar()
        fun showNetworkWarning()
        fun sendScreen(id: String?)
        fun sendEventForNotificationDetail(summary: String?, date: Date)
        fun sendEventForNotificationOpen(summary: String?, date: Date)
    }
}
