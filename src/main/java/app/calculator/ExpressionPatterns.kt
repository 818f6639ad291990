package app.calculator

/** Patterns of the calculator's key handling. */
object ExpressionPatterns {
    /** The expression ends in a number that already has its decimal point: no second one. */
    @JvmField
    val DOT_BLOCKED = Regex(".*\\d*\\.\\d*")
}
