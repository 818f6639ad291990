/*
 * Works out how many screen pixels make one millimetre, preferring a calibrated value stored in
 * the default preferences under key_unit_mm_number and otherwise deriving it from the display's
 * DPI.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler

import android.content.Context
import com.Belnofen.WoodenLetter.util.helper.SettingsStore

object RulerUnits {

    val unitHolder = lazy { RulerCalibration() }

    @JvmStatic
    fun getPixelsPerMm(context: Context): Double {
        val metrics = context.getResources().getDisplayMetrics()
        val holder = unitHolder.value
        val x: Double = metrics.xdpi.toDouble()
        val d: Double = metrics.density.toDouble()
        // xdpi is dots per inch and 25.4 mm make an inch, so an xdpi of 400 gives about 15.75
        // px/mm; density times 160 is the next guess, then a fixed constant.
        val dpi = when {
            (x / 25.4).isPositiveFloat -> x / 25.4
            ((d * 160.0) / 25.4).isPositiveFloat -> (d * 160.0) / 25.4
            else -> 6.299212598425197
        }
        val savedText = try {
            SettingsStore.getDefaultPrefs().getString("key_unit_mm_number", null)
        } catch (e: ClassCastException) {
            null
        }
        var pixelsPerMm = Double.NaN
        if (savedText != null) {
            try {
                val parsed = savedText.toDouble()
                if (parsed.isPositiveFloat) {
                    pixelsPerMm = parsed
                }
            } catch (e: NumberFormatException) {
            }
        }
        // Without a valid stored calibration, fall back to the display metrics
        pixelsPerMm = when {
            !pixelsPerMm.isPositiveFinite -> if (dpi.isPositiveFloat) dpi else 6.299212598425197
            else -> pixelsPerMm
        }
        return pixelsPerMm
    }
}
