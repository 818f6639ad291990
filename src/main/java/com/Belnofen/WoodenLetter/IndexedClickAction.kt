package com.Belnofen.WoodenLetter

import android.view.View
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingBillsController

/**
 * A click on the [index]-th of a row of choices; [kind] 2: the bills screen's type chips, where
 * index 0 is every type and index i is type i - 1.
 */
class IndexedClickAction(val index: Int, val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> (target as BookkeepingBillsController).let {
                it.applyFilter(it.filter.copy(type = if (index == 0) null else index - 1))
            }
        }
    }
}
