package drawing

/** Told by the drawing board when undo becomes possible or impossible. */
interface DrawingCallback {
    fun onUndoUnavailable()

    fun onUndoAvailable()
}
