@file:JvmName("ColorFunctions")

package colors

import androidx.core.graphics.ColorUtils

/** The foreground drawn over the background. */
fun compositeColors(foreground: Int, background: Int): Int = ColorUtils.compositeColors(foreground, background)

/** The base colour moved toward the tint by the fraction (0 to 1). */
fun tintOverBase(base: Int, fraction: Float, tint: Int): Int = ColorMath.blend(base, fraction, tint)

/** This colour with its alpha set to [alpha] (0 to 1). */
fun Int.withAlpha(alpha: Float): Int = colors.ColorUtils.withAlpha(this, alpha)

/** This colour with its alpha set to [alpha] (0 to 255). */
fun Int.alpha(alpha: Int): Int = ColorUtils.setAlphaComponent(this, alpha.coerceIn(0, 255))

/** The contrast ratio (1 to 21) of this colour against [background]. */
fun Int.contrastRatio(background: Int): Double = ColorMath.contrastRatio(this, background)
