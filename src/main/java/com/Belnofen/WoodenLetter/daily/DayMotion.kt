package com.Belnofen.WoodenLetter.daily

/**
 * The check state of a habit row: [done], and when its check animation started ([startedAt],
 * uptime millis; null draws the finished check at once).
 */
data class DayMotion(val done: Boolean, val startedAt: Long?)

/**
 * The next motion of a row: a day that becomes done while the page is resumed animates from [now];
 * a day already done keeps its motion; a first render or a paused page shows the check finished.
 */
fun resolveReminder(previous: DayMotion?, done: Boolean, now: Long, resumed: Boolean): DayMotion = when {
    !done -> DayMotion(false, null)
    previous?.done == true -> previous
    previous != null && resumed -> DayMotion(true, now)
    else -> DayMotion(true, null)
}
