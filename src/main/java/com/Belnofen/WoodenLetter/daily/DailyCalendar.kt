package com.Belnofen.WoodenLetter.daily

/**
 * Day indexing for the date strip.
 */
object DailyCalendar {
    /** First day of the strip, in days since the epoch. */
    val baseEpochDay = parseDateToCalendar("").timeInMillis / 86_400_000L

    /** Number of days in the strip, both ends inclusive. */
    val dayCount = ((parseDateToCalendar("").timeInMillis / 86_400_000L) - baseEpochDay + 1).toInt()

    /** Date string at [index] of the strip. */
    fun dateAt(index: Int): String {
        require(index in 0 until dayCount)
        return addDaysToDate((baseEpochDay + index).toInt(), "")
    }

    /** Strip index of [date]; throws when it lies outside the strip. */
    fun indexOf(date: String): Int {
        val index = (parseDateToCalendar(date).timeInMillis / 86_400_000L - baseEpochDay).toInt()
        require(index in 0 until dayCount)
        return index
    }

}
