/*
 * Handles a picked date for four screens, chosen by the action code. target is cast to the type
 * that code expects, so a mismatched target throws ClassCastException. Action 0 filters BMI
 * records to that day, 1 narrows a bookkeeping filter, 2 stores a life-grid birth date, and any
 * other code loads history for the day.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingBillsController
import com.Belnofen.WoodenLetter.program.dailyutils.lifegrid.LifeGridActivity
import com.Belnofen.WoodenLetter.program.otherutils.TodayInHistoryActivity
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import java.util.Calendar
import java.util.Locale

class WeightDateSetListener(
    private val action: Int,
    private val target: Any
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, day: Int) {
        when (action) {
            0 -> {
                val fragment = target as BmiCalculatorFragment
                val state = fragment.state
                // DatePicker months and Calendar.MONTH are both zero-based, so they compare
                // directly. Each record's measuredAt is read in the default time zone.
                val filteredRecords = state.records.filter { weightRecord ->
                    Calendar.getInstance().apply { timeInMillis = weightRecord.measuredAt }.let {
                        it.get(Calendar.YEAR) == year &&
                        it.get(Calendar.MONTH) == month &&
                        it.get(Calendar.DAY_OF_MONTH) == day
                    }
                }

                fragment.body.removeAllViews()
                // The show-all button runs WeightActionInvoker action 5, which falls to
                // refreshUi(false).
                fragment.body.addView(BmiCalculatorFragment.createActionButton(fragment, R.string.weight_show_all, WeightActionInvoker(fragment, 5)))
                
                val cardLayout = fragment.createCardLayout()
                if (filteredRecords.isEmpty()) {
                    cardLayout.addView(BmiCalculatorFragment.createCenteredText(fragment, R.string.weight_empty_date))
                } else {
                    filteredRecords.forEachIndexed { index, record ->
                        val nextRecord = if (index < filteredRecords.lastIndex) filteredRecords[index + 1] else null
                        fragment.addRecordRow(cardLayout, record, nextRecord)
                    }
                }
                fragment.body.addView(cardLayout)
            }
            1 -> (target as BookkeepingBillsController).let { controller ->
                controller.applyFilter(controller.filter.copy(year, month + 1, day))
            }
            2 -> (target as LifeGridActivity).let { activity ->
                activity.birthYear = year
                activity.birthMonth = month
                activity.birthDay = day
                activity.hasBirthDate = true
                // The activity keeps the zero-based month, but the stored string is one-based:
                // year 1990, month 4, day 7 saves "1990-05-07".
                SettingsStore.getInstance().putString("life_grid_birth", String.format(Locale.CHINA, "%04d-%02d-%02d", year, activity.birthMonth + 1, activity.birthDay))
                activity.refreshGrid()
            }
            else -> (target as TodayInHistoryActivity).let { activity ->
                activity.pickedDay = day
                activity.pickedMonth = month
                // Builds an MMdd key with a one-based, zero-padded month: month 2, day 5 gives
                // "0305".
                activity.showHistoryForDate("${(month + 1).toString().let { if (it.length == 1) "0$it" else it }}${day.toString().let { if (it.length == 1) "0$it" else it }}")
            }
        }
    }
}
