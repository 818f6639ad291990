package marks

/** Takes each value that its source marks. */
fun interface DraftMark<T> {
    fun accept(value: T)
}
