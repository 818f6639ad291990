package com.Belnofen.WoodenLetter.program.dailyutils.functionplot

import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadCanvasView
import com.theartofdev.edmodo.cropper.CropOverlayView
import it.sephiroth.android.library.imagezoom.ImageViewTouch
import zoomgesture.FlingScrollRunnable

/**
 * Gesture listener shared by several views; [kind] tells which view [target] is and how it reacts.
 */
internal class TouchGestureListener(
    private val kind: Int,
    private val target: View
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * For these kinds the down event is claimed so the detector goes on to report taps, scrolls
     * and flings; kind 2 and any other kind get the default false.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return when (kind) {
            0, 1, 3, 4, 5 -> true
            else -> super.onDown(e)
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return when (kind) {
            // A tap that maps to no cell returns false, so only taps on a cell count as handled.
            2 -> (target as PerlerBeadCanvasView).let { view -> view.mapToCell(e.x, e.y)?.let { (px, py) -> view.applyToolAt(px, py); true } ?: false }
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
            1 -> {
                (target as FunctionPlotView3).resetCamera()
                true
            }
            4 -> (target as ImageViewTouch).let { view ->
                Log.i("ImageViewTouchBase", "onDoubleTap. double tap enabled? " + view.o00Ooo)
                if (view.o00Ooo) {
                    view.OoooO0O = true
                    val scale = view.scale
                    var targetScale = view.maxScale
                    // Zoom in step by step until the maximum, then go back to 1x
                    if (view.ooOO == 1) {
                        val step = view.o0OoOo0
                        // Example: at scale 1, step 1 and max 4, 2*1+1 = 3 <= 4 gives a target of
                        // 2. At scale 3, 2*1+3 = 5 > 4, so the direction flips and the target
                        // stays at maxScale. The next double tap goes back to 1x.
                        if (2.0f * step + scale <= targetScale) {
                            targetScale = scale + step
                        } else {
                            view.ooOO = -1
                        }
                    } else {
                        view.ooOO = 1
                        targetScale = 1.0f
                    }
                    // The target is kept inside [minScale, maxScale] before it is applied at the
                    // tap point.
                    view.OooOO0O(Math.min(view.maxScale, Math.max(targetScale, view.minScale)), e.x, e.y, 200.0f)
                    view.invalidate()
                }
                // The default result is returned even after a zoom, so this branch never reports
                // the double tap as handled.
                super.onDoubleTap(e)
            }
            // Toggle between zoomed in and the original size; the double tap is always consumed.
            5 -> (target as CropOverlayView).toggleZoomAt(e.x, e.y)
            else -> super.onDoubleTap(e)
        }
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        when (kind) {
            2 -> (target as PerlerBeadCanvasView).let { view ->
                view.displayMatrix.postTranslate(-distanceX, -distanceY)
                view.invalidate()
                return true
            }
            4 -> (target as ImageViewTouch).let { view ->
                if (view.o00ooo && e1 != null && e2 != null) {
                    // Only one-finger scrolls pan, and only when no scale gesture is running and
                    // the scale is not 1x.
                    if (e1.pointerCount <= 1 && e2.pointerCount <= 1 && !view.OoooooO.isInProgress && view.scale != 1.0f) {
                        view.OoooO0O = true
                        val bitmapRect = view.bitmapRect
                        val scrollRect = view.Oooooo
                        // The shared rect is reset each time, then adjusted against bitmapRect
                        // before it is applied.
                        scrollRect.set(-distanceX, -distanceY, 0.0f, 0.0f)
                        view.OooO0oo(bitmapRect, scrollRect)
                        view.OooO0o(scrollRect.left.toDouble(), scrollRect.top.toDouble())
                        view.OooO0O0()
                        view.invalidate()
                        return true
                    }
                }
                return false
            }
        }
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        when (kind) {
            3 -> {
                // Here dx is start minus end, so dx < 0 means a move to the right. Example: from
                // x=100 to x=300 gives dx=-200, which passes the 100 limit.
                val dx = e1.x - e2.x
                val dy = e1.y - e2.y
                // Only a fast horizontal swipe to the right counts
                return Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > 100.0f && Math.abs(velocityX) > 100.0f && dx < 0.0f
            }
            4 -> (target as ImageViewTouch).let { view ->
                if (view.o00ooo && e1.pointerCount <= 1 && e2.pointerCount <= 1 && !view.OoooooO.isInProgress && view.scale != 1.0f) {
                    // Unlike kind 3, dx is end minus start, and only half of it goes to the
                    // runnable.
                    val dx = e2.x - e1.x
                    val dy = e2.y - e1.y
                    // Either axis above 800 triggers the fling; slower flings return false.
                    if (Math.abs(velocityX) > 800.0f || Math.abs(velocityY) > 800.0f) {
                        view.OoooO0O = true
                        val currentTimeMillis = System.currentTimeMillis()
                        view.OoooO00.post(FlingScrollRunnable(view, currentTimeMillis, dx / 2.0f, dy / 2.0f))
                        view.invalidate()
                        return true
                    }
                }
                return false
            }
        }
        return super.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onLongPress(e: MotionEvent) {
        when (kind) {
            4 -> (target as ImageViewTouch).let { view ->
                if (view.isLongClickable && !view.OoooooO.isInProgress) {
                    view.isPressed = true
                    view.performLongClick()
                }
            }
            else -> super.onLongPress(e)
        }
    }
}
