package app.finance

/**
 * 单个计算结果快照。
 */
data class FinancialSnapshot(
    val input: PlanInput,
    val result: Map<String, String>,
)
