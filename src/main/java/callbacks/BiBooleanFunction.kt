package callbacks

/** A yes/no answer about two values, such as whether an action was taken for them. */
fun interface BiBooleanFunction {
    fun applyAsBoolean(first: Any?, second: Any?): Boolean

    operator fun invoke(first: Any?, second: Any?): Boolean = applyAsBoolean(first, second)
}
