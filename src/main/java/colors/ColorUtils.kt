package colors

import android.content.res.ColorStateList
import android.graphics.Color
import kotlin.math.roundToInt

/**
 * Colour arithmetic shared by the views: alpha changes, linear blending and the WCAG relative
 * luminance and contrast ratio.
 */
object ColorUtils {
    /** Replaces the alpha of [color] with [alpha] (0..255, clamped). */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int = (color and 0x00FFFFFF) or (alpha.coerceIn(0, 255) shl 24)

    /** Replaces the alpha of [color] with the fraction [alpha] (0..1) of full opacity. */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Float): Int = withAlpha(color, (alpha.coerceIn(0f, 1f) * 255f).roundToInt())

    @JvmStatic
    fun applyAlpha(color: Int, alpha: Int): Int = withAlpha(color, alpha)

    @JvmStatic
    fun setAlphaComponent(color: Int, alpha: Int): Int = withAlpha(color, alpha)

    @JvmStatic
    fun toColorStateList(color: Int): ColorStateList = ColorStateList.valueOf(color)

    /** Mixes [to] into [from]: ratio 0 gives [from], 1 gives [to]; every channel, alpha too. */
    @JvmStatic
    fun blend(from: Int, ratio: Float, to: Int): Int {
        val t = ratio.coerceIn(0f, 1f)
        fun mix(shift: Int): Int {
            val a = (from shr shift) and 0xFF
            val b = (to shr shift) and 0xFF
            return (a + (b - a) * t).roundToInt() and 0xFF
        }
        return (mix(24) shl 24) or (mix(16) shl 16) or (mix(8) shl 8) or mix(0)
    }

    /** WCAG relative luminance of the colour's RGB (alpha ignored), 0 for black to 1 for white. */
    @JvmStatic
    fun luminance(color: Int): Double {
        fun channel(value: Int): Double {
            val c = value / 255.0
            return if (c <= 0.03928) c / 12.92 else Math.pow((c + 0.055) / 1.055, 2.4)
        }
        return 0.2126 * channel(Color.red(color)) + 0.7152 * channel(Color.green(color)) +
                0.0722 * channel(Color.blue(color))
    }

    /**
     * WCAG contrast ratio (1 to 21) of [foreground] on [background]. A translucent foreground is
     * first composited over the background, which counts as opaque.
     */
    @JvmStatic
    fun contrastRatio(foreground: Int, background: Int): Double {
        val back = withAlpha(background, 255)
        val front = blend(back, Color.alpha(foreground) / 255f, withAlpha(foreground, 255))
        val l1 = luminance(front) + 0.05
        val l2 = luminance(back) + 0.05
        return if (l1 > l2) l1 / l2 else l2 / l1
    }

    @JvmStatic
    fun contrast(foreground: Int, background: Int): Double = contrastRatio(foreground, background)
}
