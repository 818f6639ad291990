/*
 * Shows bookkeeping categories as selectable rows in a RecyclerView. The caller pushes the list
 * and the selected id together through `updateSelection`, which redraws every row. Each bind
 * rebuilds the row's colours from the theme accent and the card and text colours, and highlights
 * only the row whose id equals `selectedId`. Tapping a row just hands its category to `listener`.
 * The highlight moves only when the caller calls `updateSelection` again.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import colors.ColorUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import app.crashes.AppUtils as CategoryLabels

class CategoryAdapter(
    val listener: (BookkeepingCategory) -> Unit
) : RecyclerView.Adapter<BookkeepingViewHolder>() {

    var categories: List<BookkeepingCategory> = emptyList()
    /**
     * Compared against each category's id on every bind. It changes only through `updateSelection`
     * or direct assignment.
     */
    var selectedId: String = ""

    fun updateSelection(selected: String, categories: List<BookkeepingCategory>) {
        this.categories = categories
        selectedId = selected
        // A full refresh is used because both the list and the selection may have changed at once.
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookkeepingViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bookkeeping_entry_category, parent, false)
        return BookkeepingViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: BookkeepingViewHolder, position: Int) {
        val category = categories[position]
        val context = holder.itemView.context
        val density = context.resources.displayMetrics.density
        val accent = WoodUtils.getThemeColor(context)
        val cardBg = context.getColor(R.color.bk_card_bg)
        val textPrimary = context.getColor(R.color.bk_text_primary)
        val textSecondary = context.getColor(R.color.bk_text_secondary)

        val accentSurface = ColorUtils.blend(cardBg, 0.035f, accent)
        val accentChip = ColorUtils.blend(cardBg, 0.10f, accent)
        val accentStroke = ColorUtils.blend(cardBg, 0.14f, accent)
        ColorUtils.blend(cardBg, 0.12f, textSecondary)
        ColorUtils.blend(cardBg, 0.18f, textSecondary)
        val accentInk = ColorUtils.blend(textPrimary, 0.48f, accent)
        // The check glyph is white when white on the accent reaches a 4.5:1 contrast ratio,
        // otherwise black. For example, a ratio of 3.2 gives black.
        val accentInkOn = if (ColorUtils.contrastRatio(Color.WHITE, accent) >= 4.5) Color.WHITE else Color.BLACK

        // Reads the selection through the adapter reference the holder received in
        // `onCreateViewHolder`.
        val isSelected = category.id == holder.adapter.selectedId
        holder.itemView.isSelected = isSelected
        val selectionMark = holder.itemView.findViewById<View>(R.id.bk_entry_category_selection)
        // Holders are recycled, so the background is set on every bind. Unselected rows clear it
        // to null so a reused row drops an old mark.
        selectionMark.background = if (isSelected) {
            GradientDrawable().apply {
                setColor(accentStroke)
                // The radius is given in dp and scaled to pixels. For example, at density 3 it
                // becomes about 28 px.
                cornerRadius = 9.33f * density
            }
        } else {
            null
        }
        val icon = holder.itemView.findViewById<ImageView>(R.id.iv_category_icon)
        icon.setImageResource(category.iconRes)
        // If the category's hex string cannot be parsed, `Color.parseColor` throws and the tint
        // falls back to the accent colour.
        icon.setColorFilter(runCatching { Color.parseColor(category.colorHex) }.getOrDefault(accent))
        // 153 of 255 is about 60% opacity.
        icon.imageAlpha = 153
        val label = holder.itemView.findViewById<TextView>(R.id.tv_category_name)
        label.text = CategoryLabels.getCategoryLabel(context, category)
        label.setTextColor(if (isSelected) accentInk else textPrimary)
        label.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        val checkMark = holder.itemView.findViewById<ImageView>(R.id.bk_entry_category_check)
        // INVISIBLE rather than GONE keeps the check's space, so the layout does not shift when
        // the selection moves.
        checkMark.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        checkMark.background = GradientDrawable().apply {
            setColor(accent)
            cornerRadius = 5f * density
        }
        checkMark.setColorFilter(accentInkOn)
        checkMark.imageAlpha = 153
        holder.itemView.contentDescription = CategoryLabels.getCategoryLabel(context, category)
        // The adapter does not update `selectedId` itself; the listener's owner must call
        // `updateSelection`.
        holder.itemView.setOnClickListener { listener(category) }
    }

    override fun getItemCount(): Int = categories.size
}
