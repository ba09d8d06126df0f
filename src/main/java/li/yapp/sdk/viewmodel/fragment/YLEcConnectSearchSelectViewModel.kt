/*
 * Builds the list of choices for one goods parameter (color, type or price) and passes the user's
 * pick or a close request back to the caller. The constructor does all the building. It sets
 * `selectList` and `bgColor` once, so it must run on the main thread. Each cell gets `selectItem`
 * and this view model as its callback, so a tap on a cell comes back through `changeParam`.
 * `changeParam` and `onCloseButtonClick` share one latch, so at most one of them reaches
 * `callback` per instance.
 */
package li.yapp.sdk.viewmodel.fragment

import android.graphics.Color
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.protobuf.GeneratedMessageLite
import li.yapp.sdk.model.data.YLEcConnectLayoutData
import li.yapp.sdk.model.data.YLEcConnectSearchSelectCell
import valvania.nativeapi.v1.GoodsParamOuterClass
import java.lang.reflect.InvocationTargetException

/**
 * `selectItem` is the current choice and is handed to every cell. `children` are the candidate
 * values, and they are shown in their given order after an optional leading cell.
 */
class YLEcConnectSearchSelectViewModel(val title : String,
                                       selectItem : Any?,
                                       val children : List<Any>,
                                       val layoutData : YLEcConnectLayoutData,
                                       val callback : Callback) : ViewModel(), YLEcConnectSearchSelectCell.Callback {
    companion object {
        val TAG : String = YLEcConnectSearchSelectViewModel::class.java.simpleName
    }

    /**
     * リスト
     */
    val selectList : MutableLiveData<List<YLEcConnectSearchSelectCell>> = MutableLiveData()
    /**
     * 背景色
     */
    val bgColor : MutableLiveData<Int> = MutableLiveData()

    /**
     * This latch is set by whichever of `changeParam` or `onCloseButtonClick` runs first. It is
     * never reset, so every later tap on this instance is ignored.
     */
    private var handled : Boolean = false

    init {
        val buildList : ArrayList<YLEcConnectSearchSelectCell> = ArrayList()

        // Only the first child decides whether there is a leading cell and of which type. If
        // `children` is empty there is no leading cell, the loop adds nothing, and `selectList`
        // becomes an empty list.
        val selectParam : Any? = if (children.isEmpty()) null else children.first()
        if (selectParam != null) {
            var item : GeneratedMessageLite<*, *>? = null
            if (selectParam is GoodsParamOuterClass.GoodsParam.Item.Color) {
                // The leading cell holds a default instance with no fields set, of the same
                // message type as the first child. If the first child is some other type, `item`
                // stays null and no leading cell is added.
                item = GoodsParamOuterClass.GoodsParam.Item.Color.newBuilder().build()
            } else if (selectParam is GoodsParamOuterClass.GoodsParam.Item.Type) {
                item = GoodsParamOuterClass.GoodsParam.Item.Type.newBuilder().build()
            } else if (selectParam is GoodsParamOuterClass.GoodsParam.Item.Price) {
                item = GoodsParamOuterClass.GoodsParam.Item.Price.newBuilder().build()
            }

            if (item != null) {
                val selectAllCell : YLEcConnectSearchSelectCell = YLEcConnectSearchSelectCell(selectItem,
                                                                                              item,
                                                                                              layoutData.getColorInt("tableviewcell-detailtext-color"),
                                                                                              Color.parseColor("#001A60"),
                                                                                              this)
                buildList.add(selectAllCell)
            }
        }

        // When a child is a Color or Type, `selectItem` must be of that same type for the cast to
        // work. A child is kept only if its quantity matches `selectItem`'s quantity. For example,
        // if the selected Color has quantity 2, a Color child with quantity 3 is skipped and one
        // with quantity 2 is kept. Price children and any other values are always kept.
        for (param : Any in children) {
            // ColorとTypeは選択中の項目とquantityが異なるものを除外する
            if (param is GoodsParamOuterClass.GoodsParam.Item.Color) {
                val color : GoodsParamOuterClass.GoodsParam.Item.Color = param
                val param : GoodsParamOuterClass.GoodsParam.Item.Color = selectItem as GoodsParamOuterClass.GoodsParam.Item.Color
                if (color.quantity != param.quantity) {
                    continue
                }
            } else if (param is GoodsParamOuterClass.GoodsParam.Item.Type) {
                val type : GoodsParamOuterClass.GoodsParam.Item.Type = param
                val param : GoodsParamOuterClass.GoodsParam.Item.Type = selectItem as GoodsParamOuterClass.GoodsParam.Item.Type
                if (type.quantity != param.quantity) {
                    continue
                }
            }

            val item : YLEcConnectSearchSelectCell = YLEcConnectSearchSelectCell(selectItem,
                                                                                 param,
                                                                                 layoutData.getColorInt("tableviewcell-detailtext-color"),
                                                                                 Color.parseColor("#001A60"),
                                                                                 this)
            buildList.add(item)
        }

        // `setValue` is used, not `postValue`. This is why the view model must be constructed on
        // the main thread.
        selectList.value = buildList
        bgColor.value = Color.parseColor("#ffffff")
    }

    /**
     * Only the first call does anything. It schedules `callback.changeParam` 250 ms later and
     * blocks any later call, including `onCloseButtonClick`. During the wait, a second tap on a
     * different cell does not replace the first choice.
     */
    override fun changeParam(item: Any) {
        if (!handled) {
            handled = true

            // The no-argument `Handler` binds to the calling thread's `Looper`. This method must
            // therefore be called from a thread that has one, such as the main thread.
            val handler : Handler = Handler()
            handler.postDelayed(object : Runnable {
                override fun run() {
                    callback?.changeParam(item)
                }
            }, 250)
        }
    }

    /**
     * 閉じるボタンタップ
     */
    fun onCloseButtonClick() {
        // This uses the same latch as `changeParam`. If a cell was already chosen, closing does
        // nothing, because the delayed `changeParam` is already scheduled.
        if (!handled) {
            handled = true

            callback?.popBack()
        }
    }


    /**
     * 呼び出し元へのイベント通知
     */
    interface Callback {
        fun changeParam(item : Any)
        fun popBack()
    }

    class Factory(val title : String,
                  private val selectItem : Any?,
                  val children : List<Any>,
                  val layoutData : YLEcConnectLayoutData,
                  val callback : Callback
    ) : ViewModelProvider.NewInstanceFactory() {
        companion object {
            val TAG: String = Factory::class.java.simpleName
        }

        /**
         * The model is built by reflection, so the requested class needs a public constructor
         * taking exactly `String`, `Object`, `List`, `YLEcConnectLayoutData` and `Callback`. A
         * nullable `Any?` maps to `Object` here. Any reflection failure is rethrown as a
         * `RuntimeException`. A class that is not this view model or one of its subclasses falls
         * through to `NewInstanceFactory`.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (YLEcConnectSearchSelectViewModel::class.java.isAssignableFrom(modelClass)) {
                try {
                    return modelClass.getConstructor(String::class.java,
                                                     Any::class.java,
                                                     List::class.java,
                                                     YLEcConnectLayoutData::class.java,
                                                     Callback::class.java).newInstance(title,
                                                                                       selectItem,
                                                                                       children,
                                                                                       layoutData,
                                                                                       callback)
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
}
