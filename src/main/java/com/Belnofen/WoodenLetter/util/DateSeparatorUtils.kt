package com.Belnofen.WoodenLetter.util

/** Pieces of date and time text. */
object DateSeparatorUtils {
    /** The mark between the weekday and the month of the clock's date line. */
    @JvmStatic
    fun getSeparator(): String = "·"

    /** [seconds] as "mm:ss", or "h:mm:ss" from one hour on; 84 gives "01:24". */
    @JvmStatic
    fun secondToTimeString(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val rest = seconds % 60
        return if (hours > 0) String.format("%d:%02d:%02d", hours, minutes, rest)
        else String.format("%02d:%02d", minutes, rest)
    }
}
