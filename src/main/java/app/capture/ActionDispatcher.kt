/*
 * Passes a click or a camera capture result to the object held in source, cast by type. A
 * mismatched source or input throws ClassCastException.
 */
package app.capture

import android.hardware.camera2.TotalCaptureResult
import android.view.View
import async.AsyncResult
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.AiPhotoMarker
import com.Belnofen.WoodenLetter.ui.shell.FavoriteDragController
import com.google.android.material.sidesheet.SideSheetBehavior
import commands.ViewCommand
import futures.AsyncFunction

class ActionDispatcher(
    val index: Int,
    val type: Int,
    val source: Any,
) : AsyncFunction, AiPhotoMarker, ViewCommand {

    override fun perform(view: View): Boolean {
        // Type 2 treats source as a FavoriteDragController and calls its dailyHelper with index.
        // Every other type treats source as a SideSheetBehavior and calls OooOoOO with index.
        when (type) {
            2 -> {
                val controller = source as FavoriteDragController
                controller.dailyHelper.invoke(index)
            }
            else -> {
                val behavior = source as SideSheetBehavior<*>
                behavior.OooOoOO(index)
            }
        }
        return true
    }

    override fun apply(input: Any?): AsyncResult {
        val surfaceView = source as PlotCanvas
        val result = input as TotalCaptureResult

        // When ErrorLog.check accepts this index and result, the canvas status returns to DEFAULT
        // before the renderer receives the result.
        if (ErrorLog.check(index, result)) {
            surfaceView.status = PlotCanvas.DEFAULT
        }
        return surfaceView.renderer.onCaptureResult(result)
    }
}
