package callbacks

/** A picker's callback: [target] is the screen that the picked item goes back to. */
interface TargetCallback {
    val target: Any?
}
