package app.text

/**
 * Static string helpers for Java and Kotlin callers, with the behaviour of the Kotlin standard
 * library functions of the same names. A null argument counts as empty.
 */
object StringUtils {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /** Leading and trailing whitespace removed. */
    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    /** [text] with every char of [chars] removed from both ends. */
    @JvmStatic
    fun trimChars(text: String, chars: CharArray): String = text.trim(*chars)

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)

    /** Splits at each delimiter, keeping empty parts. */
    @JvmStatic
    fun split(text: CharSequence, vararg delimiters: String): List<String> =
        text.split(*delimiters)

    @JvmStatic
    @JvmName("splitBy")
    fun split(text: CharSequence, delimiters: Array<String>): List<String> =
        text.split(*delimiters)

    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String =
        text.replace(oldValue, newValue)

    /** [text] padded at the start with '0' to [length] chars. */
    @JvmStatic
    fun padStart(length: Int, text: String): String = text.padStart(length, '0')

    @JvmStatic
    fun zeroPad(length: Int, text: String): String = padStart(length, text)

    @JvmStatic
    fun substringBefore(text: String, delimiter: Char, missingDelimiterValue: String): String =
        text.substringBefore(delimiter, missingDelimiterValue)

    @JvmStatic
    fun substringAfter(text: String, delimiter: Char, missingDelimiterValue: String): String =
        text.substringAfter(delimiter, missingDelimiterValue)

    @JvmStatic
    fun valueOf(value: Any?): String = value.toString()
}
