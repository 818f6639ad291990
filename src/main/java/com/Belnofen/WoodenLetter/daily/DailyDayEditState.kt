/*
 * Holds what the day-edit dialog renders: the day's rows, the load and save flags, and optional
 * string-resource ids for an error or a notice.
 */
package com.Belnofen.WoodenLetter.daily

import androidx.annotation.StringRes

data class DailyDayEditState(
    val date: String,
    val rows: List<DailyDayEditRow>,
    val ready: Boolean,
    val busy: Boolean,
    val saved: Boolean,
    @param:StringRes
    val error: Int?,
    @param:StringRes
    val notice: Int?
) {
    /**
     * Rows can be toggled only once loading is done, while no save is running, and before a save
     * has succeeded.
     */
    val isEditable: Boolean
        get() = ready && !busy && !saved
}
