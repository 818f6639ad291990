/*
 * Implements DrawingCallback with empty bodies, so both undo-availability notifications are
 * ignored.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sketchpad

import drawing.DrawingCallback

class SketchpadCallback : DrawingCallback {
    override fun onUndoUnavailable() {
    }

    override fun onUndoAvailable() {
    }
}
