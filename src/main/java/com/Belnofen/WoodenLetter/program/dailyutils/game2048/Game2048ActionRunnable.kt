/*
 * Carries out a dialog choice in the 2048 game. Nothing happens unless dismissIfShowing reports
 * that the dialog was dismissed. After that the game or the restart flag is updated, sessions are
 * saved asynchronously, the status is refreshed and an ActivityTask is posted to the page view.
 * Mode 0 posts task code 3, and the other mode posts code 2.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048

import app.dispatch.DialogCallback

/**
 * Handles the chosen [action] of a confirmation [dialog]. Mode 0 handles
 * "win" and "restart"; any other mode handles "win" and "over".
 */
class Game2048ActionRunnable(
    val action: String,
    val activity: Game2048Activity,
    val dialog: DialogCallback,
    val mode: Int
) : () -> Unit {
    override operator fun invoke() {
        when (mode) {
            0 -> {
                if (Game2048Activity.dismissIfShowing(activity, dialog)) {
                    if (action == "win") {
                        activity.game.markWon()
                    } else {
                        // Every action other than "win" restarts the repository; only "restart"
                        // also clears restartPending first.
                        if (action == "restart") activity.restartPending = false
                        activity.repository.restart()
                    }
                    activity.saveSessionsAsync()
                    activity.refreshStatus(true)
                    activity.pageView?.post(ActivityTask(activity, 3))
                }
            }
            else -> {
                if (Game2048Activity.dismissIfShowing(activity, dialog)) {
                    // An action that matches no case clears restartPending and leaves the game
                    // unchanged.
                    when (action) {
                        "win" -> activity.restartPending = true
                        "over" -> activity.game.markOver()
                        else -> activity.restartPending = false
                    }
                    activity.saveSessionsAsync()
                    activity.refreshStatus(true)
                    activity.pageView?.post(ActivityTask(activity, 2))
                }
            }
        }
    }
}
