/*
 * Builds the labels for the day cell at a list index. The index is mapped to a date through
 * DailyCalendar and parsed to a Calendar. Weekday, day number and full date are formatted with
 * UTC-zoned ICU formats, and the result is cached by index.
 */
package com.Belnofen.WoodenLetter.daily

import android.icu.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import android.icu.util.TimeZone

class DayFormatter(
    locale: Locale,
    pattern: (String) -> String
) {
    private val weekdayFormat = SimpleDateFormat(pattern("EEEEE"), locale).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    private val fullDateFormat = SimpleDateFormat(pattern("yMMMMEEEEd"), locale).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    private val dayCache = LruCacheMap(this)

    /**
     * A cached label is returned as is; otherwise one is built, stored under its index and
     * returned.
     */
    fun getDay(index: Int): DailyLabel {
        (dayCache[index] as DailyLabel?)?.let { return it }
        val date = DailyCalendar.dateAt(index)
        val calendar = parseDateToCalendar(date)
        val label = DailyLabel(
            date = date,
            weekday = weekdayFormat.format(calendar.time),
            day = calendar.get(Calendar.DAY_OF_MONTH).toString(),
            content = fullDateFormat.format(calendar.time)
        )
        dayCache.put(index, label)
        return label
    }
}
