package logging

/** Marks a step of a permission flow in the debug log. */
object Tracker {
    @JvmStatic
    fun track() {
        Logger.debug("Tracker", "permission granted")
    }
}
