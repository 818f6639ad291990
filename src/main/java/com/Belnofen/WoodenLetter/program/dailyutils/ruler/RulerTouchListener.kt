/*
 * Starts, moves and ends a drag of one caliper edge, keeping the drag in the CaliperView's
 * activeDrag. A down event claims the drag only when nothing else holds it; later events are
 * matched to the pointer id stored in the DragState and forwarded to moveDrag and endDrag.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler

import android.view.MotionEvent
import android.view.View

class RulerTouchListener(
    val dragState: CaliperView,
    val onDragStart: TickEdge
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val owner = dragState
        val state = owner.caliperState
        val action = event.actionMasked
        return if (action == MotionEvent.ACTION_DOWN) {
            // Refuses the touch when the caliper can't scroll, is already scrolling, or another
            // edge is mid-drag, so only one edge moves at a time.
            if (!state.isScrollable || state.isScrolling || owner.activeDrag != null) {
                false
            } else {
                // Adding the view's x turns the touch from view-local into parent coordinates; the
                // last DragState argument is the gap between the finger and the edge's current
                // offset.
                val currentX = view.x + event.x
                owner.activeDrag = DragState(
                    view,
                    onDragStart,
                    event.getPointerId(0),
                    currentX.toDouble(),
                    (currentX - state.getOffset(onDragStart)).toDouble()
                )
                view.isPressed = true
                // Keeps the parent from intercepting the gesture as a scroll once the edge is
                // grabbed.
                owner.parent?.requestDisallowInterceptTouchEvent(true)
                if (!state.isScrolling) {
                    state.selectedEdge = onDragStart
                }
                owner.onChanged()
                true
            }
        } else {
            val activeDrag = owner.activeDrag
            // Events with no drag in progress are still consumed.
            if (activeDrag == null) {
                true
            } else {
                val pointerId = activeDrag.pointerId
                when (event.actionMasked) {
                    MotionEvent.ACTION_POINTER_UP -> {
                        if (event.getPointerId(event.actionIndex) == pointerId) {
                            owner.moveDrag(activeDrag, event, event.actionIndex)
                            owner.endDrag()
                            if (!activeDrag.moved && event.actionMasked == MotionEvent.ACTION_UP) {
                                view.performClick()
                            }
                        }
                        true
                    }

                    MotionEvent.ACTION_UP -> {
                        if (event.getPointerId(event.actionIndex) == pointerId) {
                            owner.moveDrag(activeDrag, event, event.actionIndex)
                            owner.endDrag()
                            // A release without movement counts as a tap and goes to the view's
                            // click handling.
                            if (!activeDrag.moved) view.performClick()
                        }
                        true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val pointerIndex = event.findPointerIndex(pointerId)
                        // The tracked pointer is missing from this event, so the drag is ended
                        // rather than moved.
                        if (pointerIndex < 0) {
                            owner.endDrag()
                        } else {
                            owner.moveDrag(activeDrag, event, pointerIndex)
                        }
                        true
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        owner.endDrag()
                        true
                    }

                    else -> true
                }
            }
        }
    }
}
