package com.Belnofen.WoodenLetter.daily

/** One day's snapshot: its rows, a [version] stamp and rule issues. */
data class DailySnapshot(
    val date: String,
    val rows: List<HabitDay>,
    val version: Long,
    val ruleIssues: List<HabitRuleIssue>,
) {
    /** Same snapshot with [rows] in place of the current rows, keeping date, version and issues. */
    fun withRows(rows: MutableList<HabitDay>) =
        DailySnapshot(date, rows, version, ruleIssues)

    companion object {
        /** [snapshot] with [rows] in place of its rows. */
        fun withRows(snapshot: DailySnapshot, rows: List<HabitDay>) = snapshot.withRows(rows.toMutableList())
    }

    override fun toString() =
        "DailyDaySnapshot(date=$date, rows=$rows, version=$version, ruleIssues=$ruleIssues)"
}
