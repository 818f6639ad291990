package timeformat

/** Milliseconds as "mm:ss", or "h:mm:ss" from one hour on; e.g. 65000 gives "01:05". */
fun Long.formatDuration(): String {
    val seconds = coerceAtLeast(0L) / 1000L
    val h = seconds / 3600L
    val m = seconds / 60L % 60L
    val s = seconds % 60L
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%02d:%02d".format(m, s)
}
