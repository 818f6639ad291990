package app.click

/**
 * The time calculator's two steps: [CALCULATION_PHASE] shows the second operand's line once an
 * operator is chosen, [EMPTY] clears both operands and the operator.
 */
enum class ClearAction {
    CALCULATION_PHASE,
    EMPTY
}
