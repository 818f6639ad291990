package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import app.unitconverter.RecentConversion

// Matches a unit converter's recent conversion by its unit pair; key names the caller.
class PairEqualityPredicate(
    val key: Int,
    val firstValue: String,
    val secondValue: String
) : ActionCallbacks.ItemCallback {
    override fun invoke(item: Any?): Any? {
        // Another item type than RecentConversion throws ClassCastException.
        val recentConversion = item as RecentConversion
        // Direction matters: a reversed unit pair does not match.
        return recentConversion.fromUnitId == firstValue && recentConversion.toUnitId == secondValue
    }
}
