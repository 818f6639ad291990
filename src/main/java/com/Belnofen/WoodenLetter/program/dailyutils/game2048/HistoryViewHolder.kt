package com.Belnofen.WoodenLetter.program.dailyutils.game2048

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the 2048 history list (view_game2048_history_row); MixedListAdapter finds its views by id. */
class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view)
