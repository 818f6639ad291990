package outcome

/** Boxes the outcome of a management operation: a value, or a Failure. */
class ManageEvent(private val outcome: Any?) {
    fun unbox(): Any? = outcome

    companion object {
        /** The error of a failed outcome, null for a value. */
        @JvmStatic
        fun exceptionOrNull(outcome: Any?): Throwable? = (outcome as? Failure)?.exception
    }
}
