package functions

/** Maps one value to another. */
fun interface ValueFunction {
    fun apply(input: Any?): Any?
}
