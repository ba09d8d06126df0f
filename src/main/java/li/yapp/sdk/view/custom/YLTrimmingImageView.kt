/*
 * An ImageView that the user can drag, rotate and pinch-scale to position an image inside its
 * parent. Each touch event goes to three nested detectors in turn: rotation, drag, then pinch.
 * Their listeners write back into the view. Rotation adds to both the view's rotation and
 * rotateAngle, and pinch multiplies scaleFactor only while the result stays between 0.5 and 3.
 * Drag moves x and y after converting its delta through the current angle and scale, so it depends
 * on the state the other two keep, and its running offset on each axis is clamped to
 * thresholdMovement. resetPosition returns everything to an untransformed state, while setSize and
 * the centering methods work through the view's existing layoutParams.
 */
package li.yapp.sdk.view.custom

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView

class YLTrimmingImageView : ImageView {

    /**
     * INVALID_SLOPE is a sentinel for the rotation detector: the atan there only yields values
     * within about ±1.571, so 20000 cannot come from a measurement.
     */
    companion object {
        /**
         * 無効の直線の傾き
         */
        const val INVALID_SLOPE = 20000f
        /**
         * 拡大縮小した場合の倍率上限値
         */
        const val LIMIT_SCALE_MAX = 3f
        /**
         * 拡大縮小した場合の倍率下限値
         */
        const val LIMIT_SCALE_MIN = .5f
        /**
         * 2本目の指のインデクス
         */
        const val SECOND_TOUCH_INDEX = 1
    }

    /**
     * X.Y座標毎に移動允許量
     */
    var thresholdMovement = 0
    /**
     * 移動総量（X座標）
     */
    var totalMovementX = 0f
    /**
     * 移動総量（Y座標）
     */
    var totalMovementY = 0f
    /**
     * 回転角度
     */
    private var rotateAngle = 0f
    /**
     * 拡縮倍率
     */
    private var scaleFactor = 1f

    /**
     * 回転ジェスチャー検出器
     */
    private var rotateGestureDetector = RotateGestureDetector(
        object : RotateGestureDetector.RotateGestureListener {
            // Passes the detector's rotationAngle, which is a running total kept by the detector,
            // and this fires on every two-finger move.
            override fun onRotation(detector: RotateGestureDetector) {
                //イメージ画像回転
                addRotateAngle(detector.rotationAngle)
            }
        })
    /**
     * ドラッグ動作のジェスチャー設定
     */
    private var dragGestureDetector = DragGestureDetector(
        object : DragGestureDetector.DragGestureListener {
            override fun onDragGestureListener(dragGestureDetector: DragGestureDetector) {
                // Touch coordinates reach the view in its own rotated and scaled frame. The delta
                // is therefore rotated by rotateAngle about the origin and multiplied by
                // scaleFactor to get an offset in the parent. Example: angle 90 and delta (10, 0)
                // give about (0, 10), and at scale 2 that becomes (0, 20).
                val point = rotatePoint(
                    0f, 0f, rotateAngle,
                    dragGestureDetector.deltaX, dragGestureDetector.deltaY
                )
                val deltaX = scaleFactor * point.x
                val deltaY = scaleFactor * point.y
                // The total offset per axis is kept within plus or minus thresholdMovement. With
                // the default threshold of 0 this test never passes, and the else branch cancels
                // the whole delta, so nothing moves until a caller sets a threshold.
                if (Math.abs(totalMovementX + deltaX) < thresholdMovement) {
                    //移動允許量より小さい場合の処理
                    totalMovementX += deltaX
                    x += deltaX
                } else {
                    //移動允許量より大きい場合の処理
                    val horizontalEx = (Math.abs(totalMovementX + deltaX)
                            - thresholdMovement)
                    // Trims the step so the total lands exactly on the limit. Example: threshold
                    // 100, total 90 and delta 20 give an overflow of 10 and a moveX of 10, so the
                    // total becomes 100. With total -90 and delta -20, moveX is -10. A step back
                    // toward the centre passes the first test and moves in full.
                    val moveX = deltaX + if (totalMovementX + deltaX < 0) horizontalEx else -horizontalEx
                    totalMovementX += moveX
                    x += moveX
                }
                // The vertical axis follows the same rule with its own total.
                if (Math.abs(totalMovementY + deltaY) < thresholdMovement) {
                    //移動允許量より小さい場合の処理
                    totalMovementY += deltaY
                    y += deltaY
                } else {
                    //移動允許量より大きい場合の処理
                    val verticalEx = (Math.abs(totalMovementY + deltaY)
                            - thresholdMovement)
                    val moveY = deltaY + if (totalMovementY + deltaY < 0) verticalEx else -verticalEx
                    totalMovementY += moveY
                    y += moveY
                }
            }
        })
    private var pinchGestureDetector = PinchGestureDetector(
        object : PinchGestureDetector.PinchGestureListener {
            // The step ratio is the new span over the previous one. On a fresh pinch previousSpan
            // is 0, so the ratio is infinite, or NaN if both spans are 0. scaling rejects either
            // value because it fails the range test.
            override fun onPinchGestureListener(pinchGestureListener: PinchGestureDetector) {
                val scale = pinchGestureListener.currentSpan / pinchGestureListener.previousSpan
                scaling(scale)
            }
        })

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * 基準点を中心に座標を回転
     */
    private fun rotatePoint(
        basePointX: Float,
        basePointY: Float,
        angleInDegrees: Float,
        pointX: Float,
        pointY: Float
    ): PointF {
        // Standard 2D rotation about the base point. With the screen's y axis pointing down, a
        // positive angle turns clockwise, which matches View.rotation.
        val angle = Math.toRadians(angleInDegrees.toDouble())
        val rotatedX = Math.cos(angle) * (pointX - basePointX) - Math.sin(angle) *
                (pointY - basePointY) + basePointX
        val rotatedY = Math.sin(angle) * (pointX - basePointX) + Math.cos(angle) *
                (pointY - basePointY) + basePointY
        return PointF(rotatedX.toFloat(), rotatedY.toFloat())
    }

    /**
     * 回転角度を加算
     */
    fun addRotateAngle(addAngle: Float) {
        // Both values grow by the same amount, so rotateAngle mirrors the view's rotation for the
        // drag conversion.
        rotateAngle += addAngle
        rotation += addAngle
    }

    /**
     * 水平方向の中心に移動
     */
    fun moveHorizontalCenter(parentWidth: Int) {
        // When the requested width exceeds the parent, x becomes minus half the overflow, so the
        // overflow is split evenly. Example: width 1200 in a 1000 parent gives x = -100, and an
        // overflow of 101 gives -50 after integer division. A narrower view keeps its x.
        val layoutWidth = layoutParams.width - parentWidth
        if (layoutWidth > 0) {
            val offsetX = -(layoutWidth / 2).toFloat()
            x = offsetX
        }
    }

    /**
     * 垂直方向の中心に移動
     */
    fun moveVerticalCenter(parentHeight: Int) {
        // Same rule for height and y.
        val layoutHeight = layoutParams.height - parentHeight
        if (layoutHeight > 0) {
            val offsetY = -(layoutHeight / 2).toFloat()
            y = offsetY
        }
    }

    /**
     * タッチ時の動作設定
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Every detector sees every event in this order, so on a move the rotation is applied
        // before the drag delta is converted with the updated rotateAngle. A null event is
        // skipped, and returning true keeps this view as the target for the rest of the gesture.
        event?.let {
            rotateGestureDetector.handleTouchEvent(it)
            dragGestureDetector.handleTouchEvent(it)
            pinchGestureDetector.handleTouchEvent(it)
        }
        return true
    }

    /**
     * 全ての変更をリセット
     */
    fun resetPosition() {
        // Removes the image as well as the transform, and zeroes the drag totals so the threshold
        // clamp starts again from the origin.
        setImageDrawable(null)
        rotation = 0f
        rotateAngle = 0f
        x = 0f
        y = 0f
        totalMovementX = 0f
        totalMovementY = 0f
        scaleFactor = 1f
        scaleX = scaleFactor
        scaleY = scaleFactor
    }

    /**
     * 拡縮
     */
    fun scaling(scale: Float) {
        // The range test is on the product, and an out-of-range result is dropped, not clamped.
        // Example: scaleFactor 2.8 and scale 1.1 give 3.08, so the factor stays 2.8, while a step
        // of 1.05 would give an accepted 2.94.
        val scaleValue = scaleFactor * scale
        if (scaleValue >= LIMIT_SCALE_MIN && scaleValue <= LIMIT_SCALE_MAX) {
            scaleFactor = scaleValue
            scaleX = scaleFactor
            scaleY = scaleFactor
        }
    }

    /**
     * 大きさのセット
     */
    fun setSize(width: Int, height: Int) {
        // Only writes fields of the existing layoutParams, which must already be assigned, and
        // requests no layout. The centering methods read these values, so call this before them.
        layoutParams.width = width
        layoutParams.height = height
    }

    /**
     * 回転ジェスチャー検出
     *
     * @param rotationListener 回転リスナー
     */
    class RotateGestureDetector(private val rotationListener: RotateGestureListener) {
        /**
         * These hold the last positions of pointer index 0 and pointer index 1, forming the
         * reference line for the next move.
         */
        private var _prevX = 0f
        private var _prevY = 0f
        private var _prevX2 = 0f
        private var _prevY2 = 0f
        private var pendingReset = false
        // Accumulated rotation in degrees
        var rotationAngle = 0f

        /**
         * 回転リスナー
         *
         */
        interface RotateGestureListener {
            fun onRotation(detector: RotateGestureDetector)
        }

        // Called from the view's onTouchEvent
        fun handleTouchEvent(event: MotionEvent): Boolean {
            // event.x and event.y are pointer index 0, and the whole update runs under this
            // detector's lock.
            synchronized(this) {
                val x = event.x
                val y = event.y
                val hasTwoPoints = event.pointerCount >= 2
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // First touch
                        _prevX = x
                        _prevY = y
                        if (hasTwoPoints) {
                            _prevX2 = event.getX(1)
                            _prevY2 = event.getY(1)
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Touch move. Calculate angle and update
                        if (hasTwoPoints) {
                            val prevX2 = event.getX(1)
                            val prevY2 = event.getY(1)
                            val slope: Float // radians
                            // Both lines need a non-zero change on both axes, because computeSlope
                            // divides by the y change. If either check fails, the step is marked
                            // invalid and adds no angle.
                            if (hasNonZeroDelta(_prevX, _prevX2, _prevY, _prevY2)) {
                                // Calculate slope for previous angle
                                val refSlope: Float = computeSlope(_prevX, _prevX2, _prevY, _prevY2)

                                // Calculate slope for current touch event
                                if (hasNonZeroDelta(x, prevX2, y, prevY2)) {
                                    // This gives the angle between the two lines in radians by the
                                    // tangent-difference formula. Example: previous (0,0)-(1,1)
                                    // gives 1 and current (0,0)-(2,1) gives 2, so atan(1/3) ≈
                                    // 0.322 rad, about 18.4 degrees.
                                    val computedSlope: Float = computeSlope(x, prevX2, y, prevY2)
                                    slope =
                                        if (refSlope * computedSlope == -1f) {
                                            // Perpendicular
                                            90f
                                        } else {
                                            Math.atan(((computedSlope - refSlope) / (1 + refSlope * computedSlope)).toDouble())
                                                .toFloat()
                                        }
                                } else {
                                    // Undefined value
                                    slope = INVALID_SLOPE
                                }
                            } else {
                                // Undefined value
                                slope = INVALID_SLOPE
                            }

                            // Ignore if slope value is invalid
                            if (slope != INVALID_SLOPE) {
                                // Converts to degrees and subtracts, so the example step lowers
                                // rotationAngle by about 18.4.
                                val angle = (slope * 180.0 / Math.PI).toFloat()
                                rotationAngle -= angle // De/increment by multi-touch rotation angle
                            }

                            // The second pointer is saved after the comparison so the next move
                            // measures from here. The listener fires even when the step was
                            // invalid.
                            _prevX2 = event.getX(1)
                            _prevY2 = event.getY(1)

                            // Fire event listener
                            rotationListener.onRotation(this)
                        }
                    }
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        _prevX2 = event.getX(1)
                        _prevY2 = event.getY(1)
                    }
                    MotionEvent.ACTION_UP -> {}
                    MotionEvent.ACTION_POINTER_UP -> {
                        if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) {
                            // Reset point relative to index
                            pendingReset = true
                        }
                    }
                    else -> {}
                }
                // When a pointer lifts, pointer index 0's reference is copied from the saved
                // second-pointer position, since lifting pointer 0 shifts the other finger to
                // index 0. Otherwise the reference follows event.x and event.y on every event.
                if (pendingReset) {
                    _prevX = _prevX2
                    _prevY = _prevY2
                    pendingReset = false
                } else {
                    _prevX = x
                    _prevY = y
                }
            }
            return true
        }

        private fun computeSlope(
            p1X: Float, p2X: Float, p1Y: Float, p2Y: Float
        ): Float {
            // Returns the x change over the y change. Both callers check hasNonZeroDelta first, so
            // the divisor is never zero.
            return (p2X - p1X) / (p2Y - p1Y)
        }

        private fun hasNonZeroDelta(p1X: Float, p2X: Float, p1Y: Float, p2Y: Float): Boolean {
            return p2X - p1X != 0f && p2Y - p1Y != 0f
        }
    }

    /**
     * ドラッグ時のジェスチャー検出
     *
     * @param dragGestureListener ドラッガーリスナー
     */
    class DragGestureDetector(private val dragGestureListener: DragGestureListener) {
        /**
         * タッチ座標
         *
         */
        data class TouchPoint(var x: Float, var y: Float) {
            fun setXY(x: Float, y: Float) {
                this.x = x
                this.y = y
            }

            override fun toString(): String {
                return "TouchPoint(x=$x, y=$y)"
            }
        }

        /**
         * 移動量
         *
         */
        // use touch point deltaX
        var deltaX = 0f
            private set

        // use touch point deltaY
        var deltaY = 0f
            private set
        /**
         * This is a pointer index, not an id, and touchPoints is keyed the same way.
         */
        private var activePointerIndex = 0

        /**
         * タッチ座標数
         *
         */
        // Pointer Index is key
        private val touchPoints = HashMap<Int, TouchPoint>()

        /**
         * ドラッガーリスナー
         *
         */
        interface DragGestureListener {
            fun onDragGestureListener(dragGestureDetector: DragGestureDetector)
        }

        fun handleTouchEvent(event: MotionEvent): Boolean {
            synchronized(this) {
                val pointerCount = event.pointerCount
                // Three or more fingers are ignored, leaving the stored points and the active
                // index unchanged.
                if (pointerCount >= 3) {
                    return false
                }
                var operationX: Float
                var operationY: Float
                operationX = event.getX(activePointerIndex)
                operationY = event.getY(activePointerIndex)
                val pointerIndex = event.actionIndex
                val pointerId: Int
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // Activate pointer #0
                        var touchPoint = touchPoints[0]
                        if (touchPoint != null) {
                            touchPoint.setXY(operationX, operationY)
                        } else {
                            touchPoint = TouchPoint(operationX, operationY)
                            touchPoints[0] = touchPoint
                        }
                        activePointerIndex = 0
                    }
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        //マルチタッチ
                        // Activate the current pointer
                        pointerId = pointerIndex
                        operationX = event.getX(pointerId)
                        operationY = event.getY(pointerId)
                        val touchPoint = touchPoints[pointerId]
                        if (touchPoint != null) {
                            touchPoint.x = operationX
                            touchPoint.y = operationY
                        } else {
                            touchPoints[pointerId] = TouchPoint(operationX, operationY)
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Get current active pointer coordinates
                        val touchPoint = touchPoints[activePointerIndex]
                        if (touchPoint != null) {
                            deltaX = operationX - touchPoint.x
                            deltaY = operationY - touchPoint.y

                            dragGestureListener.onDragGestureListener(this)
                        }
                    }
                    MotionEvent.ACTION_UP -> {}
                    MotionEvent.ACTION_POINTER_UP -> {
                        pointerId = pointerIndex
                        // Only lifting the active pointer hands the drag to another finger.
                        // Example: with index 0 active and index 0 lifting, i = 0 is skipped and i
                        // = 1 maps to newIndex 0. Its current position becomes the reference, so
                        // the drag resumes without a jump.
                        if (activePointerIndex == pointerId) {
                            // Remove it
                            touchPoints.remove(pointerId)
                            // Get first available pointer index and activate
                            val length = event.pointerCount
                            for (i in 0 until length) {
                                if (activePointerIndex != i) {
                                    // Later pointers shift down once this one is gone
                                    val newIndex = if (i > pointerId) i - 1 else i
                                    touchPoints[newIndex] = TouchPoint(event.getX(i), event.getY(i))
                                    activePointerIndex = newIndex
                                    break
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
            return true
        }
    }

    /**
     * Measures the distance between the first two pointers and reports it alongside the previous
     * distance.
     */
    class PinchGestureDetector(private val pinchGestureListener: PinchGestureListener) {
        var currentSpan = 0f
            private set
        var previousSpan = 0f
            private set
        /**
         * Product of the span ratios during the current pinch, multiplied into every coordinate
         * before a span is computed.
         */
        private var scaleFactor = 1.0f

        interface PinchGestureListener {
            fun onPinchGestureListener(pinchGestureListener: PinchGestureDetector)
        }

        fun handleTouchEvent(event: MotionEvent): Boolean {
            synchronized(this) {
                // Adjust touch distance by scale factor
                val x = event.x * scaleFactor
                val y = event.y * scaleFactor
                val pointerCount = event.pointerCount
                // Splits action into the masked action and, through the mask and shift, the index
                // of the pointer that changed.
                val actionMasked = event.action and MotionEvent.ACTION_MASK
                val pointerIndex =
                    event.action and MotionEvent.ACTION_POINTER_INDEX_MASK
                when (actionMasked) {
                    MotionEvent.ACTION_DOWN -> {}
                    // Only the second finger landing starts a pinch. The listener runs before
                    // previousSpan is updated.
                    MotionEvent.ACTION_POINTER_DOWN -> if (pointerCount == 2) {
                        // Adjust 2nd touch distance
                        val pointerId = pointerIndex shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                        val prevX = event.getX(pointerId) * scaleFactor
                        val prevY = event.getY(pointerId) * scaleFactor
                        val diffX = x - prevX
                        val diffY = y - prevY
                        currentSpan = Math.sqrt((diffX * diffX + diffY * diffY).toDouble())
                            .toFloat()
                        pinchGestureListener.onPinchGestureListener(this)
                        previousSpan = currentSpan
                    }
                    // The listener reads currentSpan against the old previousSpan, then the ratio
                    // is folded into scaleFactor. Example: spans of 100 then 120 report 1.2 and
                    // make scaleFactor 1.2.
                    MotionEvent.ACTION_MOVE -> if (pointerCount == 2) {
                        // Adjust 2nd touch distance
                        val prevX = event.getX(SECOND_TOUCH_INDEX) * scaleFactor
                        val prevY = event.getY(SECOND_TOUCH_INDEX) * scaleFactor
                        val diffX = x - prevX
                        val diffY = y - prevY
                        currentSpan = Math.sqrt((diffX * diffX + diffY * diffY).toDouble())
                            .toFloat()

                        pinchGestureListener.onPinchGestureListener(this)
                        scaleFactor *= currentSpan / previousSpan
                        previousSpan = currentSpan
                    }
                    MotionEvent.ACTION_UP -> {}
                    MotionEvent.ACTION_POINTER_UP -> {
                        // Lifting any finger ends the pinch and clears both spans and the factor,
                        // so the next pinch starts from zero.
                        currentSpan = 0f
                        previousSpan = 0f
                        scaleFactor = 1.0f
                    }
                }
            }
            return true
        }
    }
}
