/*
 * Applies pinch-zoom gestures to the target chosen by kind, with each branch casting target to its
 * own type. Returning true consumes the scale event; only the plot branch can return false.
 */
package app.ui.listeners

import android.view.ScaleGestureDetector
import androidx.camera.view.PreviewView
import app.colorpicker.PixelColorPickerFragment
import com.Belnofen.WoodenLetter.program.dailyutils.functionplot.FunctionPlotView4
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadCanvasView

/**
 * Pinch-to-zoom listener that dispatches on [kind] to the handling for the matching [target].
 */
class ScaleGestureHandler(
    val kind: Int,
    val target: Any?
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        return when (kind) {
            0 -> {
                target as PreviewView
                true
            }
            1 -> {
                val self = target as FunctionPlotView4
                // A non-finite or non-positive factor is rejected and returns false. Otherwise
                // zoom is multiplied and clamped, so a zoom of 20 times a factor of 2 gives 30.
                if (detector.scaleFactor.isFinite() && detector.scaleFactor > 0) {
                    val camera = self.state.cameras[self.state.mode]
                    camera.zoom = (camera.zoom * detector.scaleFactor).coerceIn(0.1f, 30f)
                    self.refreshCamera(); true
                } else false
            }
            3 -> {
                val scale = detector.scaleFactor
                val view = target as PerlerBeadCanvasView
                // Scaling about the gesture focus compounds onto the existing grid matrix and
                // keeps the point under the fingers fixed.
                view.gridMatrix.postScale(scale, scale, detector.focusX, detector.focusY)
                view.invalidate()
                true
            }
            else -> {
                val self = target as PixelColorPickerFragment
                self.sourceBitmap?.let { b ->
                    val newZoomSize = self.zoomSize * detector.scaleFactor
                    val px = newZoomSize.toDouble()
                    // Zoom steps landing outside 0.8 to 30 are dropped, and any result from 0.8 up
                    // to 1.1 becomes exactly 1. A zoom of 2 times a factor of 0.52 gives 1.04,
                    // which is stored as 1.
                    if (px in 0.8..30.0) {
                        // Zoom values just above 1 snap back to 1.
                        val snapped = if (px < 1.1) 1f else newZoomSize
                        self.zoomSizePref.set(snapped)
                        self.binding.pointer.innerCircleBitmap = self.cropZoomedBitmap(b, self.zoomSize)
                    }
                }
                true
            }
        }
    }
}
