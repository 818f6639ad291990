/*
 * Applies a picked year, 1-based month and day to a shared Calendar. It stores the resulting
 * timestamp in the add or edit activity's model and refreshes that activity's date text. Mode 0
 * requires the target to be a BookkeepingAddActivity, and any other mode requires a
 * BookkeepingEditActivity. A mismatched target throws ClassCastException.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import callbacks.ThreeArgCallback
import com.Belnofen.WoodenLetter.BaseActivity
import java.util.Calendar

class BookkeepingDateSetter(
    private val calendar: Calendar,
    private val target: BaseActivity,
    private val mode: Int
) : ThreeArgCallback {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val activity = target as BookkeepingAddActivity
                val year = p1 as Int
                val month = p2 as Int
                val day = p3 as Int
                // Only date fields are set, so the calendar's hour, minute and second stay as they
                // were.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.YEAR, year)
                // Converts to Calendar's 0-based month: a picked 3 becomes 2, which is March.
                calendar.set(Calendar.MONTH, month - 1)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                activity.model.timestamp = calendar.timeInMillis
                activity.updateDateText()
            }
            else -> {
                val activity = target as BookkeepingEditActivity
                val year = p1 as Int
                val month = p2 as Int
                val day = p3 as Int
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month - 1)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                activity.model.timestamp = calendar.timeInMillis
                activity.updateDateText()
            }
        }
        // The interface returns Any?, so Unit is returned explicitly.
        return Unit
    }
}
