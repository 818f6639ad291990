package com.Belnofen.WoodenLetter.program.dailyutils.ruler

/** Where the caliper's scale comes from: the display's metrics, a stored calibration, or one stored on another display. */
enum class CaliperCalibrationStatus {
    ESTIMATED, CALIBRATED, STALE
}
