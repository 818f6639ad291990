/*
 * Keeps the parent from intercepting touches while a drag on this horizontal scroller may still be
 * horizontal, and gives the gesture back once the drag turns vertical. dispatchTouchEvent records
 * the start point and the followed pointer, feeds each move to the direction detector and sets the
 * parent's intercept permission from the result. onInterceptTouchEvent then refuses to scroll
 * while the direction is vertical. resetTouchState clears this state and restores the parent's
 * rights on up, cancel, a lost pointer or detach.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.HorizontalScrollView

internal class DailyHomeShortcutsScrollView constructor(
    context: Context,
    attrs: AttributeSet?
) : HorizontalScrollView(context, attrs) {
    /**
     * Set only at ACTION_DOWN when the content can scroll; while false, touches change no state
     * here.
     */
    private var tracking = false

    /**
     * Given the device's scaled touch slop, in pixels.
     */
    private val dragTracker = SwipeDirectionDetector(
        ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    )

    private var activePointerId = MotionEvent.INVALID_POINTER_ID

    private fun resetTouchState() {
        tracking = false
        activePointerId = MotionEvent.INVALID_POINTER_ID
        dragTracker.direction = ScrollDirection.PENDING
        parent?.requestDisallowInterceptTouchEvent(false)
    }

    override fun onDetachedFromWindow() {
        resetTouchState()
        super.onDetachedFromWindow()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // If the content fits, nothing is tracked and the parent keeps its intercept
                // rights.
                tracking = canScrollHorizontally(-1) || canScrollHorizontally(1)
                if (tracking) {
                    activePointerId = ev.getPointerId(0)
                    dragTracker.direction = ScrollDirection.PENDING
                    dragTracker.startX = ev.x
                    dragTracker.startY = ev.y
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                if (tracking) {
                    val pointerIndex = ev.actionIndex
                    // The newest finger becomes the followed one, and the start point moves to
                    // where it landed.
                    activePointerId = ev.getPointerId(pointerIndex)
                    dragTracker.startX = ev.getX(pointerIndex)
                    dragTracker.startY = ev.getY(pointerIndex)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (tracking) {
                    val pointerIndex = ev.findPointerIndex(activePointerId)
                    // A negative index means the followed pointer is gone from this event.
                    if (pointerIndex < 0) {
                        resetTouchState()
                    } else {
                        // Let the parent take over once the drag turns vertical
                        parent?.requestDisallowInterceptTouchEvent(
                            dragTracker.updateDirection(
                                ev.getX(pointerIndex),
                                ev.getY(pointerIndex)
                            ) != ScrollDirection.VERTICAL
                        )
                    }
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                if (tracking) {
                    val pointerIndex = ev.actionIndex
                    val releasedPointerId = ev.getPointerId(pointerIndex)
                    if (releasedPointerId == activePointerId) {
                        // With two fingers, lifting index 0 switches to index 1, and lifting index
                        // 1 switches to index 0. With one pointer left, index 1 is not below
                        // pointerCount 1, so the state resets.
                        val newPointerIndex = if (pointerIndex == 0) 1 else 0
                        if (newPointerIndex < ev.pointerCount) {
                            activePointerId = ev.getPointerId(newPointerIndex)
                            dragTracker.startX = ev.getX(newPointerIndex)
                            dragTracker.startY = ev.getY(newPointerIndex)
                        } else {
                            resetTouchState()
                        }
                    }
                }
            }
        }
        // The reset runs after super has handled UP or CANCEL, even if super throws, so
        // onInterceptTouchEvent still sees the direction during that last dispatch.
        return try {
            super.dispatchTouchEvent(ev)
        } finally {
            if (ev.actionMasked == MotionEvent.ACTION_UP ||
                ev.actionMasked == MotionEvent.ACTION_CANCEL
            ) {
                resetTouchState()
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Vertical drags are left to the parent unless the gesture ends
        if (dragTracker.direction == ScrollDirection.VERTICAL &&
            ev.actionMasked != MotionEvent.ACTION_CANCEL &&
            ev.actionMasked != MotionEvent.ACTION_UP
        ) {
            // Returning false stops this scroller from taking over a vertical drag.
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
