/*
 * Exposes one action, changeOverFavorite, which runs the use case's reactive job on the IO
 * scheduler and only logs how it ends. A factory injects the use case when the framework asks for
 * this ViewModel.
 */
package li.yapp.sdk.viewmodel.activity

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.schedulers.Schedulers

import java.lang.reflect.InvocationTargetException

import li.yapp.sdk.usecase.activity.YLMainUseCase

class YLMainViewModel(
    val useCase: YLMainUseCase
) : ViewModel() {

    companion object {
        private val TAG = YLMainViewModel::class.java.simpleName
    }

    fun changeOverFavorite() {
        useCase.changeOverFavorite()
            .subscribeOn(Schedulers.io())
            .subscribe({
                Log.d(TAG, "[changeOverFavorite][success]")
            }, {
                Log.e(TAG, "[changeOverFavorite][error] error.message=${it.message}", it)
            })
    }

    class Factory(
        val useCase: YLMainUseCase
    ) : ViewModelProvider.NewInstanceFactory() {
        companion object {
            private val TAG = Factory::class.java.simpleName
        }

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            Log.d(TAG, "[create] modelClass=$modelClass")
            // Only this exact class is built by reflection through its one-argument constructor.
            // Any other class falls back to NewInstanceFactory, which needs a no-argument
            // constructor.
            if (modelClass == YLMainViewModel::class.java) {
                try {
                    return modelClass.getConstructor(YLMainUseCase::class.java).newInstance(useCase) as T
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
