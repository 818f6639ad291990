/*
 * Picks readable colors for text drawn on a target color. Each helper first makes the target fully
 * opaque. They choose between two ink colors from resources by contrast ratio and use 4.5 as the
 * threshold. ensureReadableColor keeps a text color that already passes and otherwise falls back
 * to the better ink. adjustToReadable instead blends the color toward that ink.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator

import colors.ColorUtils
import android.content.Context
import com.Belnofen.WoodenLetter.R

// Picks whichever ink color contrasts most with the opaque target color
internal fun Context.findBestInkColor(targetColor: Int): Int {
    val candidates =
        intArrayOf(
            getColor(R.color.weight_ink_on_light),
            getColor(R.color.weight_ink_on_dark),
        )
    val base = ColorUtils.withAlpha(targetColor, 255)
    var bestColor = candidates[0]
    // Starting from 0 means the second candidate replaces the first only if it scores strictly
    // higher, so a tie keeps the light-background ink.
    var bestRatio = 0.0
    for (candidate in candidates) {
        val ratio = ColorUtils.contrastRatio(candidate, base)
        if (ratio > bestRatio) {
            bestRatio = ratio
            bestColor = candidate
        }
    }
    return bestColor
}

internal fun Context.ensureReadableColor(textColor: Int, targetColor: Int): Int {
    val base = ColorUtils.withAlpha(targetColor, 255)
    if (ColorUtils.contrastRatio(textColor, base) >= 4.5) {
        return textColor
    }
    return findBestInkColor(base)
}

// Blends the color toward the best ink color in 5% steps until the contrast reaches 4.5
internal fun Context.adjustToReadable(color: Int, targetColor: Int): Int {
    val base = ColorUtils.withAlpha(targetColor, 255)
    val fallback = findBestInkColor(base)
    // Steps i from 0 to 20 give blend amounts 0, 0.05 and so on up to 1, so a color that already
    // passes is returned unchanged at i 0. If no step reaches 4.5, the ink color itself is
    // returned.
    for (i in 0..20) {
        val result = ColorUtils.blend(color, i / 20f, fallback)
        if (ColorUtils.contrastRatio(result, base) >= 4.5) {
            return result
        }
    }
    return fallback
}
