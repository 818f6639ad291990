/*
 * Reports whether a saved calibration span still matches, only for members, by delegating to
 * OooO0o_2.Oooo with the state's ruler and label views.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler

import com.bumptech.glide.OooO0o_2
import java.util.concurrent.CancellationException

internal suspend fun savedSpanMatches(
    original: CaliperCalibrationActivity.CalibrationState,
    savedSpan: Double,
    referenceMm: Double
): Boolean {
    var matches = false
    try {
        matches = CaliperAccess.isMember() && OooO0o_2.Oooo(original.getRulerView(), savedSpan, referenceMm, original.getLabelView())
    } catch (e: CancellationException) {
        throw e
    } catch (e: RuntimeException) {
        matches = false
    }
    return matches
}
