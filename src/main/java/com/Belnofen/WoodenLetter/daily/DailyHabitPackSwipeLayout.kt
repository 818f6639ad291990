/*
 * Recognises a single-finger horizontal swipe across this container and reports it through
 * onSwipe, and hands vertical drags back to the parent. dispatchTouchEvent sees every event before
 * the children do. ACTION_DOWN records the start point and asks contentCanScroll about both
 * directions, and each ACTION_MOVE feeds SwipeDirectionDetector until it settles on an axis.
 * claimTouch makes onInterceptTouchEvent take over the rest of the stream, and onTouchEvent judges
 * the swipe on ACTION_UP. resetGesture clears the shared state only after ACTION_UP or
 * ACTION_CANCEL has been dispatched.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.max

class DailyHabitPackSwipeLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Asked once per ACTION_DOWN, with -1 and then with 1; the answers become leftSwipeAllowed and
     * rightSwipeAllowed.
     */
    internal var contentCanScroll: ((Int) -> Boolean)? = null
    /**
     * Receives 1 or -1, negated under a right-to-left layout; returning true plays the bounce
     * animation.
     */
    internal var onSwipe: ((Int) -> Boolean)? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    private val gestureTracker = SwipeDirectionDetector(touchSlop)
    private var tracking = false
    private var touchClaimed = false
    private var gestureAborted = false
    private var activePointerId = MotionEvent.INVALID_POINTER_ID
    /**
     * Checked on ACTION_DOWN and on every later event; turning it off mid-gesture aborts the
     * gesture.
     */
    internal var swipeEnabled = true
    private var swipeAllowed = false
    /**
     * Fixed on the first horizontal move: 1 when the finger moved left, -1 when it moved right.
     * ACTION_UP must move the same way.
     */
    private var swipeDirection = 0
    private var leftSwipeAllowed = false
    private var rightSwipeAllowed = false
    private var downX = 0f
    private var downY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                resetGesture()
                animate().cancel()
                translationX = 0f
                alpha = 1f
                if (swipeEnabled) {
                    tracking = true
                    activePointerId = ev.getPointerId(0)
                    downX = ev.x
                    downY = ev.y
                    gestureTracker.direction = ScrollDirection.PENDING
                    gestureTracker.startX = downX
                    gestureTracker.startY = downY
                    // Both flags are read only here, so the content's scroll state is sampled once
                    // per gesture.
                    leftSwipeAllowed = contentCanScroll?.invoke(-1) == true
                    rightSwipeAllowed = contentCanScroll?.invoke(1) == true
                    // Keeps ancestors from intercepting until an axis is known; a vertical
                    // decision releases them again.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }

            else -> if (tracking) {
                // A second pointer, a lost pointer or a disable marks the gesture aborted and
                // claims the touch. The children then get ACTION_CANCEL, and onTouchEvent ignores
                // the eventual ACTION_UP.
                if (!swipeEnabled ||
                    ev.actionMasked == MotionEvent.ACTION_POINTER_DOWN ||
                    ev.actionMasked == MotionEvent.ACTION_POINTER_UP ||
                    ev.pointerCount != 1 ||
                    ev.findPointerIndex(activePointerId) < 0
                ) {
                    gestureAborted = true
                    claimTouch()
                } else if (ev.actionMasked == MotionEvent.ACTION_MOVE && !gestureAborted) {
                    val pointerIndex = ev.findPointerIndex(activePointerId)
                    if (pointerIndex < 0) {
                        gestureAborted = true
                        claimTouch()
                    } else {
                        // Read before updateDirection, so only the move on which the axis first
                        // becomes horizontal sets swipeAllowed and swipeDirection.
                        val directionPending = gestureTracker.direction == ScrollDirection.PENDING
                        val deltaX = ev.getX(pointerIndex) - downX
                        when (gestureTracker.updateDirection(ev.getX(pointerIndex), ev.getY(pointerIndex))) {
                            ScrollDirection.PENDING -> Unit
                            ScrollDirection.VERTICAL -> parent?.requestDisallowInterceptTouchEvent(false)
                            ScrollDirection.HORIZONTAL -> {
                                if (directionPending) {
                                    // A finger moving right (deltaX > 0) uses the answer for -1; a
                                    // finger moving left uses the answer for 1.
                                    swipeAllowed = if (deltaX > 0f) {
                                        leftSwipeAllowed
                                    } else {
                                        rightSwipeAllowed
                                    }
                                    swipeDirection = if (deltaX < 0f) 1 else -1
                                }
                                // When that answer is false the layout claims the touch itself;
                                // when it is true the children keep receiving the moves.
                                if (!swipeAllowed) {
                                    claimTouch()
                                }
                                parent?.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                    }
                }
            }
        }

        // The finally block runs after super has delivered ACTION_UP to onTouchEvent, so the swipe
        // check still sees tracking, touchClaimed and the direction. The state is cleared even if
        // dispatch throws.
        return try {
            super.dispatchTouchEvent(ev)
        } finally {
            if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
                resetGesture()
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Once claimTouch has run, every later event is intercepted and goes to onTouchEvent.
        return touchClaimed || super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 抬起时判断是否构成有效的水平滑动，并回调滑动方向
        if (!tracking) return super.onTouchEvent(event)

        if (event.actionMasked == MotionEvent.ACTION_UP) {
            if (touchClaimed && !gestureAborted && swipeEnabled && gestureTracker.direction == ScrollDirection.HORIZONTAL) {
                val pointerIndex = event.findPointerIndex(activePointerId)
                if (pointerIndex >= 0) {
                    val deltaX = event.getX(pointerIndex) - downX
                    val deltaY = event.getY(pointerIndex) - downY
                    // Example: a slop of 24 px on a 1080 px wide view gives max(72, 194.4), so the
                    // finger must travel at least 194.4 px horizontally.
                    val distance = max(touchSlop * 3f, width * 0.18f)
                    val direction = if (deltaX < 0f) 1 else -1
                    // Also rejects a gesture that reversed after its direction was fixed, since
                    // swipeDirection came from the first horizontal move.
                    if (abs(deltaX) >= distance &&
                        abs(deltaX) > abs(deltaY) &&
                        direction == swipeDirection
                    ) {
                        val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
                        val callbackDir = if (isRtl) -direction else direction
                        if (onSwipe?.invoke(callbackDir) == true) {
                            animate().cancel()
                            // Apply slight bounce feedback
                            translationX = (12f * direction) * resources.displayMetrics.density
                            alpha = 0.65f
                            animate()
                                .translationX(0f)
                                .alpha(1f)
                                .setDuration(160)
                                .setInterpolator(DecelerateInterpolator())
                                .start()
                        }
                    }
                }
            }
        }
        // Consumes every event while tracking, so the layout keeps receiving the stream it
        // claimed.
        return true
    }

    override fun onDetachedFromWindow() {
        // Clears the gesture and any running bounce, so a reattached view starts unshifted and
        // fully opaque.
        resetGesture()
        animate().cancel()
        translationX = 0f
        alpha = 1f
        super.onDetachedFromWindow()
    }

    private fun claimTouch() {
        if (!touchClaimed) {
            touchClaimed = true
            // Clears any disallow flag a child set on this layout; otherwise onInterceptTouchEvent
            // would not be called for the claimed events.
            requestDisallowInterceptTouchEvent(false)
            // 由本布局拦截后续事件，同时阻止父布局拦截
            parent?.requestDisallowInterceptTouchEvent(true)
        }
    }

    /**
     * leftSwipeAllowed, rightSwipeAllowed and the start coordinates are left as they are; the next
     * ACTION_DOWN overwrites them.
     */
    private fun resetGesture() {
        tracking = false
        touchClaimed = false
        gestureAborted = false
        swipeAllowed = false
        swipeDirection = 0
        activePointerId = MotionEvent.INVALID_POINTER_ID
        gestureTracker.direction = ScrollDirection.PENDING
        // Releases the intercept block on the parent taken on ACTION_DOWN or in claimTouch.
        parent?.requestDisallowInterceptTouchEvent(false)
    }
}
