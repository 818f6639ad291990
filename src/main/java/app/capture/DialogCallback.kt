package app.capture

/**
 * The update step handed to the save dialog of a new random string: the dialog runs its update
 * step only when an existing entry is edited, so for a new entry there is nothing to refresh.
 */
class DialogCallback(@JvmField val kind: Int) : Runnable {
    override fun run() = Unit
}
