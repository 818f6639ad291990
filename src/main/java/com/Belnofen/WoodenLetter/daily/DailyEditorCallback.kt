/*
 * Routes one value from a picker or observer into the daily editor, with mode choosing whether it
 * is a note skin, a window palette or a date in epoch milliseconds.
 */
package com.Belnofen.WoodenLetter.daily

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DailyEditorCallback(
    private val activity: DailyEditorActivity,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val skill = value as NoteSkinSelection
                // Skin changes are dropped until the editor is ready and while it is busy. The
                // skin is stored before updateEditMode and the page reload, so both see the new
                // one.
                if (activity.ready && !activity.busy) {
                    activity.noteSkin = skill
                    activity.updateEditMode()
                    activity.notePage?.setDocument(skill)
                    activity.refreshUi()
                }
            }
            1 -> {
                DailyViewHelper.applyWindowPalette(activity, activity.rootLayout, value as NotePagePalette)
                activity.updateSizeButtons()
            }
            else -> {
                val millis = value as Long?
                if (activity.ready && !activity.busy && activity.kind == "task") {
                    // Formatting in UTC with the root locale makes the stored day follow the
                    // millis alone, so 0 becomes 1970-01-01 on any device.
                    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    activity.taskDate = format.format(Date(millis!!))
                    activity.refreshUi()
                }
            }
        }
    }
}
