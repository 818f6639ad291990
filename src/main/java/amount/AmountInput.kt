package amount

import java.math.BigDecimal

/**
 * The money amount typed on the bookkeeping keypad, as text (raw), e.g. "12.5": digits with at
 * most one point and two decimals. It converts to and from cents.
 */
class AmountInput {
    var raw: String = ""

    /** What the keypad shows: the typed text, empty while nothing is typed. */
    val display: String
        get() = raw

    /** True when the amount is above zero. */
    val isValid: Boolean
        get() = (parseCent(raw) ?: 0L) > 0L

    /** Adds a key: a digit or the point. Keys that would break the format are ignored. */
    fun input(key: String) {
        val next = when {
            key == "." && raw.contains('.') -> return
            key == "." && raw.isEmpty() -> "0."
            raw == "0" && key != "." -> key
            else -> raw + key
        }
        val point = next.indexOf('.')
        if (point >= 0 && next.length - point - 1 > 2) return
        if ((if (point >= 0) point else next.length) > MAX_INTEGER_DIGITS) return
        raw = next
    }

    /** Removes the last typed character. */
    fun delete() {
        raw = raw.dropLast(1)
    }

    /** Shows the amount of cents, e.g. 1250 as "12.5"; 0 or less clears the input. */
    fun loadCent(amountCent: Long) {
        raw = if (amountCent <= 0L) "" else BigDecimal.valueOf(amountCent, 2).stripTrailingZeros().toPlainString()
    }

    companion object {
        private const val MAX_INTEGER_DIGITS = 9

        /** The cents of the text, or null when it is blank or not an amount. */
        @JvmStatic
        fun parseCent(text: String): Long? {
            if (!text.matches(Regex("[0-9]+(\\.[0-9]{0,2})?"))) return null
            return BigDecimal(text.trimEnd('.')).movePointRight(2).longValueExact()
        }

        /** The cents of the text; blank or unreadable text counts as 0. */
        @JvmStatic
        fun toCents(text: String): Long = parseCent(text) ?: 0L
    }
}
