/*
 * Value of a tool, a mode key and a field map, with its own toString label.
 */
package app.finance

data class PlanInput(
    val tool: FinanceTool,
    val mode: String,
    val fields: Map<String, String>
) {
    override fun toString(): String = "FinancialPlanInput(tool=$tool, mode=$mode, fields=$fields)"
}
