/*
 * Loads book list data for a URL through the use case on the IO thread. It either publishes the
 * data to layoutData or, when the data holds exactly one cell, opens that book's detail at once
 * through Callback. Only the latest load is kept: each call disposes the previous subscription,
 * and onCleared disposes the last one. selectBook later reads layoutData to open the chosen book,
 * using the same title fallback as the single-cell jump.
 */
package li.yapp.sdk.viewmodel.fragment

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.InvocationTargetException

import li.yapp.sdk.model.data.YLBookCell
import li.yapp.sdk.model.data.YLBookData
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.usecase.fragment.YLBookUseCase

/**
 * 書籍一覧 ViewModel
 */
class YLBookViewModel(
        private val useCase: YLBookUseCase,
        private val callback: Callback
) : ViewModel() {
    companion object {
        private val logTag = YLBookViewModel::class.java.simpleName
    }

    /**
     * コールバック
     */
    interface Callback {
        /** リロードエラーを表示 */
        fun showReloadDataError()

        /**
         * 書籍詳細へ移動する
         * @param link リンク
         * @param title 遷移先のナビゲーションバーに表示するタイトル
         * @param skipThis 一覧を経由せずに直接移動した場合 true
         */
        fun moveBookDetail(link: YLLink, title: String, skipThis: Boolean)

        /**
         * screen通知の送信
         * @param title   表示しているfeedのタイトル
         * @param id      表示しているfeedのID
         */
        fun sendScreenTracking(title: String?, id: String?)
    }

    /**
     * ビューモデルとバインドするレイアウトデータ
     */
    val layoutData = MutableLiveData<YLBookData>()

    /** ナビゲーションに表示するタイトル */
    var navigationTitle = ""

    /**
     * レイアウトデータ取得の購読
     */
    private var disposable: Disposable? = null

    /**
     * ビューモデルの破棄
     */
    override fun onCleared() {
        // Disposing the pending load here keeps callback and layoutData from being touched after
        // the ViewModel is cleared; takeUnless skips a subscription that has already ended.
        super.onCleared()

        // 取得結果を破棄する
        disposable?.takeUnless { it.isDisposed }?.dispose()

    }

    /**
     * データを再読み込みする
     * @param url URL
     */
    fun reloadData(url: String) {
        // Any earlier load still running is disposed before the new one starts, so only the latest
        // URL's result reaches callback.
        Log.d(logTag, "[reloadData] url=$url")

        // 前回実行したタスクがあれば破棄する
        disposable?.takeUnless { it.isDisposed }?.dispose()

        // データを再取得する
        disposable = useCase.reloadData(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    Log.d(logTag, "[reloadData][success] bookData=$it")

                    // A single-cell result skips the list: the detail opens with skipThis true and
                    // layoutData is left unchanged, so selectBook still sees the previous data, if
                    // any.
                    if (it.cells.size == 1) {
                        // セルが1つのみの場合書籍詳細画面へ移動
                        val cell = it.cells[0] as YLBookCell
                        // The title prefers navigationTitle, then the data's title, then an empty
                        // string; e.g. navigationTitle "" with title "Books" gives "Books".
                        callback.moveBookDetail(
                                cell.link,
                                navigationTitle.takeIf { it.isNotEmpty() } ?: it.title ?: "",
                                true
                        )
                    } else {
                        layoutData.postValue(it)
                    }

                    // Screen tracking is sent on both branches, with a null title sent as an empty
                    // string.
                    callback.sendScreenTracking(it.title ?: "", it.feedId)
                }, Consumer {
                    Log.e(logTag, "[reloadData][error] e.message=${it.message}", it)
                    // A failure only notifies the callback; layoutData keeps its previous value.
                    callback.showReloadDataError()
                })

    }

    /**
     * 本を選択する
     * @param position 選択した本のインデックス
     */
    fun selectBook(position: Int) {
        // Returns without navigating when nothing is loaded yet or when position is at or past the
        // end, e.g. position 3 with 3 cells.
        val bookData = layoutData.value?.takeUnless { position >= it.cells.size } ?: return
        val cell = bookData.cells[position] as YLBookCell
        // skipThis is false because the user reached the detail through the list.
        callback.moveBookDetail(
                cell.link,
                navigationTitle.takeIf { it.isNotEmpty() } ?: bookData.title ?: "",
                false
        )
    }

    /**
     * [YLBookViewModel] のインスタンスを生成するファクトリー
     */
    class Factory(
            private val useCase: YLBookUseCase,
            private val callback: Callback
    ) : ViewModelProvider.NewInstanceFactory() {
        companion object {
            private val logTag = Factory::class.java.simpleName
        }

        /**
         * Only YLBookViewModel is built with the stored use case and callback; any other class
         * goes to NewInstanceFactory, which needs a no-argument constructor.
         */
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            Log.d(logTag, "[create] modelClass=$modelClass")

            return when (modelClass) {
                YLBookViewModel::class.java -> try {
                    // [YLBookViewModel] のインスタンスを生成して返す
                    modelClass.getConstructor(
                            YLBookUseCase::class.java,
                            Callback::class.java
                    ).newInstance(useCase, callback) as T
                } catch (e: NoSuchMethodException) {
                    // Each reflection failure is rethrown unchecked with the class name, and the
                    // original exception is kept as its cause.
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InstantiationException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                }
                else -> super.create(modelClass)
            }
        }
    }
}
