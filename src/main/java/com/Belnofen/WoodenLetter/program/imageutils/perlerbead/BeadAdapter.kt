/*
 * Binds two kinds of list rows, chosen once by `type`. A `type` of 1 uses the swatch pill layout
 * and expects `PerlerBeadColor` items. Any other value uses the history layout and expects
 * `PerlerBeadProjectRecord` items. Pill rows read live state from the activity (the canvas's
 * active and highlight indices and `currentPatternIndices`), so they must be rebound whenever that
 * state changes. Each row's adapter position doubles as its palette index.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import android.graphics.Color
import android.widget.ImageView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.DispatchClickListener
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.card.MaterialCardView

/** Type 0 lists history entries, type 1 lists palette pills. */
class BeadAdapter(
    val type: Int,
    val activity: PerlerBeadActivity,
    list: ArrayList<Any>
) : com.chad.library.adapter.base.BaseQuickAdapter<Any, BaseViewHolder>(
    if (type == 1) R.layout.list_item_perler_bead_swatch_pill else R.layout.list_item_perler_bead_history,
    list
) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        when (type) {
            0 -> {
                val r = item as PerlerBeadProjectRecord
                // A null title becomes empty, and an empty or blank title then falls back to the
                // default label.
                val safeTitle = r.title ?: ""
                holder.setText(
                    R.id.tv_history_title,
                    if (safeTitle.isBlank()) "拼豆图纸" else safeTitle
                )
                holder.setText(
                    R.id.tv_history_details,
                    "尺寸: ${r.gridWidth} × ${r.gridHeight} (${r.getBeadCount()}颗)"
                )
                holder.setText(R.id.tv_history_date, r.getFormattedTime())

                val iv = holder.getView<ImageView>(R.id.iv_history_thumb)
                // Any exception from loading the thumbnail is caught here, so a failed load leaves
                // the image empty instead of breaking the bind.
                val bmpResult = runCatching {
                    PerlerBeadStorage.loadThumbnail(r)
                }
                if (bmpResult.isSuccess && bmpResult.getOrNull() != null) {
                    iv.setImageBitmap(bmpResult.getOrNull())
                } else {
                    // Holders are recycled, so clearing is needed; otherwise a bitmap from a
                    // previously bound record would stay visible.
                    iv.setImageDrawable(null)
                }

                // The record, the code 11 and the activity are handed to `DispatchClickListener`,
                // which handles the delete click.
                holder.getView<android.view.View>(R.id.btn_delete_history).setOnClickListener(
                    DispatchClickListener(
                        r,
                        11,
                        activity
                    )
                )
            }

            else -> {
                val color = item as PerlerBeadColor
                // This lookup assumes the adapter list is in the same order as the palette indices
                // stored in `currentPatternIndices` and on the canvas.
                val position = holder.bindingAdapterPosition
                val canvas = activity.canvasView
                // With no canvas, `isActive` is false; `isHighlighted` is also false, because a
                // null index never equals the position.
                val isActive = canvas != null && canvas.activeColorIndex == position
                val isHighlighted = canvas?.highlightColorIndex == position

                holder.setText(R.id.tv_pill_code, color.code)
                // The whole pattern is scanned on every bind; for example, indices [0, 2, 2, 1] at
                // position 2 give a count of 2.
                val count = activity.currentPatternIndices.count { it == position }
                holder.setText(R.id.tv_pill_count, count.toString())

                val swatchCard = holder.getView<MaterialCardView>(R.id.card_pill_swatch)
                swatchCard.setCardBackgroundColor(color.colorInt)

                val accentColor = WoodUtils.getAccentColor(activity)
                // Highlight takes precedence over active when both hold, and gets the widest
                // stroke (3 dp, versus 2.5 dp active and 1 dp default).
                when {
                    isHighlighted -> {
                        swatchCard.setStrokeColor(Color.parseColor("#FFD700"))
                        swatchCard.strokeWidth = WoodUtils.dpToPx(activity, 3f)
                    }

                    isActive -> {
                        swatchCard.setStrokeColor(accentColor)
                        swatchCard.strokeWidth = WoodUtils.dpToPx(activity, 2.5f)
                    }

                    else -> {
                        swatchCard.setStrokeColor(Color.parseColor("#E0E0E0"))
                        swatchCard.strokeWidth = WoodUtils.dpToPx(activity, 1f)
                    }
                }
            }
        }
    }
}
