/*
 * A RecyclerView for a date strip that works out from the active pointer whether a drag is
 * horizontal or vertical. While the drag is undecided or horizontal, it keeps its parent from
 * intercepting; once the drag turns vertical, it lets the parent take over and stops consuming
 * events itself. dispatchTouchEvent updates the pointer and touchTracker before any other
 * handling. onInterceptTouchEvent and onTouchEvent read the direction, and resetTouchState clears
 * everything after up, cancel or detach. Measuring switches to a compact mode when height is tight
 * or an animation is running.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.R

class DailyDateRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {
    private val touchTracker: SwipeDirectionDetector
    private var activePointerId = -1
    private var compact = false
    /**
     * While true, measuring is always compact, whatever height is offered.
     */
    internal var dateHeightAnimating = false
    internal var onUserTouchStart: (() -> Unit)? = null

    init {
        val defaultConfig = ViewConfiguration.get(context)
        touchTracker = SwipeDirectionDetector(defaultConfig.scaledTouchSlop.toFloat())
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.actionMasked
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_MOVE) {
                val activePointerIndex = ev.findPointerIndex(this.activePointerId)
                // The tracked pointer is gone from this event, so the gesture state is dropped.
                if (activePointerIndex < 0) {
                    this.resetTouchState()
                } else {
                    // The parent may intercept only once the gesture turned vertical
                    this.parent?.requestDisallowInterceptTouchEvent(
                        this.touchTracker.updateDirection(
                            ev.getX(activePointerIndex),
                            ev.getY(activePointerIndex)
                        ) != ScrollDirection.VERTICAL
                    )
                }
            } else if (action != MotionEvent.ACTION_POINTER_DOWN) {
                if (action == MotionEvent.ACTION_POINTER_UP && ev.getPointerId(ev.actionIndex) == this.activePointerId) {
                    // When the active finger lifts, the other of the first two pointers takes
                    // over. If index 0 lifts, index 1 is used; otherwise index 0. The start point
                    // moves to the new pointer so the direction is measured from there.
                    val upIndex = if (ev.actionIndex == 0) 1 else 0
                    if (upIndex < ev.pointerCount) {
                        this.activePointerId = ev.getPointerId(upIndex)
                        this.touchTracker.startX = ev.getX(upIndex)
                        this.touchTracker.startY = ev.getY(upIndex)
                    } else {
                        this.resetTouchState()
                    }
                }
            } else {
                // A newly pressed finger becomes the active pointer, and its position becomes the
                // new start point.
                val downIndex = ev.actionIndex
                this.activePointerId = ev.getPointerId(downIndex)
                this.touchTracker.startX = ev.getX(downIndex)
                this.touchTracker.startY = ev.getY(downIndex)
            }
        } else {
            onUserTouchStart?.invoke()
            this.activePointerId = ev.getPointerId(0)
            this.touchTracker.direction = ScrollDirection.PENDING
            this.touchTracker.startX = ev.x
            this.touchTracker.startY = ev.y
            // Each gesture starts by blocking parent interception until a direction is known.
            this.parent?.requestDisallowInterceptTouchEvent(true)
        }

        return try {
            super.dispatchTouchEvent(ev)
        } finally {
            // Reset runs after super has seen the up or cancel event, even if super throws.
            if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
                this.resetTouchState()
            }
        }
    }

    override fun onDetachedFromWindow() {
        this.resetTouchState()
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Once the drag is vertical, this returns false, except for up and cancel, which still
        // reach super so it can end the gesture.
        return (this.touchTracker.direction != ScrollDirection.VERTICAL || ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) && super.onInterceptTouchEvent(ev)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // An unspecified height is never compact. For example, an AT_MOST height of 40 against an
        // item height of 56 is compact.
        val isCompact = dateHeightAnimating || MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(heightSpec) < resources.getDimensionPixelSize(R.dimen.dd_date_item_height)
        // Leaving the compact state: make every child lay out again
        if (this.compact && !isCompact) {
            val childCount = this.childCount
            for (i in 0 until childCount) {
                val childView = this.getChildAt(i)
                // Every descendant is marked for layout so items laid out at the compact size are
                // measured again.
                forceLayoutRecursively(childView)
            }
        }
        // Auto-measure is turned off while compact.
        this.layoutManager?.isAutoMeasureEnabled =
            !isCompact
        this.compact = isCompact
        super.onMeasure(widthSpec, heightSpec)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return (this.touchTracker.direction != ScrollDirection.VERTICAL || e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL) && super.onTouchEvent(e)
    }

    private fun resetTouchState() {
        this.activePointerId = -1
        this.touchTracker.direction = ScrollDirection.PENDING
        this.parent?.requestDisallowInterceptTouchEvent(false)
    }

    companion object {
        /**
         * forceLayout marks only the view itself, so the method recurses to mark every descendant
         * as well.
         */
        fun forceLayoutRecursively(view: View) {
            view.forceLayout()
            if (view is ViewGroup) {
                val childCount = view.childCount
                for (i in 0 until childCount) {
                    forceLayoutRecursively(view.getChildAt(i))
                }
            }
        }
    }
}
