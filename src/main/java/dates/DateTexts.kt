package dates

import java.text.DateFormat
import java.util.Date
import java.util.Locale

object DateTexts {
    /** The date of [millis] with its year, month and day, in the default locale's medium style. */
    @JvmStatic
    fun formatYearMonthDay(millis: Long): String =
        DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(Date(millis))
}
