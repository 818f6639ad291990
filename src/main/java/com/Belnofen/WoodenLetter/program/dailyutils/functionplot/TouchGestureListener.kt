/*
 * Routes GestureDetector callbacks by the integer kind: 0 refreshes a FunctionPlotView4 on double
 * tap, 2 applies a tool on tap and pans a PerlerBeadCanvasView, 3 only reports rightward flings, 4
 * consumes taps, and 5 toggles zoom on a CropOverlayView. target must match its kind's class,
 * because it is cast with as.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot

import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadCanvasView
import com.theartofdev.edmodo.cropper.CropOverlayView

/**
 * Gesture listener shared by several views; [kind] tells which view [target] is and how it reacts.
 */
internal class TouchGestureListener(
    private val kind: Int,
    private val target: View
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean {
        return when (kind) {
            // Claiming onDown keeps the later callbacks coming; kind 2 uses the default, which
            // returns false.
            0, 1, 3, 4, 5 -> true
            else -> super.onDown(e)
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return when (kind) {
            // A tap outside the grid maps to null and is left unconsumed; a tap inside applies the
            // current tool to that cell.
            2 -> (target as PerlerBeadCanvasView).let { view -> view.mapToCell(e.x, e.y)?.let { cell -> view.applyToolAt(cell.x, cell.y); true } ?: false }
            4 -> true
            else -> super.onSingleTapConfirmed(e)
        }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return when (kind) {
            4 -> true

            else -> super.onSingleTapUp(e)
        }
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return when (kind) {
            0 -> {
                (target as FunctionPlotView4).updateViewState()
                true
            }
            // Toggle between zoomed in and the original size; the double tap is always consumed.
            5 -> (target as CropOverlayView).toggleZoomAt(e.x, e.y)
            else -> super.onDoubleTap(e)
        }
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        when (kind) {
            2 -> (target as PerlerBeadCanvasView).let { view ->
                view.gridMatrix.postTranslate(-distanceX, -distanceY)
                view.invalidate()
                return true
            }
        }
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        when (kind) {
            3 -> {
                // This is start minus end, so moving from x 300 to 450 gives dx -150, which is
                // accepted if |dy| < 150 and the speed exceeds 100.
                val dx = e1.x - e2.x
                val dy = e1.y - e2.y
                // Only a fast horizontal swipe to the right counts
                return Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > 100.0f && Math.abs(velocityX) > 100.0f && dx < 0.0f
            }
        }
        return super.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onLongPress(e: MotionEvent) {
        when (kind) {
            else -> super.onLongPress(e)
        }
    }
}
