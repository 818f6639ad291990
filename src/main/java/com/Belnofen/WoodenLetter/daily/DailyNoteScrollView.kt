/*
 * Reports the start of a user's vertical drag through onUserScroll, at most once per touch
 * gesture. It also skips the automatic scroll to a focused child when that child is a
 * DailyNoteBodyInput with externalCaretManaged set.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.core.widget.NestedScrollView
import kotlin.math.abs

class DailyNoteScrollView(
    c: Context,
    attrs: AttributeSet?
) : NestedScrollView(c, attrs) {

    private val touchSlop = ViewConfiguration.get(c).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    var onUserScroll: (() -> Unit)? = null

    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect): Int {
        val focusedChild = findFocus()
        // Returning 0 leaves the scroll position alone.
        if (focusedChild is DailyNoteBodyInput && focusedChild.externalCaretManaged) {
            return 0
        }
        return super.computeScrollDeltaToGetChildRectOnScreen(rect)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // A move counts as a drag once its vertical distance from the down point passes
                // the touch slop and exceeds its horizontal distance. For example, with a slop of
                // 16, a move of 20 down and 5 across fires the callback.
                if (!dragging &&
                    abs(event.y - downY) > touchSlop &&
                    abs(event.y - downY) > abs(event.x - downX)
                ) {
                    dragging = true
                    onUserScroll?.invoke()
                }
            }
        }
        // Events are always passed on, so scrolling itself is not affected.
        return super.dispatchTouchEvent(event)
    }
}
