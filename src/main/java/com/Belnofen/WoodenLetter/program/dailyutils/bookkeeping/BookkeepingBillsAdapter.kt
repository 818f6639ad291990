/*
 * setSections swaps in a whole new row list and redraws everything. getItemViewType derives each
 * row's kind from the row itself. onCreateViewHolder builds the same layout for every kind: a text
 * column with title and detail, and an amount at the end. Only the text sizes and the padding
 * differ by kind. onBindViewHolder then fills a header or footer from the row's own texts, or a
 * bill row from its record.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The bills list: day headers with the day's totals, one row per bill (category, note, time and
 * signed amount; a tap hands the bill's id to [onBillClick]) and the closing footer.
 */
class BookkeepingBillsAdapter(
    private val viewFactory: BookkeepingViewFactory,
    private val onBillClick: (Any?) -> Unit
) : RecyclerView.Adapter<BookkeepingBillsAdapter.RowHolder>() {

    /**
     * Replaced as a whole by setSections, never edited in place.
     */
    private var rows: List<BookkeepingRow> = emptyList()

    class RowHolder(val root: LinearLayout, val title: TextView, val detail: TextView, val amount: TextView) :
        RecyclerView.ViewHolder(root)

    fun setSections(sections: List<BookkeepingRow>) {
        rows = sections
        // Everything is rebound; no per-row change is reported.
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int): Int = rows[position].let {
        // A record makes the row a bill even when its key is "footer"; any other row without a
        // record is a day header.
        if (it.record != null) TYPE_BILL else if (it.key == "footer") TYPE_FOOTER else TYPE_DAY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val root = viewFactory.createHorizontalLayout().apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val texts = viewFactory.createVerticalLayout()
        // Bill titles use 15sp in the primary color; header and footer titles use 13sp in the
        // secondary color.
        val title = viewFactory.textWithDefaults("", if (viewType == TYPE_BILL) 15f else 13f,
            if (viewType == TYPE_BILL) viewFactory.textPrimary else viewFactory.textSecondary)
        val detail = viewFactory.textWithDefaults("", 12f, viewFactory.textSecondary)
        // On headers and the footer this view shows the row's summary instead of an amount.
        val amount = viewFactory.textWithDefaults("", if (viewType == TYPE_BILL) 16f else 12f, viewFactory.textSecondary)
        texts.addView(title)
        texts.addView(detail)
        // A width of 0 with weight 1 gives the text column all the space left, which pushes the
        // amount to the end.
        root.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(amount)
        when (viewType) {
            TYPE_BILL -> {
                root.minimumHeight = viewFactory.dp(56)
                root.background = viewFactory.rippleWithDefaults()
                root.setPadding(viewFactory.dp(4), viewFactory.dp(8), viewFactory.dp(4), viewFactory.dp(8))
            }
            TYPE_FOOTER -> {
                title.gravity = Gravity.CENTER
                root.setPadding(0, viewFactory.dp(16), 0, viewFactory.dp(24))
            }
            else -> root.setPadding(viewFactory.dp(4), viewFactory.dp(16), viewFactory.dp(4), viewFactory.dp(4))
        }
        return RowHolder(root, title, detail, amount)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = rows[position]
        val bill = row.record
        // On Android, setOnClickListener makes a view clickable even when the listener is null, so
        // isClickable is cleared after it.
        if (bill == null) {
            holder.title.text = row.title
            holder.detail.visibility = View.GONE
            holder.amount.text = row.summary.orEmpty()
            holder.root.setOnClickListener(null)
            holder.root.isClickable = false
            return
        }
        holder.title.text = bill.categoryName
        // The time, then the note when there is one.
        holder.detail.text = listOfNotNull(row.time, bill.note.takeIf { it.isNotBlank() }).joinToString(" · ")
        holder.detail.visibility = View.VISIBLE
        // Any type other than TYPE_EXPENSE is shown as income, with "+" and the success color.
        val expense = bill.recordType == BookkeepingRecord.TYPE_EXPENSE
        holder.amount.text = (if (expense) "-" else "+") + BookkeepingFormatter.formatAmount(bill.amountCent)
        holder.amount.setTextColor(if (expense) viewFactory.errorColor else viewFactory.successColor)
        // Gives screen readers the category, the signed amount and the detail line in one phrase.
        holder.root.contentDescription = "${bill.categoryName} ${holder.amount.text} ${holder.detail.text}"
        // Hands over the bill's id; BookkeepingDetailAction with kind 0 reads it as a Long.
        holder.root.setOnClickListener { onBillClick(bill.id) }
    }

    private companion object {
        const val TYPE_DAY = 0
        const val TYPE_BILL = 1
        const val TYPE_FOOTER = 2
    }
}
