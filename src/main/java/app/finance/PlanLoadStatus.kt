package app.finance

/** Outcome of reading the saved financial plans. */
enum class PlanLoadStatus {
    OK,
    /** Some entries could not be read and were left out. */
    PARTIAL,
    CORRUPT,
    UNSUPPORTED_VERSION,
    READ_FAILED,
}
