package strings

/** This name with its extension (after the last separator) replaced by ext, or ext appended. */
fun String.replaceExtension(separator: Char, ext: String): String {
    val dot = lastIndexOf(separator)
    return (if (dot > 0) substring(0, dot) else this) + separator + ext
}
