package blocks

/**
 * A one-argument callback: the project's handlers implement it and are called with the value
 * they handle. It is a Kotlin function type, so a handler can also be passed where a
 * `(Any?) -> Any?` lambda is expected.
 */
interface ActionHandler : (Any?) -> Any? {
    /** Calls the handler with no value. */
    fun invoke(): Any? = invoke(null)
}
