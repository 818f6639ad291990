package com.Belnofen.WoodenLetter.daily

/**
 * The strip's selection: [date] is highlighted, [today] gets the badge, [expanded] is the
 * panel state.
 */
data class DailyDateSelection(
    val date: String,
    val today: String,
    val expanded: Boolean
) {
    /**
     * Moves today to [newDate]; the selected date follows only when it was today.
     */
    fun selectDate(newDate: String) = copy(
        date = if (date == today) newDate else date,
        today = newDate
    )

    init {
        // Parse both dates up front.
        parseDateToCalendar(date)
        parseDateToCalendar(today)
    }
}
