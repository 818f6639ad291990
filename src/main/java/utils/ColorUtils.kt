package utils

import android.content.Context
import com.Belnofen.WoodenLetter.util.WoodUtils.getThemeColor

/** Theme colour and alpha helper of the QR code and OCR screens. */
object ColorUtils {
    @JvmStatic
    fun getThemeColor(context: Context): Int = context.getThemeColor()

    /** Replaces the alpha of [color] with the fraction [alpha] of full opacity. */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Float): Int = colors.ColorUtils.withAlpha(color, alpha)
}
