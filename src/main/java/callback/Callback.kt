package callback

/** Receives a checked state. */
fun interface Callback {
    fun invoke(checked: Boolean)
}
