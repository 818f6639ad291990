package com.Belnofen.WoodenLetter.program.imageutils.ocr

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.GestureDetector.OnDoubleTapListener
import android.view.GestureDetector.OnGestureListener
import android.view.MotionEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import app.delegate.TypedDelegate
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback
import com.Belnofen.WoodenLetter.util.WoodUtils

//手势识别
@SuppressLint("ViewConstructor")
class GestureDetectorLayout(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet, 0),
    OnDoubleTapListener, OnGestureListener {
    private val scale = 1f
    private var eventListener: OcrListener? = null
    /**
     * This class is both the double-tap and the gesture listener for the detector it wraps.
     */
    private val gestureDetector = TypedDelegate(context, this)

    override fun onDoubleTap(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onDoubleTapEvent(motionEvent: MotionEvent): Boolean {
        return false
    }

    /**
     * Every down is sent on as a non-drag touch. The false return does not stop later events,
     * because onTouchEvent always returns true.
     */
    override fun onDown(motionEvent: MotionEvent): Boolean {
        val listener = eventListener
        if (listener != null) {
            val activity = (listener as DispatchCallback).target as OCRActivity
            val x = motionEvent.x
            val y = motionEvent.y
            try {
                activity.handleTouch(x, y, false)
            } catch (e: Exception) {
                // touches that cannot be handled are ignored
            }
            // Double-tap toggling only applies once a recognition result exists.
            if (activity.ocrResult != null) {
                var currentTimeMillis = System.currentTimeMillis()
                // a second tap within 200 ms toggles the toolbar and the bottom bar
                if (currentTimeMillis - activity.lastTapTime < 200) {
                    val controller = activity.animationController
                    val activity1 = controller.activity as Activity
                    val bottomBar = controller.bottomBar as View
                    val toolbar = controller.toolbar as View
                    // finished works as a busy flag. It stays true until BottomBarAnimatorListener
                    // clears it, so taps made while the bars are moving are ignored.
                    if (!controller.finished) {
                        controller.finished = true
                        // A toolbar bottom of zero means the bars are hidden. Otherwise the
                        // current bottom is saved so the show branch can restore it.
                        if (toolbar.bottom != 0) {
                            controller.toolbarBottom = toolbar.bottom
                            val animator = ObjectAnimator.ofInt(toolbar, "bottom", toolbar.bottom, 0)
                            animator.duration = 500L
                            animator.interpolator = OvershootInterpolator()
                            animator.addListener(BottomBarAnimatorListener(controller, 0))
                            animator.start()
                            val top = bottomBar.top
                            // The bottom bar slides down by 56dp. For example, a top of 1800 px at
                            // density 3 moves to 1968 px.
                            val animator2 = ObjectAnimator.ofInt(
                                bottomBar, "top",
                                bottomBar.top, WoodUtils.dpToPx(activity1, 56f) + top
                            ).setDuration(500L)
                            animator2.addListener(BottomBarAnimatorListener(controller, 1))
                            animator2.start()
                        } else {
                            val animator = ObjectAnimator.ofInt(toolbar, "bottom", 0, controller.toolbarBottom)
                            animator.duration = 500L
                            animator.interpolator = OvershootInterpolator()
                            animator.addListener(BottomBarAnimatorListener(controller, 2))
                            animator.start()
                            val animator2 = ObjectAnimator.ofInt(
                                bottomBar, "top",
                                bottomBar.top, bottomBar.top - WoodUtils.dpToPx(activity1, 56f)
                            ).setDuration(500L)
                            animator2.addListener(BottomBarAnimatorListener(controller, 3))
                            animator2.interpolator = OvershootInterpolator()
                            animator2.start()
                        }
                    }
                    // Resetting the last tap to -1 makes a third quick tap look like a first tap,
                    // so it does not toggle again.
                    currentTimeMillis = -1L
                }
                activity.lastTapTime = currentTimeMillis
            }
        }
        return false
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
     * Scroll reports the current finger position with the drag flag set, so the activity can tell
     * a drag from a single touch.
     */
    override fun onScroll(
        motionEvent: MotionEvent?,
        motionEvent2: MotionEvent,
        f: Float,
        f2: Float
    ): Boolean {
        val listener = eventListener
        if (listener != null) {
            val dispatchCallback = listener as DispatchCallback
            val x = motionEvent2.x
            val y = motionEvent2.y
            try {
                (dispatchCallback.target as OCRActivity).handleTouch(x, y, true)
            } catch (e: Exception) {
                // touches that cannot be handled are ignored
            }
        }
        return false
    }

    override fun onShowPress(motionEvent: MotionEvent) {}

    override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
        return false
    }

    /**
     * Returning true keeps this view receiving every event of a gesture, which the detector needs
     * for scrolls and double taps.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        (gestureDetector.delegate as GestureDetector).onTouchEvent(motionEvent)
        return true
    }

    fun setEventListener(ocrListener: OcrListener) {
        eventListener = ocrListener
    }

    fun setScale(f: Float) {
        scaleX = f
        scaleY = f
    }

    init {
        (gestureDetector.delegate as GestureDetector).setOnDoubleTapListener(this)
        (gestureDetector.delegate as GestureDetector).setIsLongpressEnabled(true)
    }
}
