package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import app.unitconverter.RecentConversion

// Two callbacks share this class; key selects which one runs.
class PairEqualityPredicate(
    val key: Int,
    val firstValue: String,
    val secondValue: String
) : ActionCallbacks.ItemCallback {
    override fun invoke(item: Any?): Any? {
        if (key == 0) {
            return RecordFilters.matches(firstValue, secondValue, item as BookkeepingRecord)
        }
        // Any key other than 0 casts to RecentConversion; another item type throws
        // ClassCastException.
        val recentConversion = item as RecentConversion
        // Direction matters: a reversed unit pair does not match.
        return recentConversion.fromUnitId == firstValue && recentConversion.toUnitId == secondValue
    }
}
