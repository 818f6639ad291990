package parsing

/** Reads the numbers that arrive as text (widget ids in intent extras and edit URIs). */
object JsonParser2 {
    /** [text] as an Int, or null when it is not a decimal integer. */
    @JvmStatic
    fun asInt(text: String): Int? = text.trim().toIntOrNull()
}
