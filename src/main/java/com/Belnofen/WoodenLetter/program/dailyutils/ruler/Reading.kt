/*
 * Holds a pixels-per-millimeter value with its calibration status and a display signature string.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler

data class Reading(
    val pixelsPerMm: Double,
    val status: CaliperCalibrationStatus,
    val displaySignature: String
)
