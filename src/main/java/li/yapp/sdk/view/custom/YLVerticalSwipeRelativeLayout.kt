/*
 * A RelativeLayout that takes over a vertical drag from its children once the finger moves farther
 * than the system touch slop, then reports the drag through a callback. onInterceptTouchEvent
 * watches DOWN and MOVE, records the starting Y and pointer id, and sets isSwiping. Once it
 * returns true, later events go to onTouchEvent, which turns each MOVE past the slop into
 * onUpSwipe or onDownSwipe and reports lift and cancel. Both methods share lastTouchY,
 * activePointerId and isSwiping. A swipe can only start while enableSwipe is true.
 */
package li.yapp.sdk.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.RelativeLayout

/**
 * 縦スクロールイベントをコントロールするRelativeLayout
 */
class YLVerticalSwipeRelativeLayout : RelativeLayout {

    /**
     * Both constructors read the touch slop scaled to the screen density, so the swipe threshold
     * is in pixels for this device.
     */
    constructor(context: Context) : super(context) {
        val vc: ViewConfiguration = ViewConfiguration.get(context)
        touchSlop = vc.scaledTouchSlop
        enableSwipe = true
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        val vc: ViewConfiguration = ViewConfiguration.get(context)
        touchSlop = vc.scaledTouchSlop
        enableSwipe = true
    }

    companion object {
        val TAG = YLVerticalSwipeRelativeLayout::class.java.simpleName
    }

    // swipeの移動距離を計測するのに使用
    private var lastTouchY: Float = 0.0f

    //複数Touch無視用のID
    private var activePointerId: Int = 0

    // スワイプ中か否かを保持
    private var isSwiping: Boolean = false

    /**
     * 下方向のSwipe・Touchに関するイベントを取得するためのコールバック
     */
    var callBack: TouchCallBack? = null

    /**
     * Vertical distance in pixels a pointer must move before the movement counts as a swipe.
     */
    private var touchSlop: Int = 0

    // swipe可否
    var enableSwipe: Boolean = false

    /**
     * スワイプの処理を行うコールバック
     */
    interface TouchCallBack {
        fun onUpSwipe(moveDiffY: Float)
        fun onTouchUp()
        fun onDownSwipe(moveDiffY: Float)
        fun onTouchCancel()
    }

    /* ==============================================================================================
     * スワイプの処理
     * ============================================================================================ */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        if (ev == null) {
            return false
        }

        val action = ev.action
        // Once a swipe is recognized, every MOVE is intercepted before super or enableSwipe is
        // consulted, so children stop getting the gesture.
        if (action == MotionEvent.ACTION_MOVE && isSwiping) {
            return true
        }

        // 子ビューなどにタッチイベントを処理済みであればSwipeは対処しない
        val boolean = super.onInterceptTouchEvent(ev)
        if (boolean) return true

        /* ------------------------------------------------
         * スワイプ処理の設定がoffであれば、他Viewにイベントを譲り処理させる
         * ------------------------------------------------ */
        if (!enableSwipe) {
            return false
        }

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isSwiping = false
                // タッチ座標を登録
                lastTouchY = ev.y

                //複数Touch無視用のID
                activePointerId = ev.getPointerId(0)
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = ev.findPointerIndex(activePointerId)
                val y = ev.getY(pointerIndex)
                /* ------------------------------------------------
                 * 縦方向に一定量のスワイプが生じているかチェック
                 * ------------------------------------------------ */
                if (Math.abs(y - lastTouchY) > touchSlop) {
                    isSwiping = true
                    lastTouchY = y
                }
            }
            MotionEvent.ACTION_UP -> {
                isSwiping = false
            }
            MotionEvent.ACTION_CANCEL -> {
                isSwiping = false
            }
        }
        // True hands this and later events of the gesture to onTouchEvent, and children receive a
        // cancel.
        return isSwiping
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return false
        }

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {

                // タッチ座標を登録
                lastTouchY = ev.y

                //複数Touch無視用のID
                activePointerId = ev.getPointerId(0)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val pointerIndex = ev.actionIndex
                lastTouchY = ev.getY(pointerIndex)

                //複数Touch無視用のID
                activePointerId = ev.getPointerId(pointerIndex)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex = ev.actionIndex
                if (ev.getPointerId(pointerIndex) == activePointerId) {
                    // If the tracked pointer lifts, tracking switches to the pointer at index 1 or
                    // 0, and Y is reread so the next difference does not jump.
                    activePointerId = ev.getPointerId(if (pointerIndex == 0) 1 else 0)
                }
                lastTouchY = ev.getY(ev.findPointerIndex(activePointerId))
            }
            MotionEvent.ACTION_UP -> {
                // Only a recognized swipe reports onTouchUp and clears the pointer id; a plain tap
                // does nothing here.
                if (isSwiping) {
                    isSwiping = false
                    activePointerId = -1
                    callBack?.onTouchUp()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // スワイプ処理が開始されていない場合、なにもしない
                if (!isSwiping) return false

                val pointerIndex = ev.findPointerIndex(activePointerId)
                val y = ev.getY(pointerIndex).toInt()

                /* ------------------------------------------------
                 * プルアップスワイプを行う
                 * ------------------------------------------------ */
                if (Math.abs(y - lastTouchY) > touchSlop) {
                    if (y < lastTouchY) {
                        callBack?.onUpSwipe(lastTouchY - y)
                    } else {
                        //Down
                        callBack?.onDownSwipe(lastTouchY - y)
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                callBack?.onTouchCancel()
            }
        }

        // Returning true keeps this view receiving the remaining events of the gesture.
        return true
    }
}
