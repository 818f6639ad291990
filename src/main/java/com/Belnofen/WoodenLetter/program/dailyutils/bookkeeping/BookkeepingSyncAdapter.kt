package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * The rows of the deleted bills sheet: a check box, the bill's category and note, its signed
 * amount and when it was deleted. Checking a row adds its uuid to [selected]; the boxes are
 * locked while a purge or restore runs. With [extraLarge] the amount sits under the text.
 */
class BookkeepingSyncAdapter(
    private val records: ArrayList<DeletedRecord>,
    private val activity: FragmentActivity,
    private val muted: Int,
    private val extraLarge: Boolean,
    private val titleColor: Int,
    private val accent: Int,
    private val formatter: SimpleDateFormat,
    private val locale: Locale,
    private val restoring: Ref.BooleanRef,
    private val selected: LinkedHashSet<String>,
    private val deleteButton: MaterialButton,
    private val restoreButton: MaterialButton,
    private val purging: Ref.BooleanRef,
    private val selectAllBox: MaterialCheckBox,
    private val updatingSelectAll: Ref.BooleanRef,
    private val closeIcon: ImageView,
    private val dialog: BottomActionDialog
) : RecyclerView.Adapter<BookkeepingItemViewHolder>() {

    override fun getItemCount() = records.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookkeepingItemViewHolder {
        val dp = { value: Int -> DeletedBillsDialogCoroutine.dp(activity, value) }
        val row = LinearLayout(activity).apply {
            orientation = if (extraLarge) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            minimumHeight = dp(56)
            setPadding(dp(4), dp(8), dp(8), dp(8))
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val checkBox = MaterialCheckBox(activity, null)
        val text = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val title = DeletedBillsDialogCoroutine.createTextView(activity, 15f, titleColor)
        val subtitle = DeletedBillsDialogCoroutine.createTextView(activity, 12f, muted)
        val date = DeletedBillsDialogCoroutine.createTextView(activity, 12f, muted)
        val amount = DeletedBillsDialogCoroutine.createTextView(activity, 16f, titleColor)
        val balance = TextView(activity).apply { visibility = View.GONE }
        val category = TextView(activity).apply { visibility = View.GONE }
        val icon = ImageView(activity).apply { visibility = View.GONE }
        val extra = View(activity).apply { visibility = View.GONE }
        text.addView(title)
        text.addView(subtitle)
        text.addView(date)
        if (extraLarge) {
            val top = LinearLayout(activity).apply { gravity = Gravity.CENTER_VERTICAL }
            top.addView(checkBox)
            top.addView(text, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(top)
            amount.setPadding(dp(48), dp(4), 0, 0)
            row.addView(amount)
        } else {
            row.addView(checkBox)
            row.addView(text, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(amount)
        }
        return BookkeepingItemViewHolder(row, checkBox, title, subtitle, amount, date, balance, category, icon, extra)
    }

    override fun onBindViewHolder(holder: BookkeepingItemViewHolder, position: Int) {
        val item = records[position]
        val bill = item.record
        // A deletion whose saved copy cannot be read still lists its time, so it can be purged.
        holder.titleView.text = bill?.categoryName ?: activity.getString(R.string.bookkeeping_deleted_title)
        holder.subtitleView.text = bill?.note.orEmpty()
        holder.subtitleView.visibility = if (bill?.note.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.dateView.text = formatter.format(Date(item.deletedAt))
        holder.amountView.text = if (bill == null) "\u2014" else
            (if (bill.recordType == BookkeepingRecord.TYPE_EXPENSE) "-" else "+") + BookkeepingFormatter.formatAmount(bill.amountCent)
        holder.amountView.textLocale = locale
        holder.amountView.setTextColor(if (bill?.recordType == 1) accent else titleColor)
        // The listener is dropped before the state is set, so binding never changes the selection.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = item.uuid in selected
        holder.checkBox.isEnabled = !purging.element && !restoring.element
        holder.checkBox.contentDescription = holder.titleView.text
        applyCheckedBackground(holder, holder.checkBox, position, activity)
        holder.checkBox.setOnCheckedChangeListener(
            BookkeepingCheckListener(
                selected, item, holder, holder.checkBox, position, activity, deleteButton, restoreButton,
                purging, restoring, selectAllBox, records, updatingSelectAll, closeIcon, dialog
            )
        )
        holder.layout.setOnClickListener { if (holder.checkBox.isEnabled) holder.checkBox.toggle() }
    }

    companion object {
        /** A checked row gets a light accent background; an unchecked one none. */
        @JvmStatic
        fun applyCheckedBackground(
            holder: BookkeepingItemViewHolder,
            checkBox: MaterialCheckBox,
            @Suppress("UNUSED_PARAMETER") position: Int,
            activity: FragmentActivity
        ) {
            holder.layout.setBackgroundColor(
                if (checkBox.isChecked) ColorUtils.setAlphaComponent(WoodUtils.getAccentColor(activity), 26) else 0
            )
        }
    }
}
