package com.Belnofen.WoodenLetter.program.dailyutils.game2048

/**
 * Runs when a move's slide ends: unless a later move or a commit changed the move token since
 * [token] was read, the move is settled, the sessions are saved and the end dialog is offered.
 */
class DeferredAction(
    private val activity: Game2048Activity,
    private val token: Long,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (activity.moveState.token != token) return
        activity.moveState.active = false
        activity.saveSessionsAsync()
        activity.showEndDialog()
    }
}
