/*
 * Holds the views of one ledger record row, looked up once when the row is created, so binding in
 * mode 0 of MultiModeAdapter only assigns their content.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.R

/** [RecyclerView.ViewHolder] 用于账单记录。 */
class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val dateHeader: TextView = itemView.findViewById(R.id.tv_date_header)
    /**
     * The frame behind the category icon, whose background is replaced with a tinted oval on each
     * bind.
     */
    val badgeLayout: FrameLayout = itemView.findViewById(R.id.layout_icon_badge)
    val categoryIcon: ImageView = itemView.findViewById(R.id.iv_category_icon)
    val categoryName: TextView = itemView.findViewById(R.id.tv_category_name)
    val noteAndTime: TextView = itemView.findViewById(R.id.tv_note_and_time)
    val amount: TextView = itemView.findViewById(R.id.tv_amount)
}
