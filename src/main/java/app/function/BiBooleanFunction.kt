package app.function

/** A function of two arguments, such as a coroutine block taking its receiver and continuation. */
fun interface BiBooleanFunction {
    operator fun invoke(first: Any?, second: Any?): Any?
}
