/*
 * Builds a timeline row for one entry: a time column, a check marker, title and body text, a more
 * button, and a dashed divider underneath. The views are created once per holder and arranged in
 * init. Each call to bind restyles them, showing completed items with muted, struck-through text
 * and a checked marker, and hiding the divider when the entry has no next entry.
 */
package com.Belnofen.WoodenLetter.daily

import android.graphics.Paint
import android.graphics.drawable.RippleDrawable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.Belnofen.WoodenLetter.ClickDispatcher
import com.Belnofen.WoodenLetter.R
import androidx.core.view.ViewCompat

internal class TimelineViewHolder(
    private val adapter: DailyNotesView,
) : LinearHolder(adapter.viewFactory.createColumn()) {
    @JvmField var item: Entry? = null

    private val date = adapter.viewFactory.buildTextView(12f, adapter.mutedColor, "", false)

    private val checkView = adapter.viewFactory.buildTextView(16f, adapter.inkColor, "", false)

    private val content = adapter.viewFactory.buildTextView(12f, adapter.mutedColor, "", false)

    private val gridLine = CheckBoxView(adapter, adapter.context)

    // Dashed divider drawn below the entry.
    private val row = View(adapter.context).apply {
        val drawable = androidx.recyclerview.widget.o0000O0_2.OooO0Oo(0)
        // The arguments are width, colour, dash width and dash gap, giving a 1dp line of 2dp
        // dashes with 2dp gaps.
        drawable.setStroke(
            adapter.viewFactory.dpToPx(1),
            adapter.colorOf(R.color.dd_timeline_grid),
            adapter.viewFactory.dpToPx(2).toFloat(),
            adapter.viewFactory.dpToPx(2).toFloat(),
        )
        background = drawable
    }

    init {
        val ui = adapter.viewFactory
        // This local row is the content row and shadows the divider field row, which init reaches
        // as this.row and bind reaches as row.
        val row = ui.createRow()
        row.minimumHeight = ui.dpToPx(50)
        row.setPadding(0, ui.dpToPx(5), 0, ui.dpToPx(5))
        // The fixed 46dp width keeps times aligned across rows of different lengths.
        row.addView(date, LinearLayout.LayoutParams(ui.dpToPx(46), -2))
        row.addView(gridLine, LinearLayout.LayoutParams(ui.dpToPx(20), ui.dpToPx(20)))

        val column = ui.createColumn()
        column.addView(checkView)
        column.addView(content)
        row.addView(column, LinearLayout.LayoutParams(0, -2, 1f).apply {
            setMarginStart(ui.dpToPx(13))
        })

        // Code 0 serves the more button; code 1 below serves a click on the whole row.
        row.addView(DailyNotesView.createMoreButton(adapter, DeferredCallback(this, adapter, 0)))

        val layout = itemView as LinearLayout
        layout.setPadding(ui.dpToPx(44), 0, ui.dpToPx(8), 0)
        layout.addView(row, LinearLayout.LayoutParams(-1, -2))

        layout.addView(this.row, LinearLayout.LayoutParams(-1, ui.dpToPx(1)).apply {
            setMarginEnd(ui.dpToPx(8))
        })

        val listener = DeferredCallback(this, adapter, 1)
        // A row without a ripple background gets one from WidgetFactory with the click attached;
        // otherwise the click goes through ClickDispatcher.
        if (row.background !is RippleDrawable) {
            WidgetFactory(row.context).setRippleClick(row, listener)
        } else {
            row.setOnClickListener(ClickDispatcher(row, 10, listener))
        }

        ViewCompat.setAccessibilityDelegate(row, ViewAccessibilityDelegate(2))
    }

    override fun bind(item: ListItem) {
        this.item = item as Entry
        date.text = item.time
        val daily = item.item
        val trim = DailyItemRules.previewTitle(daily.title, daily.body)
        checkView.text = trim
        // True when the item has a completion value, meaning the item is done.
        val empty = daily.completed != null
        checkView.setTextColor(if (empty) adapter.mutedColor else adapter.inkColor)
        // Only the strike-through bit is toggled, leaving other paint flags untouched; it must be
        // cleared explicitly because holders are reused for other entries.
        checkView.paintFlags = if (empty) {
            checkView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            checkView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        content.text = daily.body
        content.maxLines = 2
        content.ellipsize = TextUtils.TruncateAt.END
        // A body that is empty or only whitespace is hidden and takes no space.
        content.visibility = if (daily.body.isBlank()) View.GONE else View.VISIBLE
        gridLine.checked = empty
        gridLine.invalidate()
        // INVISIBLE rather than GONE keeps the divider's 1dp slot, so the last row stays the same
        // height as the others.
        row.visibility = if (!item.hasNext) View.INVISIBLE else View.VISIBLE
    }
}
