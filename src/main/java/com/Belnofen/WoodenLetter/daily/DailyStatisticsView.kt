/*
 * Shows one day's live items as a summary heading with task and note counts, and one reused row
 * per item. bindItems filters and orders the items, then rebuilds or patches the rows. The last
 * items, date and note text it bound are kept, so a repeat call with equal inputs does nothing and
 * unchanged rows are not bound again.
 */
package com.Belnofen.WoodenLetter.daily

import accessibility.AccessibilityUtils
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.databinding.ViewDailyStatisticsItemsBinding
import app.ui.binding.DailyNoteItemBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DailyStatisticsView @JvmOverloads constructor(
    context: Context,
    private val onOpen: (DailyItem) -> Unit,
    private val onMore: (DailyItem) -> Unit,
) : LinearLayout(context) {
    private val inflater = LayoutInflater.from(context)
    private val binding = ViewDailyStatisticsItemsBinding.inflate(inflater, this, true)
    /**
     * Row bindings keyed by item id, in the order their views were added.
     */
    private val rowViews = linkedMapOf<String, DailyNoteItemBinding>()
    private var items: List<DailyItem> = emptyList()
    private var date = ""
    private var noteText: String? = ""
    /**
     * Read when a row is tapped, not when it is bound, so turning it off stops onOpen and onMore
     * without a rebind.
     */
    var actionsEnabled = true

    init {
        orientation = VERTICAL
        AccessibilityUtils.setHeading(binding.statisticsItemsSummary, true)
    }

    fun bindItems(date: String, noteText: String?, allItems: List<DailyItem>) {
        val zone = TimeZone.getDefault()
        parseDateToCalendar(date)
        val dayFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { timeZone = zone }
        // Keeps items that are not deleted and whose creation time, formatted as yyyy-MM-dd in the
        // default zone, equals date. Because false sorts before true, a note created at 200 still
        // comes before a task created at 100.
        val entries = allItems.filter { it.deleted == null && dayFormatter.format(Date(it.created)) == date }
            .sortedWith(compareBy<DailyItem> { it.kind == "task" }
                .thenBy { it.created }
                .thenBy { it.id })
        // Visibility is set before the early return, so it is updated even when nothing else
        // changes.
        visibility = if (entries.isEmpty()) GONE else VISIBLE
        if (items == entries && this.date == date && this.noteText == noteText) return
        val taskCount = entries.count { it.kind == "task" }
        val noteCount = entries.size - taskCount
        binding.statisticsItemsSummary.text = context.getString(
            R.string.dd_stats_items_summary,
            resources.getQuantityString(R.plurals.dd_stats_items_tasks, taskCount, taskCount),
            resources.getQuantityString(R.plurals.dd_stats_items_notes, noteCount, noteCount),
        )

        // Any added, removed or reordered id clears all rows, because rows are only appended and a
        // kept row would stay in its old position.
        val rebuildAll = rowViews.keys.toList() !=
            entries.map { it.id }
        if (rebuildAll) {
            rowViews.clear()
            binding.statisticsItemsRows.removeAllViews()
        }
        entries.forEach { item ->
            val view = rowViews.getOrPut(item.id) {
                DataBindingUtil.inflate<DailyNoteItemBinding>(
                    inflater, R.layout.view_daily_item_content, binding.statisticsItemsRows, false,
                ).also {
                    binding.statisticsItemsRows.addView(it.root)
                }
            }
            // 行未重建且日期、备注未变时，内容相同的条目无需重新绑定
            val same = !rebuildAll && this.date == date && this.noteText == noteText &&
                items.firstOrNull { it.id == item.id } == item
            if (!same) {
                DailyViewHelper.bindTaskItem(
                    view,
                    item,
                    noteText!!,
                    { if (actionsEnabled) onOpen(item) },
                    { if (actionsEnabled) onMore(item) },
                    date,
                )
            }
        }
        // Saved only after binding, so the comparisons above see the previous call's values.
        items = entries; this.date = date; this.noteText = noteText
    }
}
