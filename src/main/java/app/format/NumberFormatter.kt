/*
 * Formats doubles as text with a locale-independent decimal point, whatever the device language.
 */
package app.format

import java.util.Locale

object NumberFormatter {
    /** One decimal place: 2.94 gives "2.9". */
    @JvmStatic
    fun formatOneDecimal(value: Double): String = String.format(Locale.ROOT, "%.1f", value)
}
