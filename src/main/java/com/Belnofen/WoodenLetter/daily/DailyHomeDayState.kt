/*
 * Holds one day screen's selection, loaded snapshot, and loading, writing and error flags.
 */
package com.Belnofen.WoodenLetter.daily

import androidx.annotation.StringRes

data class DailyHomeDayState(
    val selection: DailyDateSelection,
    val snapshot: DailySnapshot?,
    val loading: Boolean,
    val writing: Boolean,
    @StringRes val error: Int?,
) {
    /**
     * Writing is not checked here. A null snapshot, or one for another date, blocks saving.
     */
    fun canSave(): Boolean = !loading && error == null && snapshot?.date == selection.date
}
