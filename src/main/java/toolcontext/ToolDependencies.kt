/*
 * Groups a tool's collaborators: a required DispatchCallback, three nullable ones fixed at
 * construction, and a SoundManager2 that stays null until assigned.
 */
package toolcontext

import app.capture.CaptureController
import app.support.AppCallbacks
import com.Belnofen.WoodenLetter.program.calculator.incometax.InputDialogForm
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback
import sound.SoundManager2

class ToolDependencies(
        val ioManager: DispatchCallback,
        val archiveManager: AppCallbacks?,
        val settings: CaptureController?,
        val incomeTaxCalculator: InputDialogForm?
) {
    var fileSource: SoundManager2? = null
}
