/*
 * Saves the ruler calibration off the main thread, then clears the calculating flag and either
 * toasts success and finishes the screen or toasts the failure and refreshes the buttons.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler

import com.Belnofen.WoodenLetter.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MeasureActivity.measureCalibration(
    resetToDefault: Boolean,
    span: Double,
    reference: Double,
    maximum: Double
) {
    val saved = try {
        withContext(Dispatchers.IO) {
            saveCalibration(resetToDefault, span, reference, maximum)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: RuntimeException) {
        false
    }
    calculating = false
    if (saved) {
        toast(if (resetToDefault) R.string.prompt_reset_completed else R.string.prompt_calibration_complete)
        finish()
    } else {
        toast(R.string.ruler_calibration_save_failed)
        updateButtons()
    }
}
