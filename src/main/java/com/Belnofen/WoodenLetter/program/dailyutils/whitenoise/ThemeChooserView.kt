/*
 * Builds a settings panel with a heading, a row of equally wide cards with one per ThemeMode, and
 * a summary line. The init block creates each card's preview and label once and records them in
 * optionViews, so refreshTheme can restyle the cards without rebuilding them. refreshTheme first
 * tints the whole tree through the resolved palette. It then overrides each card based on whether
 * it matches the theme mode read from themeStore.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.DispatchClickListener
import com.google.android.material.card.MaterialCardView
import solver.SwitchComparator
import app.ui.listeners.LayoutChangeHandler

/** Row of cards for choosing between the system, day and night themes. */
class ThemeChooserView(
    activity: WhitenoiseMainActivity,
    val listener: () -> Any?
) : LinearLayout(activity) {
    val themeStore = PresetStore2.lock.getIoManager(activity)
    /**
     * Each entry pairs a mode with its card and label, and refreshTheme walks this list in the
     * order the cards were added.
     */
    val optionViews = ArrayList<Triple<ThemeMode, MaterialCardView, TextView>>()
    /**
     * The "wn:accent" tag makes applyTo color this text with the palette accent.
     */
    val summaryView = TextView(activity).apply {
        textSize = 13f
        tag = "wn:accent"
    }

    init {
        orientation = VERTICAL
        setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16))
        // The "wn:surface" tag makes applyTo give the panel a rounded background with 16dp
        // corners.
        tag = "wn:surface"

        addView(TextView(activity).apply {
            setText(R.string.wn_appearance)
            textSize = 17f
            setTypeface(typeface, Typeface.BOLD)
        })

        val optionsRow = LinearLayout(activity)
        addView(optionsRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = dpToPx(12)
            bottomMargin = dpToPx(12)
        })

        // Cards are added in the comparator's order, and the index only decides the start margin
        // below.
        ThemeMode.values().sortedWith(SwitchComparator(9)).forEachIndexed { index, mode ->
            val card = MaterialCardView(activity, null).apply {
                radius = dpToPx(12).toFloat()
                cardElevation = 0f
                isClickable = true
                isFocusable = true
                setOnClickListener(DispatchClickListener(this@ThemeChooserView, 6, mode))
            }
            val inner = LinearLayout(activity).apply { orientation = VERTICAL }
            val preview = ImageView(activity).apply {
                // The "wn:art" tag makes applyTo leave this preview and anything under it
                // untinted.
                tag = "wn:art"
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                scaleType = ImageView.ScaleType.MATRIX
                addOnLayoutChangeListener(LayoutChangeHandler(6, this))
            }
            val text = TextView(activity).apply {
                gravity = Gravity.CENTER
                textSize = 13f
                minHeight = dpToPx(48)
                setPadding(dpToPx(2), dpToPx(4), dpToPx(2), dpToPx(4))
            }
            // The preview must stay child 0 of inner, because refreshTheme finds it by that
            // position.
            inner.addView(preview, LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(64)))
            inner.addView(text, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            card.addView(inner)
            // A width of zero with weight 1 splits the row's width evenly among the cards.
            optionsRow.addView(card, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
                // Only cards after the first get a 10dp gap before them, so the row has no leading
                // margin.
                if (index > 0) marginStart = dpToPx(10)
            })
            optionViews += Triple(mode, card, text)
        }
        addView(summaryView)
        // This runs last, so optionViews and summaryView are already filled for the first styling
        // pass.
        refreshTheme()
    }

    /**
     * The result is truncated toward zero: at density 2.625, 16dp gives 42.0, so 42, and 10dp
     * gives 26.25, so 26.
     */
    fun dpToPx(value: Int) = (value * resources.displayMetrics.density).toInt()

    /** Re-tints the views from the current palette and marks the stored theme choice. */
    fun refreshTheme() {
        val palette = PaletteResolver.resolve(context)
        val accent = palette.accent
        // This must run before the per-card overrides below. In the reverse order, applyTo would
        // reset every card to surfaceTint, the border stroke and the plain text color, erasing the
        // selection styling.
        palette.applyTo(this)

        val selectedMode = themeStore.readThemeMode()
        optionViews.forEach { (mode, card, text) ->
            val selected = mode == selectedMode
            val label = context.getString(when (mode) {
                ThemeMode.Auto -> R.string.wn_follow_system
                ThemeMode.Day -> R.string.wn_day
                ThemeMode.Night -> R.string.wn_night
            })
            card.isSelected = selected
            card.strokeWidth = dpToPx(if (selected) 2 else 1)
            card.strokeColor = if (selected) accent else palette.border
            card.setCardBackgroundColor(if (selected) palette.activeTint() else palette.surfaceTint())
            // A selected card shows a check mark and a space before its label.
            text.text = if (selected) "✓ $label" else label
            text.setTextColor(if (selected) accent else palette.text)
            card.contentDescription = context.getString(
                if (selected) R.string.wn_selected_choice else R.string.wn_choose_theme,
                label
            )
            // This relies on the structure built in init: the card's only child is inner, and
            // inner's child 0 is the preview.
            val innerLayout = (card.getChildAt(0) as LinearLayout)
            val preview = (innerLayout.getChildAt(0) as ImageView)
            val useNight = when (mode) {
                // The infix and binds tighter than ==, so uiMode is masked to its night bits
                // before being compared with UI_MODE_NIGHT_YES. The Auto preview therefore follows
                // the system-wide setting, not this view's own configuration.
                ThemeMode.Auto -> Configuration.UI_MODE_NIGHT_YES == Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                ThemeMode.Day -> false
                ThemeMode.Night -> true
            }
            preview.setImageResource(if (useNight) R.drawable.white_noise_background_night else R.drawable.white_noise_background_day)
        }
        // This reports the palette that was actually resolved, so with Auto selected it shows
        // whether day or night is in effect.
        summaryView.text = context.getString(R.string.wn_resolved_theme, context.getString(if (palette.night) R.string.wn_night else R.string.wn_day))
    }
}
