/*
 * Holds a color as red, green and blue ints and renders it as comma-separated RGB, six-digit
 * lowercase hex or an HSV string cut to three decimals; fromHSV builds one from HSV floats.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.colorhelper

import android.graphics.Color
import java.math.RoundingMode
import java.text.DecimalFormat

class Rgb(val r: Int, val g: Int, val b: Int) {
    companion object {
        fun fromHSV(array: FloatArray): Rgb {
            val colorInt = Color.HSVToColor(array)
            return Rgb(
                Color.red(colorInt),
                Color.green(colorInt),
                Color.blue(colorInt)
            )
        }
    }

    /**
     * FLOOR truncates rather than rounds, and the '.' separator keeps toFloat parseable in any
     * locale; for example 0.12389 gives "0.123".
     */
    fun getFloatNoMoreThanThreeDigits(f: Float): Float {
        val format = DecimalFormat("#.###")
        val formatSymbols = format.decimalFormatSymbols
        formatSymbols.decimalSeparator = '.'
        format.decimalFormatSymbols = formatSymbols
        format.roundingMode = RoundingMode.FLOOR
        return format.format(f).toFloat()
    }

    fun rgbToHexString(c: Int): String {
        var hexString = Integer.toHexString(c)
        // Pads single-digit hex, so 10 becomes "a" then "0a" and each component fills two
        // characters.
        if (hexString.length == 1) hexString = "0$hexString"
        return hexString
    }

    fun toCmyk(): Cmyk = Cmyk.fromRgb(r, g, b)

    fun toHSV(): String {
        val hsv = FloatArray(3)
        Color.RGBToHSV(r, g, b, hsv)
        val h = getFloatNoMoreThanThreeDigits(hsv[0])
        val s = getFloatNoMoreThanThreeDigits(hsv[1])
        val v = getFloatNoMoreThanThreeDigits(hsv[2])
        return "$h,$s,$v"
    }

    fun toHexString(): String = rgbToHexString(r) + rgbToHexString(g) + rgbToHexString(b)

    override fun toString(): String = "$r,$g,$b"
}
