/*
 * Shows a history section: a title row with a view-all button, then either an empty-state hint or
 * up to two history cards. updateEntries trims the incoming list to the number of cards and
 * returns early when nothing changed. Otherwise it shows the hint or the cards and either binds
 * each card or hides and clears it. onMeasure lays the cards out in a row or a column from the
 * available width and font scale, and rebuilds their layout params only when that choice flips.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

import accessibility.AccessibilityUtils
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorViewKit
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import com.bumptech.glide.Glide
import widget.CapsButton

@SuppressLint("ViewConstructor")
internal class HistoryView(
    activity: ProtractorActivity,
    onEntryClick: (ProtractorHistoryEntry) -> Unit,
    onViewAll: () -> Unit,
) : LinearLayout(activity) {
    private val palette = ProtractorPalette(activity)
    private val hintView: LinearLayout
    private val itemsContainer = LinearLayout(activity)
    /**
     * Two cards are created in init, so this list's size caps how many entries updateEntries ever
     * shows.
     */
    private val itemViews = ArrayList<ProtractorHistoryCard>(2)
    private val viewAllButton: CapsButton
    /**
     * Last trimmed list shown; starting as null lets the first updateEntries(emptyList()) differ
     * from it and apply the empty state.
     */
    private var entries: List<ProtractorHistoryEntry>? = null
    /**
     * Null until the first measure, so that pass always assigns layout params to the cards.
     */
    private var vertical: Boolean? = null

    init {
        hintView = ProtractorViewKit.OooO0Oo(activity, palette)
        repeat(2) {
            itemViews.add(ProtractorHistoryCard(activity, palette, onEntryClick))
        }
        viewAllButton = CapsButton(activity, null).apply {
            text = context.getString(R.string.protractor_history_view_all)
            setTextColor(palette.accent)
            setTextSize(14f)
            isAllCaps = false
            minimumWidth = 0
            minWidth = 0
            minHeight = ProtractorViewKit.OooOOO(context, 48)
            setPaddingRelative(ProtractorViewKit.OooOOO(context, 12), 0, ProtractorViewKit.OooOOO(context, 8), 0)
            compoundDrawablePadding = ProtractorViewKit.OooOOO(context, 2)
            setCompoundDrawablesRelative(
                null,
                null,
                ProtractorViewKit.OooOOo(context, R.drawable.ic_chevron_right_gray_24dp, palette.accent, 18),
                null,
            )
            background = RippleDrawable(
                ColorStateList.valueOf(palette.accentTranslucent),
                null,
                ProtractorViewKit.OooOoOO(
                    Color.WHITE,
                    ProtractorViewKit.OooOOO(context, 12),
                ),
            )
            setOnClickListener { onViewAll() }
        }
        orientation = VERTICAL
        val title: TextView = ProtractorViewKit.OooOOoo(activity, 21f, palette.ink, true)
        title.setText(R.string.protractor_history_title)
        AccessibilityUtils.setHeading(title, true)
        addView(
            LinearLayout(activity).apply {
                gravity = Gravity.CENTER_VERTICAL
                minimumHeight = ProtractorViewKit.OooOOO(activity, 48)
                addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                addView(viewAllButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT),
        )
        addView(hintView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(itemsContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        itemViews.forEach { itemsContainer.addView(it) }
        // Hides the button and cards and shows the hint before any data arrives.
        updateEntries(emptyList())
    }

    fun updateEntries(entries: List<ProtractorHistoryEntry>) {
        // With five entries only the first two are shown; with one, the second card is hidden.
        val limited = entries.take(itemViews.size)
        // List equality compares elements in order, so an equal list skips all rebinding and
        // visibility changes.
        if (limited == this.entries) return
        this.entries = limited
        viewAllButton.visibility = if (limited.isEmpty()) View.GONE else View.VISIBLE
        hintView.visibility = if (limited.isEmpty()) View.VISIBLE else View.GONE
        itemsContainer.visibility = if (limited.isEmpty()) View.GONE else View.VISIBLE
        // Each card either binds its matching entry or, past the end of the list, is hidden.
        itemViews.forEachIndexed { index, item ->
            val entry = limited.getOrNull(index)
            item.visibility = if (entry == null) View.GONE else View.VISIBLE
            if (entry == null) {
                // Release the thumbnail still loaded into the hidden card
                val imageView: ImageView = item.thumbnailView
                // Setting item to null marks the card as already released, so later updates skip a
                // second Glide clear.
                if (item.item != null) {
                    item.item = null
                    Glide.with(imageView).clear(imageView)
                }
            } else {
                item.bind(entry)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Cards stack when the width is below the 316 value passed to OooOOO, or when the font
        // scale is 1.3 or more.
        val needVertical = width < ProtractorViewKit.OooOOO(context, 316) || resources.configuration.fontScale >= 1.3f
        // Params are rebuilt only on a change, because assigning layoutParams requests another
        // layout on every measure.
        if (vertical != needVertical) {
            vertical = needVertical
            itemsContainer.orientation = if (needVertical) VERTICAL else HORIZONTAL
            itemViews.forEachIndexed { index, item ->
                item.layoutParams = if (needVertical) {
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                        if (index > 0) topMargin = ProtractorViewKit.OooOOO(context, 12)
                    }
                } else {
                    LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
                        if (index > 0) marginStart = ProtractorViewKit.OooOOO(context, 12)
                    }
                }
            }
        }
        // Runs after the params change so this measure pass already uses the new arrangement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
