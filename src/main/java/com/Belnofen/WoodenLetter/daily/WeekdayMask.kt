/*
 * Tests whether a date string falls on a weekday set in a seven-bit mask.
 */
package com.Belnofen.WoodenLetter.daily

class WeekdayMask(val weekMask: Int) {
    fun matchesDate(localDate: String): Boolean {
        // Bit 0 is Monday, bit 6 is Sunday.
        val weekday =
            (DailyDates.parseDate(localDate).get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7
        // Calendar numbers Sunday 1 to Saturday 7, so Monday gives (2+5)%7=0 and Sunday (1+5)%7=6;
        // a mask of 1 matches Mondays only.
        return weekMask and (1 shl weekday) != 0
    }
}
