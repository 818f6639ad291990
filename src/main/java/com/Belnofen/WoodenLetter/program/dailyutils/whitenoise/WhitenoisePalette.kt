/*
 * Defines an immutable set of ARGB colors and the rules for painting views with it. applyTo walks
 * a view tree depth first. For each view it picks fills and text, icon and tint colors from the
 * view's type and its "wn:" tag. Rounded surfaces come from createBackground, and translucent
 * fills come from the two tint helpers. The night flag only changes the tint alpha and the sound
 * icon color.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.Belnofen.WoodenLetter.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout

import kotlin.math.max

/** Color set used to tint the white noise screens. */
data class WhitenoisePalette(
    val night: Boolean,
    val root: Int,
    val surface: Int,
    val border: Int,
    val text: Int,
    val secondary: Int,
    val accent: Int,
    val active: Int,
    val well: Int,
    val icon: Int,
    val divider: Int,
) {
    /** The active color with a fixed translucent alpha, slightly stronger at night. */
    fun activeTint(): Int = (if (night) 0xD9_00_00_00.toInt() else 0xCC_00_00_00.toInt()) or (active and 0x00FF_FFFF)

    /** The surface color with a fixed translucent alpha, slightly stronger at night. */
    fun surfaceTint(): Int = (if (night) 0xD9_00_00_00.toInt() else 0xCC_00_00_00.toInt()) or (surface and 0x00FF_FFFF)

    /**
     * Rounded corners scale with density, so 16dp at density 2 gives 32px.
     */
    fun createBackground(context: Context, selected: Boolean, cornerDp: Float): GradientDrawable {
        val density = context.resources.displayMetrics.density
        return GradientDrawable().apply {
            cornerRadius = cornerDp * density
            // The fill keeps the color's RGB but replaces its alpha; for example, a surface of
            // 0xFF202020 becomes 0xCC202020 by day.
            setColor(if (selected) activeTint() else surfaceTint())
            // The stroke is about one dp wide but never under 1px: density 2.625 gives 2px, and
            // density 0.75 truncates to 0 and is raised to 1.
            setStroke(max(1, density.toInt()), if (selected) accent else border)
        }
    }

    /** Recursively tints a view tree according to the "wn:" tag of each view. */
    fun applyTo(view: View) {
        // A view without a String tag is treated as having an empty tag, so only its type-based
        // rules apply.
        val tag = view.tag as? String ?: ""
        // The "wn:art" view is skipped, and because the recursion sits inside this block, its
        // whole subtree is skipped too.
        if (tag != "wn:art") {
            // Cards are matched by type before any tag check, so a card's tag never chooses its
            // background here.
            if (view is MaterialCardView) {
                view.setCardBackgroundColor(surfaceTint())
                view.strokeColor = border
            } else if (tag.contains("surface") || tag.contains("pill")) {
                // Tags containing "action" always get the selected fill. Tags containing "pill"
                // get 20dp corners, and other surfaces get 16dp.
                view.background = createBackground(view.context, view.isSelected || tag.contains("action"), if (tag.contains("pill")) 20f else 16f)
            } else if (tag.contains("well")) {
                view.background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(well)
                }
            } else if (tag.contains("divider")) {
                view.setBackgroundColor(divider)
            }
            if (view is TextView) {
                // The first match wins, so "action" beats "pill". A pill ignores an "accent" tag
                // and shows secondary unless it is selected.
                val color = when {
                    tag.contains("action") -> accent
                    tag.contains("pill") -> if (view.isSelected) accent else secondary
                    view.isSelected || tag.contains("accent") -> accent
                    tag.contains("secondary") -> secondary
                    else -> text
                }
                view.setTextColor(color)
                (view as? EditText)?.let {
                    it.setHintTextColor(secondary)
                    it.backgroundTintList = ColorStateList.valueOf(accent)
                }
            }
            // MaterialButton is also a TextView, and this block runs after the text rule, so the
            // button's text ends up in accent.
            if (view is MaterialButton) {
                view.backgroundTintList = ColorStateList.valueOf(activeTint())
                view.setTextColor(accent)
                view.iconTint = ColorStateList.valueOf(accent)
                view.strokeColor = ColorStateList.valueOf(border)
            }
            if (view is ImageView) {
                // These are exact tag matches, unlike the contains checks above. A night sound
                // icon uses the gray resource color.
                val tintRes = when (tag) {
                    "wn:sound-icon" -> view.context.getColor(if (night) R.color.gray else R.color.wn_sound_icon_day)
                    "wn:action-icon" -> accent
                    else -> icon
                }
                view.imageTintList = ColorStateList.valueOf(tintRes)
            }
            if (view is SeekBar) {
                view.progressTintList = ColorStateList.valueOf(accent)
                view.thumbTintList = ColorStateList.valueOf(accent)
                view.progressBackgroundTintList = ColorStateList.valueOf(border)
            }
            if (view is TextInputLayout) {
                view.defaultHintTextColor = ColorStateList.valueOf(secondary)
                view.setBoxStrokeColor(accent)
            }
            // This recurses into every child, so one call on a root restyles the whole tree except
            // "wn:art" subtrees.
            if (view is ViewGroup) repeat(view.childCount) { applyTo(view.getChildAt(it)) }
        }
    }
}
