package com.Belnofen.WoodenLetter.util

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils.getAccentColor
import com.Belnofen.WoodenLetter.util.WoodUtils.getPrimaryColor
import com.Belnofen.WoodenLetter.util.WoodUtils.getThemeColor

/** Theme colours of the current context and small colour conversions. */
object ColorUtil {
    @JvmStatic
    fun getColorAccent(context: Context?): Int = context.getAccentColor()

    @JvmStatic
    fun getAccentColor(context: Context?): Int = context.getAccentColor()

    @JvmStatic
    fun getColorPrimary(context: Context?): Int = context.getPrimaryColor()

    @JvmStatic
    fun getPrimaryColor(context: Context?): Int = context.getPrimaryColor()

    @JvmStatic
    fun getThemeColor(context: Context): Int = context.getThemeColor()

    /** The colour that items without a colour of their own use: the theme colour. */
    @JvmStatic
    fun getColor(context: Context): Int = context.getThemeColor()

    /** Toolbars are drawn in the primary colour. */
    @JvmStatic
    fun getToolbarColor(context: Context): Int = context.getPrimaryColor()

    /** The window's status bar colour, or the primary colour outside an activity. */
    @JvmStatic
    fun getStatusBarColor(context: Context): Int =
        (context as? Activity)?.window?.statusBarColor ?: context.getPrimaryColor()

    /** Surface (card) colour of the current theme. */
    @JvmStatic
    fun getSurfaceColor(context: Context): Int = context.getColor(R.color.windowForeground)

    /** [color] with the fraction [alpha] of full opacity. */
    @JvmStatic
    fun alpha(color: Int, alpha: Float): Int = colors.ColorUtils.withAlpha(color, alpha)

    /** Same as [alpha] with the arguments swapped, as in [WoodUtils.withAlpha]. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Int): Int = colors.ColorUtils.withAlpha(color, alpha)

    @JvmStatic
    fun createTintList(color: Int): ColorStateList = ColorStateList.valueOf(color)

    /** "#RRGGBB", "#AARRGGBB" or the same without '#'. */
    @JvmStatic
    fun hex2Int(hex: String): Int = Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")

    @JvmStatic
    fun isDarkColor(color: Int): Boolean = colors.ColorUtils.luminance(color) < 0.5

    @JvmStatic
    fun isLightColor(color: Int): Boolean = !isDarkColor(color)
}
