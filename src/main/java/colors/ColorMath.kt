package colors

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/**
 * Colour arithmetic for the themed screens. In every blend the first colour is the base and the
 * fraction (0 to 1) says how far it moves toward the second colour.
 */
object ColorMath {
    @JvmStatic
    @ColorInt
    fun blend(@ColorInt base: Int, fraction: Float, @ColorInt tint: Int): Int =
        ColorUtils.blendARGB(base, tint, fraction.coerceIn(0f, 1f))

    @JvmStatic
    fun blendColor(base: Int, fraction: Float, tint: Int): Int = blend(base, fraction, tint)

    @JvmStatic
    fun blendColors(base: Int, fraction: Float, tint: Int): Int = blend(base, fraction, tint)

    @JvmStatic
    fun mix(base: Int, fraction: Float, tint: Int): Int = blend(base, fraction, tint)

    @JvmStatic
    fun mixWith(base: Int, fraction: Float, tint: Int): Int = blend(base, fraction, tint)

    /** The foreground drawn over the background, as one opaque-as-the-background colour. */
    @JvmStatic
    fun compositeOver(foreground: Int, background: Int): Int = ColorUtils.compositeColors(foreground, background)

    /** The same as [compositeOver]: [foreground] drawn over [background]. */
    fun blend(foreground: Int, background: Int): Int = compositeOver(foreground, background)

    /** The colour with its alpha replaced (0 to 255). */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha.coerceIn(0, 255))

    /** Relative luminance, 0 for black to 1 for white. */
    @JvmStatic
    fun luminance(color: Int): Double = ColorUtils.calculateLuminance(color)

    @JvmStatic
    fun getLuminance(color: Int): Double = luminance(color)

    /**
     * WCAG contrast ratio (1 to 21) of the foreground on the background; a translucent
     * background counts as opaque.
     */
    @JvmStatic
    fun contrastRatio(foreground: Int, background: Int): Double =
        ColorUtils.calculateContrast(foreground, ColorUtils.setAlphaComponent(background, 255))

    /** Same as [contrastRatio]. */
    @JvmStatic
    fun contrast(foreground: Int, background: Int): Double = contrastRatio(foreground, background)

    /** A colour channel held to 0..255. */
    @JvmStatic
    fun clampChannel(value: Int): Int = value.coerceIn(0, 255)

    /** Writes hue (0 to 360), saturation and lightness (0 to 1) of the colour into [hsl]. */
    @JvmStatic
    fun rgbToHsl(red: Int, green: Int, blue: Int, hsl: FloatArray) = ColorUtils.RGBToHSL(red, green, blue, hsl)
}
