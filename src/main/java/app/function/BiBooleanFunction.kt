package app.function

/** A function of two arguments, such as a coroutine block taking its receiver and continuation. */
typealias BiBooleanFunction = (Any?, Any?) -> Any?
