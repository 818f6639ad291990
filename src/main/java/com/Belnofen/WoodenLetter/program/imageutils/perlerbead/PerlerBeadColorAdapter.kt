package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import app.adapter2.ItemAdapter
import android.content.res.ColorStateList
import android.graphics.Color
import app.log.AppUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.TodoItem
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import app.calculator.ChipClickListener
import java.util.Locale

// viewType 0 lists the colors of a perler bead pattern, 1 lists todo items
class PerlerBeadColorAdapter : ItemAdapter {

    val viewType: Int
    val totalCount: Int
    var hostActivity: Any? = null

    constructor() : super(R.layout.list_item_todo, null) {

        viewType = 1
        totalCount = WoodUtils.getThemeColor(AppUtils.getContext())
    }

    constructor(totalCount: Int, hostActivity: PerlerBeadActivity, data: ArrayList<PerlerBeadColor>?) : super(R.layout.list_item_perler_bead_color, data) {

        viewType = 0
        this.hostActivity = hostActivity
        // The pattern's cell total, used as the divisor for each color's percentage.
        this.totalCount = totalCount
    }


    override fun convert(holder: BaseViewHolder, item: Any) {
        when (viewType) {
            0 -> {
                val colorUsed = item as PerlerBeadColor
                // The adapter position doubles as the palette index, so row order must match the
                // indices stored in currentPatternIndices and activeColorIndex.
                val position = holder.bindingAdapterPosition
                val activity = hostActivity as PerlerBeadActivity
                val isActive = activity.canvasView?.activeColorIndex == position

                holder.setText(R.id.tv_color_code, colorUsed.code)
                holder.setText(R.id.tv_color_name, colorUsed.name)
                holder.setText(R.id.tv_color_hex, colorUsed.hex)


                // Scans the whole pattern on every bind, so the cost grows with the cell count.
                val count = activity.currentPatternIndices.count { it == position }


                val result = String.format(
                    Locale.CHINA,
                    "",
                    count.toFloat() / (if (totalCount < 1) 1 else totalCount) * 100
                )

                holder.setText(R.id.tv_color_count, count.toString())
                holder.setText(R.id.tv_color_percent, result)
                val cside = holder.getView<MaterialCardView>(R.id.card_color_swatch)
                cside.setCardBackgroundColor(colorUsed.colorInt)

                // The active row gets an accent stroke 2.5dp wide and the others a 1dp stroke, so
                // changing the active color needs both the old and new rows rebound for the
                // strokes to update.
                if (isActive) {
                    cside.strokeColor = WoodUtils.getAccentColor(activity)
                    cside.strokeWidth = WoodUtils.dpToPx(activity, 2.5f)
                } else {
                    cside.setStrokeColor(Color.parseColor(""))
                    cside.strokeWidth = WoodUtils.dpToPx(activity, 1f)
                }

            }

            else -> {


                val item = item as TodoItem
                holder.setText(R.id.name, item.name)
                holder.setText(R.id.time, item.time + AppUtils.getContext().getString(R.string.minute) )
                val mb = holder.getView<MaterialButton>(R.id.start)
                // The button background is the theme color passed through applyAlpha with 0.2,
                // while the text uses the full color.
                mb.backgroundTintList = ColorStateList.valueOf(WoodUtils.applyAlpha(0.2f, totalCount))
                mb.setTextColor(totalCount)
                // Click handling is delegated to ChipClickListener, which receives this adapter,
                // the constant 2 and the row's holder.
                mb.setOnClickListener(
                    ChipClickListener(
                        this,
                        2,
                        holder
                    )
                )
            }
        }
    }


}
