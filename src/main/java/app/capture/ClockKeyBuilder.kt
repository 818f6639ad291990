package app.capture

/**
 * Helpers for enum values kept as ints (ordinal + 1, 0 meaning none) and for short messages.
 */
object ClockKeyBuilder {

    /** The ordinal of an enum value kept as ordinal + 1. */
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1

    @JvmStatic
    fun toOrdinal(value: Int): Int = ordinal(value)

    /** [builder] followed by [value] and [suffix], as a string. */
    @JvmStatic
    fun appendParts(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** [prefix], [value] and [suffix] joined. */
    @JvmStatic
    fun formatDigitNote(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix
}
