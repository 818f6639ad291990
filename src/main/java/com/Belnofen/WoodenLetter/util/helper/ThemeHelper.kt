package com.Belnofen.WoodenLetter.util.helper

import android.content.Context
import android.util.TypedValue
import com.Belnofen.WoodenLetter.R

/**
 * The app theme as ThemeManager keeps it: the style to apply, night mode, and whether a theme
 * image is set (then the screens are drawn translucent over it).
 */
class ThemeHelper private constructor() {
    fun getThemeId(): Int = ThemeManager.instance.resolveThemeRes()

    companion object {
        @JvmField
        val instance = ThemeHelper()

        @JvmStatic
        fun isNightModeEnabled(): Boolean = ThemeManager.isNightModeEnabled()

        @JvmStatic
        fun isTranslucent(): Boolean = ThemeManager.hasThemeImage()

        @JvmStatic
        fun isCustomThemeEnabled(): Boolean = ThemeManager.hasThemeImage()

        /** The accent colour of the context's theme in night mode, its primary colour otherwise. */
        @JvmStatic
        fun themeColor(context: Context): Int {
            val value = TypedValue()
            val attr = if (isNightModeEnabled()) R.attr.colorAccent else R.attr.colorPrimary
            context.theme.resolveAttribute(attr, value, true)
            return value.data
        }
    }
}
