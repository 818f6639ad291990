/*
 * Holds one past conversion: both values, both unit ids, and when it happened.
 */
package app.unitconverter

data class RecentConversion(
    val fromValue: Double,
    val fromUnitId: String,
    val toValue: Double,
    val toUnitId: String,
    val timestamp: Long
)
