/*
 * Derives colours for the bookkeeping screens once from a Context, then uses them to build card
 * backgrounds and style icon buttons. The value from WoodUtils.getThemeColor is used as a colour:
 * it is blended into surfaces, tested for contrast and returned as the button background.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.widget.ImageView
import colors.ColorMath as ColorTools
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import kotlin.math.roundToInt

class BookkeepingTheme(context: Context) {
    val density = context.resources.displayMetrics.density
    val isNightMode = WoodUtils.getThemeColor(context)
    val cardBackground = context.getColor(R.color.bk_card_bg)
    val textPrimary = context.getColor(R.color.bk_text_primary)
    val textSecondary = context.getColor(R.color.bk_text_secondary)
    /**
     * The three surface shades blend the card background with the theme colour at rising ratios of
     * 0.035, 0.10 and 0.14. The strongest also backs disabled buttons.
     */
    val cardSurface = ColorTools.blendColors(cardBackground, 0.035f, isNightMode)
    val cardSurfaceMedium = ColorTools.blendColors(cardBackground, 0.10f, isNightMode)
    val cardSurfaceStrong = ColorTools.blendColors(cardBackground, 0.14f, isNightMode)
    val secondaryTint = ColorTools.blendColors(cardBackground, 0.12f, textSecondary)
    val secondaryTintStrong = ColorTools.blendColors(cardBackground, 0.18f, textSecondary)
    val dividerColor = ColorTools.blendColors(textPrimary, 0.48f, isNightMode)
    /**
     * White text is used only if it reaches a contrast ratio of at least 4.5 against the theme
     * colour; otherwise black is used.
     */
    val contrastTextColor =
        if (ColorTools.contrastRatio(Color.WHITE, isNightMode) >= 4.5) Color.WHITE else Color.BLACK

    /** A primary button: the theme colour with [contrastTextColor] text; disabled it sits on the strong surface. */
    val btnBg get() = isNightMode
    val btnText get() = contrastTextColor
    val btnDisabledBg get() = cardSurfaceStrong

    fun createCardBackground(cornerDp: Float, color: Int, topOnly: Boolean): GradientDrawable {
        // Converts dp to pixels; for example, 12 dp at density 2.75 gives 33 px.
        val cornerRadius = cornerDp * density
        return androidx.recyclerview.widget.o0000O0_2.OooO0Oo(color).apply {
            if (topOnly) {
                // GradientDrawable reads eight radii as x/y pairs for top-left, top-right,
                // bottom-right and bottom-left. So only the top corners are rounded and the bottom
                // stays square.
                cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    0f, 0f, 0f, 0f)
            } else {
                setCornerRadius(cornerRadius)
            }
        }
    }

    fun styleIconButton(iconButton: ImageView) {
        // 15 dp in pixels, rounded; at density 2.0 this gives 30 px on each side.
        val padding = 15
            .times(density)
            .roundToInt()
        iconButton.setPadding(padding, padding, padding, padding)
        iconButton.scaleType = ImageView.ScaleType.FIT_CENTER
        iconButton.setColorFilter(textPrimary)
        // 153 out of 255 draws the icon at 60% opacity.
        iconButton.imageAlpha = 153
        val typedValue = TypedValue()
        // Resolving the borderless selectable background gives the theme's unbounded touch ripple
        // as a resource id.
        iconButton.context.theme.resolveAttribute(
            android.R.attr.selectableItemBackgroundBorderless,
            typedValue,
            true
        )
        iconButton.setBackgroundResource(typedValue.resourceId)
        iconButton.isClickable = true
        iconButton.isFocusable = true
    }
}
