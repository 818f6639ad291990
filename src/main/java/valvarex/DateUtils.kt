/*
 * Formats epoch milliseconds as an English weekday name plus month/day, in the device's default
 * time zone.
 */
package valvarex

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    fun formatDate(timeMillis: Long): String = SimpleDateFormat("EEEE, MM/dd", Locale.US).apply {
        timeZone = TimeZone.getDefault()
    }.format(Date(timeMillis))
}
