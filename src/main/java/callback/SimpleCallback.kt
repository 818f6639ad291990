package callback

/** Told when a piece of work starts and when it has finished. */
interface SimpleCallback {
    fun onStart()

    fun onFinish()
}
