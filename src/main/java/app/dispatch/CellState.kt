package app.dispatch

/**
 * The game screen's move state: [token] grows on every committed move, so a task that captured an
 * older token is stale; [active] says whether the end of the game still waits to be shown.
 */
class CellState {
    @JvmField
    var token: Long = 0

    @JvmField
    var active: Boolean = false
}
