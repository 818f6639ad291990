package work

/**
 * Opaque step of the obfuscated account-management state loop: run() does nothing. (A task that the
 * worker thread runs is a plain Runnable.)
 */
object WorkTask {
    fun run() {
    }
}
