package loading

/** Told that a running operation was cancelled by the user. */
fun interface CancelCallback {
    fun onCancel()
}
