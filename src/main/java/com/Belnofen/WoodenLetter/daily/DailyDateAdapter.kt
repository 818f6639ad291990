/*
 * Binds one cell per strip day, with the count taken from DailyCalendar.dayCount, labels from
 * strip.dayLabels and highlight state from strip.selection. A full bind sets the width, the texts,
 * a forced relayout when the cell is under-measured, the style and a click handler. A bind with
 * any payload reruns only the style, so changes to selection or today restyle cells without
 * touching their text.
 */
package com.Belnofen.WoodenLetter.daily

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.ClickDispatcher
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.databinding.ItemDailyDateBinding
import colors.ColorMath

/** Adapter for the date strip's day cells. */
class DailyDateAdapter(val strip: DateStripView) :
    RecyclerView.Adapter<DailyDateViewHolder>() {

    init {
        // The id is the strip index, and that index stays tied to one date because DailyCalendar
        // computes its base day once.
        setHasStableIds(true)
    }

    override fun getItemCount() = DailyCalendar.dayCount

    override fun getItemId(position: Int) = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DailyDateViewHolder(ItemDailyDateBinding.inflate(LayoutInflater.from(parent.context),
            parent, false))

    override fun onBindViewHolder(holder: DailyDateViewHolder, position: Int) {
        // The label for this index supplies the weekday and day texts, the date compared against
        // the selection, and the accessibility text.
        val label = strip.dayLabels.getDay(position)
        val binding = holder.binding
        // Recycled cells only rewrite their params when the width changed.
        if (binding.root.layoutParams.width != strip.cellMinWidth) {
            binding.root.updateLayoutParams { width = strip.cellMinWidth }
        }
        binding.dateWeekday.text = label.weekday
        binding.dateNumber.text = label.day
        // Force a fresh layout when the cell hasn't been measured to its full height.
        if (binding.dateNumber.measuredHeight == 0 ||
            binding.root.measuredHeight < strip.resources.getDimensionPixelSize(R.dimen.dd_date_item_height)
        ) {
            binding.dateWeekday.forceLayout()
            binding.dateNumber.forceLayout()
            binding.dateBadge.forceLayout()
            binding.dateCell.forceLayout()
            binding.root.forceLayout()
        }
        applyStyle(holder, label)
        // Every full bind installs a new dispatcher carrying this cell's label, so a recycled cell
        // never reports the day it showed before.
        binding.root.setOnClickListener(ClickDispatcher(strip, 7, label))
    }

    override fun onBindViewHolder(
        holder: DailyDateViewHolder, position: Int, payloads: MutableList<Any>,
    ) {
        // An empty payload list means a full bind; a non-empty one, whatever it holds, keeps the
        // width, texts and listener from the last full bind.
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else applyStyle(holder, strip.dayLabels.getDay(position))
    }

    /**
     * Colors, typeface, backgrounds and accessibility text for the selected and today states.
     * With an accent provider, colors are adjusted for contrast against its color.
     */
    private fun applyStyle(holder: DailyDateViewHolder, label: DailyLabel) {
        // With no selection the cell keeps its previous style, which may be the one left by the
        // day it showed before recycling.
        val selection = strip.selection ?: return
        val isSelected = label.date == selection.date
        val isToday = label.date == selection.today
        val binding = holder.binding
        // When the provider gives a color, the selected text is checked against the fill blended
        // over it, since that is what shows behind the text; the edge is checked against the
        // provider color alone, at the lower ratio 3.0.
        val photo = strip.accentProvider?.invoke()

        val accent = DateStripView.accentOf(strip)
        // The fraction is scaled to an 8-bit alpha; a fraction of 0.2 gives 51.
        val fill = ColorMath.withAlpha(accent,
            (strip.resources.getFraction(R.fraction.dd_date_selected_opacity, 1, 1) * 255).toInt())

        val textColor = when {
            !isSelected -> DateStripView.normalTextOf(strip)
            photo != null -> DailyViewHelper.ensureContrast(4.5, DateStripView.accentOf(strip), ColorMath.blend(fill, photo),
                DateStripView.normalTextOf(strip))
            else -> DateStripView.accentOf(strip)
        }
        val edgeColor = photo?.let { DailyViewHelper.ensureContrast(3.0, DateStripView.accentOf(strip), it,
            DateStripView.normalTextOf(strip)) } ?: DateStripView.accentOf(strip)

        val boldStyle = if (isSelected) Typeface.BOLD else Typeface.NORMAL
        // Skipping an unchanged typeface avoids a needless text relayout on every restyle.
        if (binding.dateNumber.typeface?.style != boldStyle) {
            binding.dateNumber.setTypeface(null, boldStyle)
        }
        binding.dateWeekday.setTextColor(textColor)
        binding.dateNumber.setTextColor(textColor)
        binding.dateBadge.setTextColor(if (isSelected) textColor else DateStripView.accentTextOf(strip))
        // INVISIBLE keeps the badge's space, so cells with and without the badge lay out the same.
        binding.dateBadge.visibility = if (isToday) View.VISIBLE else View.INVISIBLE

        binding.dateCell.background = if (isSelected) {
            androidx.recyclerview.widget.o0000O0_2.OooO0Oo(fill).apply {
                setStroke(strip.resources.getDimensionPixelSize(R.dimen.dd_date_selected_stroke).coerceAtLeast(1), edgeColor)
                cornerRadius = strip.resources.getDimension(R.dimen.dd_date_selected_radius)
            }
        } else null

        // Today gets its own ring only when unselected, because a selected cell already has an
        // outlined fill.
        binding.dateNumber.background = if (isToday && !isSelected) {
            android.graphics.drawable.GradientDrawable().apply {
                setColor(strip.theme.context.getColor(R.color.dd_transparent))
                cornerRadius = strip.resources.getDimension(R.dimen.dd_date_today_radius)
                setStroke(strip.resources.getDimensionPixelSize(R.dimen.dd_date_today_stroke).coerceAtLeast(1), edgeColor)
            }
        } else null

        binding.root.isSelected = isSelected
        // For today the text becomes the label content, a comma, and the today string.
        binding.root.contentDescription = label.content +
            if (isToday) ", " + strip.context.getString(R.string.dd_date_today) else ""
    }

}
