/*
 * Renders a day header in the timeline list as a padded horizontal row with a large title and a
 * smaller, muted subtitle. The views and pixel sizes come from the adapter's viewFactory. bind
 * casts the item to Day and chooses its labels by comparing the item's date with today.
 */
package com.Belnofen.WoodenLetter.daily

import android.widget.LinearLayout
import com.Belnofen.WoodenLetter.R
import androidx.core.view.ViewCompat

internal class TimelineViewHolder2(
    private val adapter: DailyNotesView,
) : LinearHolder(adapter.viewFactory.createRow()) {
    private val titleView = adapter.viewFactory.buildTextView(21f, adapter.inkColor, "", true)
    private val subtitleView = adapter.viewFactory.buildTextView(13f, adapter.mutedColor, "", false)

    init {
        val row = itemView as LinearLayout
        val factory = adapter.viewFactory
        // The start padding of 44dp is much wider than the end padding of 16dp, and the subtitle
        // sits 9dp after the title.
        row.setPadding(factory.dpToPx(44), factory.dpToPx(12), factory.dpToPx(16), factory.dpToPx(12))
        row.minimumHeight = factory.dpToPx(52)
        row.addView(titleView)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        params.marginStart = factory.dpToPx(9)
        row.addView(subtitleView, params)
        ViewCompat.setAccessibilityHeading(itemView, true)
    }

    override fun bind(item: ListItem) {
        val factory = adapter.viewFactory
        // Any item that is not a Day throws ClassCastException here.
        item as Day
        val days = item.date
        val today = item.today
        // Example: if today is the 10th, the 10th shows the today string, the 9th shows the
        // yesterday string, and the 8th shows its month and day.
        val title = when {
            days == today -> adapter.context.getString(R.string.dd_timeline_today)
            days == addDaysToDate(-1, today) -> adapter.context.getString(R.string.dd_timeline_yesterday)
            else -> factory.formatDate(days, "MMMd")
        }
        titleView.text = title
        // The two relative days show month and day as their subtitle because their title does not
        // carry it, and all other days show the year.
        val subtitle = when {
            days == today || days == addDaysToDate(-1, today) -> factory.formatDate(days, "MMMd")
            else -> factory.formatDate(days, "y")
        }
        subtitleView.text = subtitle
        // The spoken description gives the full date regardless of which labels are visible.
        itemView.contentDescription = factory.formatDate(days, "yMMMMd")
    }
}
