/*
 * Handles results from the create-task dialog. Kind 0 turns a picked date in milliseconds into a
 * yyyy-MM-dd string for the model. Any other kind binds a new create state to the dialog.
 */
package com.Belnofen.WoodenLetter.daily

import blocks.ActionHandler
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateSelectHandler(val owner: CreateTaskDialogFragment, val kind: Int) : ActionHandler {
    override fun invoke(m: Any?): Any? {
        when (kind) {
            0 -> {
                val ms = m as Long
                // 选中的日期按 UTC 格式化为 yyyy-MM-dd
                val timeZone = TimeZone.getTimeZone("UTC")
                // Formatting in UTC with Locale.ROOT makes 0 ms always give 1970-01-01, whatever
                // the device's time zone or locale.
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                format.timeZone = timeZone
                owner.model.setDate(format.format(Date(ms)))
                return Unit
            }

            else -> {
                val s = m as DailyTaskCreateState
                owner.bindState(s)
                return Unit
            }
        }
    }
}
