/*
 * Writes or resets the stored pixels-per-millimetre value and reports whether the preference
 * commit succeeded.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler

import com.Belnofen.WoodenLetter.util.helper.SettingsStore

suspend fun saveCalibration(
    resetToDefault: Boolean,
    span: Double,
    reference: Double,
    maximum: Double
): Boolean {
    return if (resetToDefault) {
        // Makes sure the calibration holder is initialized before writing
        RulerUnits.unitHolder.value
        // The stored 0.0 is not positive, so getPixelsPerMm ignores it and goes back to the
        // display-derived value.
        SettingsStore.getDefaultPrefs().edit().putString("key_unit_mm_number", "0.0").commit()
    } else {
        val calculatedDotsPerMm = RulerUnits.unitHolder.value.safeRatio(span, reference, maximum)
        // An unusable ratio returns false without touching the saved value.
        if (!calculatedDotsPerMm.isPositiveFinite) {
            false
        } else {
            val dotsPerMmText = calculatedDotsPerMm.toString()
            SettingsStore.getDefaultPrefs().edit().putString(
                "key_unit_mm_number",
                dotsPerMmText
            ).commit()
        }
    }
}
