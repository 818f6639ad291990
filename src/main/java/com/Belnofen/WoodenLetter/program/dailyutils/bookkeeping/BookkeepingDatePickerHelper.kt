package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import com.Belnofen.WoodenLetter.R
import java.util.Calendar

/** Opens the date sheet of the add screen on the record's date. */
object BookkeepingDatePickerHelper {
    /** [onPicked] gets the picked day at the record's time of day, in milliseconds. */
    fun showPicker(activity: BookkeepingAddActivity, onPicked: (Long) -> Unit) {
        val calendar = Calendar.getInstance().apply { timeInMillis = activity.model.timestamp }
        BookkeepingDatePickerDialog(
            activity, activity.getString(R.string.bk_date),
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
        ) { year, month, day ->
            // The month comes 1-based from the sheet; Calendar's is 0-based.
            calendar.set(year, month - 1, day)
            onPicked(calendar.timeInMillis)
        }.show()
    }
}
