package app.finance

/** Why a saved financial plan could not be read or written; CalcException carries it as its message. */
enum class PlanErrorKind {
    SIZE_LIMIT,
    READ_ONLY,
    STORAGE_WRITE,
    STALE_RESULT,
    NO_RESULT,
    CAPACITY,
}
