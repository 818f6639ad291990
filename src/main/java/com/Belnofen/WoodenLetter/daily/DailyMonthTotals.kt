package com.Belnofen.WoodenLetter.daily

/**
 * Done and total counts of the month that [month] (its first day, "yyyy-MM-01") starts, summed
 * over its days up to and including [today]; later days of the month are left out.
 */
fun sumTotalsInRange(month: String, today: String, days: Map<String, IntPair>): IntPair {
    val prefix = month.take(7)
    var done = 0
    var total = 0
    for ((date, counts) in days) {
        if (date.startsWith(prefix) && date <= today) {
            done += counts.first
            total += counts.second
        }
    }
    return IntPair(done, total)
}

/**
 * The streak shown on the statistics page: the run of fully completed days that ends today, or
 * yesterday while today is not complete yet. A day counts when its total is positive and all of
 * it is done; a day missing from [days] ends the run.
 */
fun countPendingBefore(today: String, days: Map<String, IntPair>): Int {
    fun complete(date: String) = days[date]?.let { it.second > 0 && it.first >= it.second } == true
    var date = if (complete(today)) today else addDaysToDate(-1, today)
    var count = 0
    while (complete(date)) {
        count++
        date = addDaysToDate(-1, date)
    }
    return count
}
