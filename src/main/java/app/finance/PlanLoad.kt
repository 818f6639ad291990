/*
 * Pairs a plan state with its load status, under its own toString label.
 */
package app.finance

data class PlanLoad(
    val state: PlanState,
    val status: PlanLoadStatus
) {
    override fun toString(): String = "FinancialPlanLoad(state=$state, status=$status)"
}
