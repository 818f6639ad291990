package checks

/** State preconditions of the camera and capture code. */
object Checks {
    /** Throws IllegalStateException with [message] unless [condition] holds. */
    @JvmStatic
    fun checkState(message: String?, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }
}
