/*
 * Holds a calculation's result fields by key, plus per-year rows.
 */
package app.finance

data class FinancialCalculation(
    val result: Map<String, String>,
    val years: List<FinancialExtraAdapter.YearItemView>
)
