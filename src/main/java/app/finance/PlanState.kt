package app.finance

data class PlanState(
    val drafts: List<FinancialDraft> = emptyList(),
    val plans: List<FinancialSavedPlan> = emptyList()
) {
    /**
     * The label is FinancialPlanState, not the class name.
     */
    override fun toString(): String = "FinancialPlanState(drafts=$drafts, plans=$plans)"
}
