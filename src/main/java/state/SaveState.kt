package state

/**
 * A keyed load of a page part: the [key] of the request in flight and its [generation]. A result
 * is kept only when it answers the latest request (same token and key). The two constructor
 * arguments are the caller's defaulted-argument mask and marker: every field starts at its default.
 */
class SaveState<K>(@Suppress("UNUSED_PARAMETER") defaults: Int = 0, @Suppress("UNUSED_PARAMETER") marker: Boolean = false) {
    var key: K? = null
    var generation = 0L
    /** The last kept result. */
    var state: State<*>? = null

    /** One load's answer: the key it was [expected] for, its [result] and how it ended. */
    data class State<T>(val expected: Any?, val result: T, val load: Load) {
        enum class Load { LOADING, SUCCESS, FAILED }
    }

    /** Forgets the request in flight, so that its late result is dropped. */
    fun invalidate() {
        key = null
        generation++
    }

    /** Keeps [state] when [token] and its key are still current and hands its result to [report]; false when stale. */
    fun <T> updateResult(token: Long, state: State<T?>, report: ((T?) -> Unit)?): Boolean {
        if (token != generation || state.expected != key) return false
        this.state = state
        report?.invoke(state.result)
        return true
    }
}
