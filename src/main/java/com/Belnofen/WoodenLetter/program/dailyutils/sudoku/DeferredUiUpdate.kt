/*
 * Runs one of two delayed UI actions, chosen by the private kind field that each public
 * constructor fixes. Kind 0 treats the long as a generation token for the sudoku screen and shows
 * a sheet only if nothing newer has run. Kind 1 treats the long as a time in milliseconds. It
 * formats that date and shows it as an error on the date check's layout. It then notifies the date
 * check's invalid-date listener.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import android.os.Build

import com.google.android.material.datepicker.UtcDateFormats
import com.google.android.material.datepicker.TypedDateCheck
import dates.DateTexts

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DeferredUiUpdate private constructor(
    val kind: Int,
    val timeMillis: Long,
    val target: Any,
) : Runnable {

    constructor(timeMillis: Long, activity: SudokuActivity) : this(0, timeMillis, activity)

    constructor(watcher: TypedDateCheck, timeMillis: Long) : this(1, timeMillis, watcher)

    override fun run() {
        when (kind) {
            0 -> {
                val expected = timeMillis
                val current = target as SudokuActivity
                // Any later action bumps generation, so a stale token, a paused activity or
                // another page makes this a no-op.
                if (expected != current.generation || !current.resumed || current.page != "game") return
                // Bumping the token here cancels other pending runnables that captured the same
                // value.
                current.generation += 1L
                current.showSheet("暂时无法可靠核对", DialogBottomContent(current, 1))
            }
            else -> {
                val watcher = target as TypedDateCheck
                val today = UtcDateFormats.getTodayCalendar()
                val calendar = UtcDateFormats.OooO0oO(null)
                calendar.timeInMillis = timeMillis
                val dateText: String
                // Dates in the current year drop the year; others go through DateTexts with year,
                // month and day.
                if (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                    val locale = Locale.getDefault()
                    if (Build.VERSION.SDK_INT >= 24) {
                        dateText = UtcDateFormats.getSkeletonFormat("MMMd", locale).format(Date(timeMillis))
                    } else {
                        // 同一年内去掉格式中的年份部分
                        val format = UtcDateFormats.getDateFormat(2, locale) as SimpleDateFormat
                        var pattern = format.toPattern()
                        val yearIndex = UtcDateFormats.OooO0O0(1, 0, pattern, "yY")
                        // The pattern is rewritten only when yearIndex falls inside it; otherwise
                        // it is applied unchanged.
                        if (yearIndex < pattern.length) {
                            val monthDayIndex = UtcDateFormats.OooO0O0(1, yearIndex, pattern, "EMd")
                            pattern = pattern.replace(
                                pattern.substring(
                                    UtcDateFormats.OooO0O0(
                                        -1,
                                        yearIndex,
                                        pattern,
                                        if (monthDayIndex < pattern.length) "EMd," else "EMd",
                                    ) + 1,
                                    monthDayIndex,
                                ),
                                " ",
                            ).trim()
                        }
                        format.applyPattern(pattern)
                        dateText = format.format(Date(timeMillis))
                    }
                } else {
                    dateText = DateTexts.formatYearMonthDay(timeMillis)
                }
                // Spaces become non-breaking so the date stays on one line in the error text.
                watcher.errorLayout.error = String.format(watcher.OoooO00, dateText.replace(' ', '\u00a0'))
                watcher.fieldLayout.error
                watcher.invalidDateListener.onInvalidDate()
            }
        }
    }
}
