/*
 * Routes touches either to the caliper calibration view or to a horizontal drag that resizes
 * MeasureActivity's measuring line. The drag snapshots the start x and span on the down event,
 * resizes from that snapshot, and ends on up, cancel or a second pointer.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

class RulerDragTouchListener(val target: KeyEvent.Callback, val key: Int) : View.OnTouchListener {

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Key 0 hands the event to the caliper calibration view; any other key drags the measuring line
        if (key == 0) {
            return CaliperCalibrationActivity.CalibrationView.handleTouch(target as CaliperCalibrationActivity.CalibrationView, view, motionEvent)
        }
        val calibActivity = target as MeasureActivity
        // Returning false leaves the gesture unconsumed, so no drag state changes while
        // calculating or while linePosition is below 32.
        if (calibActivity.calculating || (calibActivity.linePosition < 32.toDouble())) {
            return false
        }
        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                calibActivity.dragging = true
                calibActivity.dragStartX = motionEvent.rawX
                calibActivity.dragStartSpanPx = calibActivity.spanPx
                calibActivity.rootView.parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (calibActivity.dragging) {
                    // Span 200, start x 100 and current x 150 give 250; moving left shrinks it.
                    calibActivity.setLineLength(calibActivity.dragStartSpanPx.toDouble() + (motionEvent.rawX - calibActivity.dragStartX))
                }
            }
            MotionEvent.ACTION_UP -> {
                if (calibActivity.dragging) {
                    calibActivity.setLineLength(calibActivity.dragStartSpanPx.toDouble() + (motionEvent.rawX - calibActivity.dragStartX))
                }
                calibActivity.dragging = false
                calibActivity.rootView.parent?.requestDisallowInterceptTouchEvent(false)
                calibActivity.dragView.performClick()
            }
            // Ends the drag without applying a final length.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                calibActivity.dragging = false
                calibActivity.rootView.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Consuming ACTION_DOWN keeps the later move and up events coming to this listener.
        return true
    }

}
