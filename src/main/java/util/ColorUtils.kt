package util

import android.content.Context
import com.Belnofen.WoodenLetter.util.WoodUtils.getAccentColor
import com.Belnofen.WoodenLetter.util.WoodUtils.getPrimaryColor
import com.Belnofen.WoodenLetter.util.WoodUtils.getThemeColor

/** Theme colours and the colour arithmetic of [colors.ColorUtils], for the older screens. */
object ColorUtils {
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int = colors.ColorUtils.withAlpha(color, alpha)

    /** Multiplies the colour's own alpha by [factor]. */
    @JvmStatic
    fun adjustAlpha(color: Int, factor: Float): Int =
        colors.ColorUtils.withAlpha(color, Math.round((color ushr 24) * factor))

    @JvmStatic
    fun blend(from: Int, ratio: Float, to: Int): Int = colors.ColorUtils.blend(from, ratio, to)

    @JvmStatic
    fun getAccentColor(context: Context?): Int = context.getAccentColor()

    @JvmStatic
    fun getPrimaryColor(context: Context?): Int = context.getPrimaryColor()

    @JvmStatic
    fun getThemeColor(context: Context): Int = context.getThemeColor()

    /** Colour for items that have no colour of their own: the accent, beside the theme colour. */
    @JvmStatic
    fun getDefaultColor(context: Context): Int = context.getAccentColor()
}
