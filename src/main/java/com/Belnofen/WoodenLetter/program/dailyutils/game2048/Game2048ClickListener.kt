/*
 * Sends a click to one activity action chosen by mode: 0 goes back, 1 opens settings, 2 shares the
 * current entry after adding elapsed time, and any other value opens history. Both page switches
 * call commitState before renderPage.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048

import android.view.View

class Game2048ClickListener(
    val activity: Game2048Activity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                activity.commitState()
                activity.settingsOpen = true
                activity.renderPage()
            }
            2 -> {
                val repo = activity.repository
                repo.accumulateTime()
                // Throws if the session has no current entry.
                val current = repo.session.getCurrentEntry()!!
                activity.openShare(current, false)
            }
            else -> {
                activity.commitState()
                activity.page = "history"
                activity.renderPage()
            }
        }
    }
}
