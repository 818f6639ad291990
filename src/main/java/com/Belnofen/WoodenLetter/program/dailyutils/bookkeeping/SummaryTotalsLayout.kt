package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.Context
import android.widget.LinearLayout

/** The row of the bills screen's totals: one line each on compact screens, else side by side. */
class SummaryTotalsLayout(controller: BookkeepingBillsController, context: Context) : LinearLayout(context) {
    init {
        orientation = if (controller.viewFactory.isCompactScreen()) VERTICAL else HORIZONTAL
    }
}
