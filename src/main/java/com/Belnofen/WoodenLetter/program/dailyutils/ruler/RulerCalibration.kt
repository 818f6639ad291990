package com.Belnofen.WoodenLetter.program.dailyutils.ruler

import android.content.Context
import app.error.CommonUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.helper.SettingsStore

/** A number that is finite and above zero. */
val Double.isPositiveFinite: Boolean get() = CommonUtils.isPositiveFinite(this)

/** A number that stays finite and above zero as a Float too. */
val Double.isPositiveFloat: Boolean get() = CommonUtils.isPositiveFloat(this)

/** Pixels per millimetre from a line of [span] pixels laid over a reference [reference] mm long. */
class RulerCalibration {
    /** NaN when the span is not inside the screen width [maximum] or the reference has no length. */
    fun safeRatio(span: Double, reference: Double, maximum: Double): Double =
        if (span > 0.0 && span <= maximum && reference > 0.0) span / reference else Double.NaN
}

/** The calibration step of the ruler screen. */
object RulerCalibrationMath {
    fun derivePixelsPerMillimeter(pixels: Double, millimeters: Double, screenWidth: Double): Double =
        RulerCalibration().safeRatio(pixels, millimeters, screenWidth)
}

/** The stored calibration, read back by [RulerUnits.getPixelsPerMm]. */
object RulerPreferences {
    fun setPixelsPerMilliRef(context: Context, pixelsPerMm: Float) {
        SettingsStore.getDefaultPrefs().edit().putString("key_unit_mm_number", pixelsPerMm.toString()).apply()
    }
}

/** The objects that the calibration line is laid over: 0 a bank card's short side, 1 a 50 mm length. */
object RulerVirtualCards {
    fun labelRes(type: Int): Int = if (type == 0) R.string.ruler_reference_card else R.string.ruler_reference_length

    fun messageRes(type: Int): Int = if (type == 0) R.string.ruler_reference_card_hint else R.string.ruler_reference_length_hint
}
