package outcome

/**
 * Boxes the outcome of a management operation, the kotlin.Result that a background task hands
 * on: unbox gives its value, or a Failure holding its error.
 */
class ManageEvent(private val outcome: Any?) {
    fun unbox(): Any? = if (outcome is Result<*>) outcome.fold({ it }, { Failure(it) }) else outcome

    /** The boxed kotlin.Result itself. */
    fun result(): Any? = outcome

    companion object {
        /** The error of a failed outcome, null for a value. */
        @JvmStatic
        fun exceptionOrNull(outcome: Any?): Throwable? = (outcome as? Failure)?.exception
    }
}
