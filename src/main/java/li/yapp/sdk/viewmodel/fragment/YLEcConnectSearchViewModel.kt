/*
 * Drives the search screen. It holds screen data, goods parameters, the keyword and colors in
 * LiveData, and turns focus changes and taps into `Callback` calls. `reloadData` and
 * `loadParamData` fetch from the use case on the IO scheduler and deliver results on the main
 * thread. Both handle failure the same way: they log, show a toast and close the search view.
 * `hasKeywords` links loading to focus handling, because `focusOn` fires only after a load has
 * returned a non-empty keyword list.
 */
package li.yapp.sdk.viewmodel.fragment

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import li.yapp.sdk.model.data.YLEcConnectSearchData
import li.yapp.sdk.model.data.YLEcConnectSearchHistoryCell
import li.yapp.sdk.usecase.fragment.YLEcConnectSearchUseCase
import valvania.nativeapi.v1.GoodsParamOuterClass
import java.lang.reflect.InvocationTargetException

/**
 * The view model also acts as the history cell callback, so tapping a history entry comes back
 * through `inputSearchHistory`.
 */
class YLEcConnectSearchViewModel(private val useCase : YLEcConnectSearchUseCase,
                                 private val callback : Callback) : ViewModel(), YLEcConnectSearchHistoryCell.Callback {
    companion object {
        val TAG : String = YLEcConnectSearchViewModel::class.java.simpleName
    }


    /**
     * 画面表示データ
     */
    val searchData : MutableLiveData<YLEcConnectSearchData> = MutableLiveData()

    /**
     * 商品パラメータ
     */
    val paramData : MutableLiveData<GoodsParamOuterClass.GoodsParamsResponse> = MutableLiveData()

    /**
     * 入力文字列
     */
    val keyword : MutableLiveData<String> = MutableLiveData()

    /**
     * 背景色
     */
    val bgColor : MutableLiveData<Int> = MutableLiveData()

    /**
     * 検索アイコン
     */
    val searchIconColor : MutableLiveData<Int> = MutableLiveData()

    /**
     * This is false until `reloadData` succeeds. Before that, gaining focus never calls `focusOn`.
     */
    private var hasKeywords : Boolean = false
    /**
     * This latch lets only the first search tap through. It is never reset, so the instance can
     * start a search at most once.
     */
    private var searching : Boolean = false

    /**
     * These are fixed values set when the view model is created. Nothing later in this class
     * changes them.
     */
    init {
        bgColor.value = Color.parseColor("#ffffff")
        searchIconColor.value = Color.parseColor("#66001a60")
    }

    // region 検索フォーカスフラグ変更
    val onFocusChangeListener : View.OnFocusChangeListener = object : View.OnFocusChangeListener {
        // Gaining focus shows the focus state only if saved keywords exist. Losing focus always
        // calls `focusOff`, whether or not keywords exist.
        override fun onFocusChange(v : View?, hasFocus : Boolean) {
            if (hasFocus) {
                if (hasKeywords) {
                    callback.focusOn()
                }
            } else {
                callback.focusOff()
            }
        }
    }
    // endregion

    // region 履歴からの入力
    override fun inputSearchHistory(history: String) {
        // The history text goes straight to the caller. The `keyword` LiveData is not set here.
        callback.inputKeyword(history)
    }
    // endregion

    // region キャンセルボタンタップ
    fun onClickCancelLink() {
        // Focus is dropped before the view closes.
        callback.focusOff()
        callback.closeSearchView()
    }
    // endregion

    // region クリアボタンタップ
    fun onClickClear(view : View) {
        // The `keyword` value is not cleared here; clearing is left to `clearSearchData` on the
        // caller's side.
        callback.focusOff()

        callback.boundAnimation(view)
        callback.clearSearchData()
    }
    // endregion

    // region 検索ボタンタップ
    fun onClickSearch(view : View) {
        // This runs on every tap, including repeat taps that the `searching` latch ignores.
        callback.focusOff()

        if (!searching) {
            searching = true

            callback.boundAnimation(view)

            // キーワードが空でない場合は履歴保存
            if ((keyword.value?.length ?: 0) > 0) {
                useCase.saveKeyword(keyword.value!!)
            }
            callback.startSearch()
        }
    }
    // endregion

    // region データロード
    fun reloadData() {
        // This view model is passed to the use case, and it implements
        // `YLEcConnectSearchHistoryCell.Callback`.
        useCase.reloadData(this).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : Consumer<YLEcConnectSearchData> {
                                    override fun accept(data: YLEcConnectSearchData) {
                                        // `hasKeywords` is updated before `searchData`, so the
                                        // flag is already current when observers react to the new
                                        // data.
                                        hasKeywords = data.keywords.isNotEmpty()
                                        searchData.value = data
                                    }
                                }, object : Consumer<Throwable> {
                                    override fun accept(error: Throwable) {
                                        Log.e(TAG, "[reloadData][error] error.message=${error.message}", error)
                                        // The error path shows a toast and closes the search, so a
                                        // failed load leaves no half-filled screen open.
                                        callback.showErrorToast()
                                        callback.closeSearchView()
                                    }
                                })
    }
    // endregion

    // region Protobuf設定読み込み
    fun loadParamData() {
        // The parameter response is published unchanged to `paramData`. Like `reloadData`, this
        // runs on IO and delivers on the main thread.
        useCase.getParamData().subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(object : Consumer<GoodsParamOuterClass.GoodsParamsResponse> {
                                  override fun accept(data: GoodsParamOuterClass.GoodsParamsResponse) {
                                      paramData.value = data
                                  }
                              }, object : Consumer<Throwable> {
                                  override fun accept(error: Throwable) {
                                      Log.e(TAG, "[getParamData][error] error.message=${error.message}", error)
                                      callback.showErrorToast()
                                      callback.closeSearchView()
                                  }
                              })
    }
    // endregion

    // region 呼び出し元へのイベント通知
    interface Callback {
        fun focusOn()
        fun focusOff()
        fun boundAnimation(view : View)
        fun inputKeyword(history : String)
        fun clearSearchData()
        fun startSearch()
        fun closeSearchView()
        fun showErrorToast()
        fun setKeywordHistory(history : List<YLEcConnectSearchHistoryCell>)
    }
    // endregion

    // region ViewModel生成
    class Factory(private val useCase : YLEcConnectSearchUseCase,
                  private val callback : Callback) : ViewModelProvider.NewInstanceFactory() {
        companion object {
            val TAG : String = Factory::class.java.simpleName
        }

        /**
         * The model is built by reflection, so the requested class needs a public constructor
         * taking exactly `YLEcConnectSearchUseCase` and `Callback`. Any reflection failure is
         * rethrown as a `RuntimeException`. A class that is not this view model or one of its
         * subclasses falls through to `NewInstanceFactory`.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (YLEcConnectSearchViewModel::class.java.isAssignableFrom(modelClass)) {
                try {
                    return modelClass.getConstructor(YLEcConnectSearchUseCase::class.java,
                                                     Callback::class.java).newInstance(useCase, callback)
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e);
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e);
                } catch (e: InstantiationException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e);
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e);
                }
            }
            return super.create(modelClass)
        }
    }
    // endregion
}
