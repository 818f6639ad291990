/*
 * Frame layout that feeds every touch event into a GestureDetector. It forwards only downs and
 * scrolls to a listener set through setEventListener. The listener must implement
 * GestureEventListener to receive them; any other OcrListener gets nothing. All other gesture
 * callbacks do nothing and report the event as unhandled. Zooming goes through setScale, which
 * changes the view's own scale properties.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.GestureDetector.OnDoubleTapListener
import android.view.GestureDetector.OnGestureListener
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.view.ScaleGestureDetector

//手势识别
@SuppressLint("ViewConstructor")
class GestureDetectorLayout(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet, 0),
    OnDoubleTapListener, OnGestureListener {
    /**
     * Fixed at 1, so the canvas scaling in onDraw leaves the drawing unchanged; zoom comes from
     * setScale instead.
     */
    private val scale = 1f
    private var eventListener: OcrListener? = null
    /**
     * With a null handler the detector uses the current thread's looper, so the layout must be
     * built on a looper thread such as the UI thread.
     */
    private val gestureDetector = GestureDetector(context, this, null)

    override fun onDoubleTap(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onDoubleTapEvent(motionEvent: MotionEvent): Boolean {
        return false
    }

    /**
     * Every down goes to the listener. The false return does not stop later events,
     * because onTouchEvent always returns true.
     */
    override fun onDown(motionEvent: MotionEvent): Boolean {
        // If no listener is set, or it is not a GestureEventListener, the result is false.
        return (eventListener as? GestureEventListener)?.onDown(motionEvent) ?: false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.scale(scale, scale)
        canvas.restore()
    }

    override fun onFling(
        motionEvent: MotionEvent?,
        motionEvent2: MotionEvent,
        f: Float,
        f2: Float
    ): Boolean {
        return false
    }

    override fun onLongPress(motionEvent: MotionEvent) {}

    /**
     * Scroll hands the current finger position to the listener, which treats it as a drag rather
     * than a single touch.
     */
    override fun onScroll(
        motionEvent: MotionEvent?,
        motionEvent2: MotionEvent,
        f: Float,
        f2: Float
    ): Boolean {
        (eventListener as? GestureEventListener)?.onScroll(motionEvent ?: motionEvent2, motionEvent2, f, f2)
        // The listener's return value is ignored; the detector always sees the scroll as
        // unhandled.
        return false
    }

    override fun onShowPress(motionEvent: MotionEvent) {}

    override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        // Each event, including moves and ups, goes to the detector; that is how the callbacks
        // above get called.
        gestureDetector.onTouchEvent(motionEvent)
        return true
    }

    fun setEventListener(ocrListener: OcrListener) {
        eventListener = ocrListener
    }

    /**
     * Scales both axes equally around the view's pivot, which is its centre unless changed.
     */
    fun setScale(f: Float) {
        scaleX = f
        scaleY = f
    }

    init {
        gestureDetector.setOnDoubleTapListener(this)
        // Once a long press fires, further moves in that gesture are no longer reported as
        // scrolls.
        gestureDetector.setIsLongpressEnabled(true)
    }

    /** Told about touches on the layout: a finger down, a drag, and a pinch. */
    interface GestureEventListener : OcrListener {
        fun onDown(event: MotionEvent?): Boolean

        /**
         * e1 is the gesture's down event, or the current event when the detector supplies no down
         * event.
         */
        fun onScroll(e1: MotionEvent, motionEvent: MotionEvent, distanceX: Float, distanceY: Float): Boolean

        fun onScale(detector: ScaleGestureDetector, scaleFactor: Float): Boolean
    }
}
