package guard

/** Marks that an action started by a click is still running, so its button stays disabled. */
class ClickGuard {
    var busy: Boolean = false
}
