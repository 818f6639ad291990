/*
 * Builds the device-info screens' views in code: cards, labeled values, rows, headings, progress
 * bars, a scroll wrapper and a themed toolbar. The colored builders call buildPalette on their
 * context, so colors are read from the current theme at each call and nothing is cached. Small
 * helpers feed the larger ones: createTextView underlies every text view, createVerticalLayout
 * underlies cards, labeled views and rows, and resolvePx turns each dp size into pixels.
 */
package com.Belnofen.WoodenLetter.program.devicetools.deviceinfo

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.NestedScrollView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.color.MaterialColors
import com.google.android.material.progressindicator.LinearProgressIndicator
import Oooooo0.ColorTints
import androidx.core.content.ContextCompat
import o0O0o0o.BlankChecks

/**
 * Created once and shared by every view createMediumText returns, rather than one typeface per
 * view.
 */
@JvmField
val mediumTypeface: Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

/** Theme colors plus shades blended between surface, on-surface and accent. */
private class Palette(
    val background: Int,
    val surface: Int,
    val onSurface: Int,
    val accent: Int,
    val supportingText: Int,
    val strongText: Int,
    val bodyText: Int,
    val titleText: Int,
    val outline: Int,
    val accentText: Int,
    val accentContainer: Int
)

/**
 * Reads the theme each call, falling back to white surface, black on-surface and the default
 * accent when an attribute is unset; every derived shade comes from those three, so a sparse theme
 * still gives matching text and outlines.
 */
private fun buildPalette(context: Context): Palette {
    val background = context.getColor(R.color.tool_bg_color)
    val surface = MaterialColors.getColorOrNull(context, R.attr.colorSurface) ?: Color.WHITE
    val onSurface = MaterialColors.getColorOrNull(context, R.attr.colorOnSurface) ?: Color.BLACK
    val defaultAccent = context.getColor(R.color.default_theme_accent)
    val accent = MaterialColors.getColorOrNull(context, R.attr.colorAccent) ?: defaultAccent
    return Palette(
        background = background,
        surface = surface,
        onSurface = onSurface,
        accent = accent,
        supportingText = ColorTints.blend(surface, 0.72f, onSurface),
        strongText = ColorTints.blend(surface, 0.9f, onSurface),
        bodyText = ColorTints.blend(surface, 0.8f, onSurface),
        titleText = ColorTints.blend(surface, 0.83f, onSurface),
        outline = ColorTints.blend(surface, 0.16f, onSurface),
        accentText = ColorTints.blend(onSurface, 0.3f, accent),
        accentContainer = ColorTints.blend(surface, 0.14f, accent)
    )
}

/**
 * Full-width bar with an 8dp rounded track in the outline shade and the accent as indicator,
 * placed 8dp below the previous sibling.
 */
fun DeviceInfoActivity.createProgressIndicator(progress: Float): LinearProgressIndicator {
    return LinearProgressIndicator(this, null).apply {
        val colors = buildPalette(this@createProgressIndicator)
        trackThickness = resolvePx(8)
        trackCornerRadius = resolvePx(4)
        trackColor = colors.outline
        setIndicatorColor(colors.accent)
        max = 100
        // Scales a 0 to 1 fraction onto 0 to 100: 0.456 gives 45 because toInt truncates, 1.3 is
        // clamped to 100 and -0.2 to 0.
        this.progress = (progress.coerceIn(0f, 1f) * max).toInt()
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = resolvePx(8)
        }
    }
}

/**
 * Surface-colored card with 16dp corners, a 1dp outline and 16dp padding so children sit inside
 * the stroke.
 */
fun Context.createCard(): LinearLayout {
    return createVerticalLayout().apply {
        val colors = buildPalette(this@createCard)
        val cornerRadius = resolvePx(16).toFloat()
        val strokeWidth = resolvePx(1)
        background = GradientDrawable().apply {
            setColor(colors.surface)
            this.cornerRadius = cornerRadius
            // Leaves the card borderless if the 1dp width rounds to zero pixels.
            if (strokeWidth > 0) {
                setStroke(strokeWidth, colors.outline)
            }
        }
        val padding = resolvePx(16)
        setPadding(padding, padding, padding, padding)
    }
}

fun Context.createVerticalLayout(): LinearLayout {
    return LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
    }
}

fun DeviceInfoActivity.createTitledValue(title: String?, value: String, hint: String): LinearLayout {
    val colors = buildPalette(this)
    return createLabeledView(
        title = title,
        view = createMediumText(value, 22f, colors.strongText),
        hint = hint
    )
}

/**
 * Children go in a fixed order: title, the given view, hint. Title and hint are added only when
 * BlankChecks.isNullOrBlank returns false, so the non-null assertions depend on that check
 * excluding null, and the layout may hold just the view.
 */
fun DeviceInfoActivity.createLabeledView(title: String?, view: TextView, hint: String?): LinearLayout {
    val colors = buildPalette(this)
    return createVerticalLayout().apply {
        if (!BlankChecks.isNullOrBlank(title)) {
            addView(
                createTextView(
                    title!!,
                    13f,
                    ThemeManager.instance.resolvePrimaryColor(this@createLabeledView),
                    false
                )
            )
        }
        addView(view)
        if (!BlankChecks.isNullOrBlank(hint)) {
            addView(
                createTextView(
                    hint!!,
                    13f,
                    colors.supportingText,
                    false
                )
            )
        }
    }
}

/**
 * Adds 0.5 before truncating, so positive values round half up: 3dp at density 1.5 is 4.5, giving
 * 5; 16dp at 2.625 is 42.0, giving 42. Negative input does not round the same way.
 */
fun Context.resolvePx(dp: Int): Int {
    return (dp * resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * Filled shape with no stroke; the radius is already in pixels since no context is available for
 * conversion.
 */
fun createRoundedBackground(
    cornerRadius: Float,
    color: Int
): GradientDrawable {
    return GradientDrawable().apply {
        setColor(color)
        this.cornerRadius = cornerRadius
    }
}

/**
 * Wrap-content height lets the content grow past the screen and scroll, while fillViewport
 * stretches shorter content to full height.
 */
fun BaseInfoActivity.wrapInScrollView(content: LinearLayout): NestedScrollView {
    return NestedScrollView(this, null).apply {
        isFillViewport = true
        addView(
            content, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        )
    }
}

/**
 * Bold 15sp heading in the theme primary color; iconRes 0 means no icon, since 0 is never a valid
 * resource id.
 */
fun DeviceInfoActivity.createIconTitle(text: String, iconRes: Int): TextView {
    return createTextView(
        text,
        15f,
        ThemeManager.instance.resolvePrimaryColor(this),
        true
    ).apply {
        if (iconRes != 0) {
            val size = resolvePx(24)
            // mutate gives this drawable its own state, so the tint does not spread to other users
            // of the resource; if getDrawable returns null the title shows without an icon.
            val icon = ContextCompat.getDrawable(this@createIconTitle, iconRes)?.mutate()
            icon?.apply {
                // Bounds must be set because setCompoundDrawablesRelative draws with them, not
                // with the intrinsic size.
                setBounds(0, 0, size, size)
                setTint(getColor(R.color.dk_gray))
            }
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = resolvePx(8)
            setCompoundDrawablesRelative(icon, null, null, null)
        }
        ViewCompat.setAccessibilityHeading(this, true)
    }
}

fun BaseInfoActivity.createSectionTitle(text: String): TextView {
    val primaryColor = ThemeManager.instance.resolvePrimaryColor(this)
    return createMediumText(text, 15f, primaryColor).apply {
        ViewCompat.setAccessibilityHeading(this, true)
    }
}

/**
 * Label at 12sp in the supporting shade above a bold 15sp value in the caller's color.
 */
fun DeviceInfoActivity.createInfoRow(
    label: String,
    value: String,
    valueTextColor: Int
): LinearLayout {
    val colors = buildPalette(this)
    return createVerticalLayout().apply {
        val padding = resolvePx(12)
        val verticalPadding = resolvePx(8)
        setPadding(padding, verticalPadding, padding, verticalPadding)
        addView(
            createTextView(
                label,
                12f,
                colors.supportingText,
                false
            )
        )
        addView(
            createTextView(
                value,
                15f,
                valueTextColor,
                true
            )
        )
    }
}

/**
 * sizeSp goes through the textSize setter, which treats it as sp, so it follows the font scale.
 */
fun Context.createTextView(
    text: String,
    sizeSp: Float,
    color: Int,
    bold: Boolean
): TextView {
    return TextView(this).apply {
        this.text = text
        textSize = sizeSp
        setTextColor(color)
        if (bold) {
            setTypeface(typeface, Typeface.BOLD)
        }
    }
}

/**
 * Builds a plain text view, then swaps in the shared medium typeface, so bold is never applied
 * here.
 */
fun BaseInfoActivity.createMediumText(
    text: String,
    sizeSp: Float,
    color: Int
): TextView {
    return createTextView(text, sizeSp, color, false).apply {
        typeface = mediumTypeface
    }
}

/**
 * title is a string resource id; besides building the toolbar this makes it the support action bar
 * and paints both system bars with the background color.
 */
fun BaseInfoActivity.createToolbar(title: Int): MaterialToolbar {
    return MaterialToolbar(this, null).apply {
        val colors = buildPalette(this@createToolbar)
        setTitle(title)
        setTitleTextColor(colors.onSurface)
        setBackgroundColor(colors.background)
        setNavigationIconTint(colors.onSurface)
        minimumHeight = resolvePx(56)
        setSupportActionBar(this)
        window.apply {
            statusBarColor = colors.background
            navigationBarColor = colors.background
            // A light bar background needs dark system bar icons.
            val lightSystemBars = ColorTints.luminance(colors.background) > 0.5
            // Both bars get one flag because they share the same background; window and decorView
            // here both resolve to the activity's window.
            val insetsController = WindowInsetsControllerCompat(window, decorView)
            insetsController.isAppearanceLightStatusBars = lightSystemBars
            insetsController.isAppearanceLightNavigationBars = lightSystemBars
        }
    }
}
