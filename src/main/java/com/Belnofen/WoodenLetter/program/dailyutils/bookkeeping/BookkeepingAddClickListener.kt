/*
 * Routes clicks on the add-record screen by a fixed index. 0 closes the activity, 1 and 2 send
 * keypad values 0 and 1, and 3 hides the keypad. 4 hides the keypad and opens a date picker on the
 * record's date, and any other index saves the record through the model.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.view.View
import com.Belnofen.WoodenLetter.R
import java.util.Calendar

class BookkeepingAddClickListener(
    private val activity: BookkeepingAddActivity,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> activity.finish()
            1 -> activity.onKeypadKeyPressed(0)
            2 -> activity.onKeypadKeyPressed(1)
            3 -> activity.keyboard.hideKeypad()
            4 -> {
                activity.keyboard.hideKeypad()
                // Open the date picker on the record's current date
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = activity.model.timeMillis
                val title = activity.getString(R.string.bk_date)
                // Calendar months start at zero, so the month is shifted by one before it reaches
                // the picker, which takes months from 1; a March date (2) is passed as 3.
                BookkeepingDatePickerDialog(
                    activity,
                    title,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    callback = RecordDateCallback(calendar, activity, 0)
                ).show()
            }
            else -> activity.model.saveRecord()
        }
    }
}
