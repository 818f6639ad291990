/*
 * Holds one named saved snapshot with its id and save time.
 */
package app.finance

data class FinancialSavedPlan(
    val id: String, val name: String,
    val savedAtMillis: Long, val snapshot: FinancialSnapshot,
)
