/*
 * Pairs plan input with its last snapshot; it counts as calculated while they match.
 */
package app.finance

data class FinancialDraft(
    val input: PlanInput,
    val lastCalculated: FinancialSnapshot?,
) {
    fun isCalculated(): Boolean = lastCalculated?.input == input
}
