package timing

/** Sources of a time in milliseconds. */
object TimeSource {
    fun interface Clock {
        fun current(): Long
    }
}
