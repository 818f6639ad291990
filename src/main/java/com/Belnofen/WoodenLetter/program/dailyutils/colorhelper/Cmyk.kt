/*
 * Holds a CMYK colour as whole percentages from 0 to 100 and converts it to and from 8-bit RGB.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.colorhelper

import kotlin.math.max
import kotlin.math.roundToInt

class Cmyk(val c: Int, val m: Int, val y: Int, val k: Int) {
    /**
     * Each channel is 255 × (1 − ink) × (1 − black), rounded. For example, c=0 and k=50 give r =
     * 255 × 0.5 = 127.5, which rounds to 128.
     */
    fun toRgb(): Rgb {
        val c1 = c / 100.0
        val m1 = m / 100.0
        val y1 = y / 100.0
        val k1 = k / 100.0
        val r: Int = (255.0 * (1 - c1) * (1 - k1)).roundToInt()
        val g: Int = (255.0 * (1 - m1) * (1 - k1)).roundToInt()
        val b: Int = (255.0 * (1 - y1) * (1 - k1)).roundToInt()
        return Rgb(r, g, b)
    }

    /**
     * Comma-separated c,m,y,k, which is the text the colour-values dialog shows and copies.
     */
    override fun toString(): String {
        return "$c,$m,$y,$k"
    }

    companion object {
        fun fromRgb(r: Int, g: Int, b: Int): Cmyk {
            val rD = r / 255.0 * 100
            val gD = g / 255.0 * 100
            val bD = b / 255.0 * 100
            // Black is 100 minus the brightest channel's percentage. Pure black (0,0,0) gives
            // k=100 and returns early, because the divisions below would otherwise divide by zero.
            // In every other case toInt truncates: RGB 255,128,0 gives k=0, c=0, m=49 (49.8 cut
            // down) and y=100.
            val k = 100 - max(rD, max(gD, bD))
            if (k == 100.0) {
                return Cmyk(0, 0, 0, 100)
            }
            val c = ((100 - rD - k) / (100 - k) * 100).toInt()
            val m = ((100 - gD - k) / (100 - k) * 100).toInt()
            val y = ((100 - bD - k) / (100 - k) * 100).toInt()
            return Cmyk(c, m, y, k.toInt())
        }
    }
}
