/*
 * Builds a list row that shows an entry's time beside a more button, with a preview card of the
 * daily item below them. The layout is built once in init from the adapter's view factory. Each
 * call to bind fills the title and passes the card the item, today's date, two action callbacks
 * and the display date.
 */
package com.Belnofen.WoodenLetter.daily

import android.widget.LinearLayout
import cn.lanrofen.view.DailyNotePreviewCard

internal class PreviewViewHolder(
    private val adapter: DailyNotesView,
) : LinearHolder(adapter.viewFactory.createColumn()) {
    @JvmField var item: Entry? = null

    private val title = adapter.viewFactory.buildTextView(12f, adapter.mutedColor, "", false)

    private val preview = DailyNotePreviewCard(adapter.context, null)

    init {
        val ui = adapter.viewFactory
        val row = ui.createRow()
        row.addView(title, LinearLayout.LayoutParams(0, -2, 1f))
        // The more button's callback gets code 0; bind creates codes 1 and 2 for the card.
        row.addView(DailyNotesView.createMoreButton(adapter, DailyActionCallback(this, adapter, 0)))
        val layout = itemView as LinearLayout
        // Uses the same 44dp left inset as TimelineViewHolder, so both row kinds line up.
        layout.setPadding(ui.dpToPx(44), 0, ui.dpToPx(8), ui.dpToPx(8))
        layout.addView(row, LinearLayout.LayoutParams(-1, ui.dpToPx(32)))
        layout.addView(preview, LinearLayout.LayoutParams(-1, -2).apply { setMarginEnd(ui.dpToPx(8)) })
    }

    override fun bind(item: ListItem) {
        // The cast throws if a row other than an Entry is bound to this holder.
        this.item = item as Entry
        title.text = item.time
        val daily = item.item
        val today = item.today
        val emit = DailyActionCallback(this, adapter, 1)
        val x = DailyActionCallback(this, adapter, 2)
        preview.bind(daily, today, emit, x, itemDisplayDate(daily))
    }
}
