/*
 * Loads augmented-image content from requestUrl and shows it through the contents LiveData.
 * reloadData runs the use case on the IO scheduler and handles its results on the main thread.
 * Each result stores the screen name, reports it through callBack and publishes the content list.
 * Errors are logged and passed to callBack. Both requestUrl and callBack are read when results
 * arrive, so set them before calling reloadData.
 */
package li.yapp.sdk.viewmodel.fragment

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import li.yapp.sdk.model.data.YLARCoreAugmentedImageContent
import li.yapp.sdk.usecase.fragment.YLARCoreAugmentedImageUseCase
import li.yapp.sdk.view.fragment.YLARCoreAugmentedImageFragment

class YLARCoreAugmentedImageViewModel(private val useCase: YLARCoreAugmentedImageUseCase) : ViewModel(){

    interface CallBack {
        fun finish()
        fun sendScreen(screenName: String)
        fun showReloadDataError(error: Throwable)
    }

    /**
     * Creates the view model by reflection, so the requested class needs a public constructor that
     * takes exactly the use case; if it has none, getConstructor throws NoSuchMethodException.
     */
    class Factory(private val useCase: YLARCoreAugmentedImageUseCase) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return modelClass.getConstructor(YLARCoreAugmentedImageUseCase::class.java).newInstance(useCase)
        }
    }

    companion object {
        private val TAG = YLARCoreAugmentedImageFragment::class.java.simpleName
    }

    private var screenName: String? = null
    var requestUrl: String? = null
    var callBack: CallBack? = null
    var contents: MutableLiveData<List<YLARCoreAugmentedImageContent>> = MutableLiveData()

    /** 閉じるボタン押下時のハンドラ
     * @return Unit
     */
    fun onCloseButtonClick(){
        callBack?.finish()
    }

    fun reloadData(){
        // If requestUrl is null, reloadData returns at once: nothing is loaded and no callback
        // runs.
        val url = requestUrl ?: return
        useCase.reloadData(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // The name is kept so the completion handler can report it again; a
                            // null name skips reporting in both places.
                            screenName = it.screenName
                            screenName?.let { name ->
                                callBack?.sendScreen(name)
                            }
                            contents.value = it.contents
                        }
                        , {
                    // On failure, contents keeps its previous value and only the callback learns
                    // of the error.
                    Log.e(TAG, "[reloadData][error] error.message=${it.message}", it)
                    callBack?.showReloadDataError(it)
                }
                        , {
                    // Copied to a local because screenName is a mutable property that Kotlin will
                    // not smart-cast.
                    val name = screenName
                    if(null != name){
                        callBack?.sendScreen(name)
                    }
                })
    }
}
