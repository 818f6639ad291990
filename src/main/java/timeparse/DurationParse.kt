package timeparse

/**
 * Reads "ss", "mm:ss" or "h:mm:ss", each optionally with a decimal fraction of a second, as
 * milliseconds; e.g. "01:05.5" gives 65500. Anything else, or a minute or second part of 60 or
 * more after the first field, gives null.
 */
fun String.parseDurationMillis(): Long? {
    val parts = trim().split(':')
    if (parts.isEmpty() || parts.size > 3) return null
    val seconds = parts.last().toBigDecimalOrNull()?.takeIf { it.signum() >= 0 } ?: return null
    val whole = parts.dropLast(1).map { it.toLongOrNull()?.takeIf { v -> v >= 0 } ?: return null }
    if (whole.isNotEmpty() && seconds.toDouble() >= 60.0) return null
    if (whole.size == 2 && whole[1] >= 60) return null
    val total = whole.fold(0L) { acc, v -> acc * 60 + v }
    return total * 60_000L + seconds.movePointRight(3).toLong()
}
