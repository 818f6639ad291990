package com.Belnofen.WoodenLetter.daily

/** The results that the dashboard's handlers return and observe. */
object Outcome {
    /** What every handler call returns. */
    val UnitResult = Unit

    /** A finished item action: the [item] as stored afterwards, and whether it was [deleted]. */
    class AccessState(private val item: DailyItem, private val deleted: Boolean) {
        fun item() = item
        fun deleted() = deleted
    }
}
