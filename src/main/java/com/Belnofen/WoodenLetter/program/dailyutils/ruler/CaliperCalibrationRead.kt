package com.Belnofen.WoodenLetter.program.dailyutils.ruler

import android.content.Context
import com.Belnofen.WoodenLetter.util.helper.SettingsStore

/** The calibration the caliper applies: pixels per mm, the display it is read on, and its status. */
data class CaliperCalibrationRead(
    val pixelsPerMm: Double,
    val displaySignature: String,
    val status: CaliperCalibrationStatus,
) {
    companion object {
        /** Display signature saved with a calibration; a calibration saved on another display is stale. */
        const val KEY_DISPLAY = "key_unit_mm_display"

        @JvmStatic
        fun read(context: Context): CaliperCalibrationRead {
            val metrics = context.resources.displayMetrics
            val signature = "${minOf(metrics.widthPixels, metrics.heightPixels)}x" +
                "${maxOf(metrics.widthPixels, metrics.heightPixels)}@${metrics.densityDpi}"
            val prefs = SettingsStore.getDefaultPrefs()
            val stored = try {
                prefs.getString("key_unit_mm_number", null)?.toDoubleOrNull()
            } catch (e: ClassCastException) {
                null
            }
            val status = when {
                stored == null || !stored.isPositiveFloat -> CaliperCalibrationStatus.ESTIMATED
                prefs.getString(KEY_DISPLAY, signature) != signature -> CaliperCalibrationStatus.STALE
                else -> CaliperCalibrationStatus.CALIBRATED
            }
            return CaliperCalibrationRead(RulerUnits.getPixelsPerMm(context), signature, status)
        }
    }
}
