/*
 * Each run of this TimerTask bumps its counter on the timer thread and posts a DispatchRunnable
 * with the session id and new count to the UI thread. initialProgress captures the progress bar at
 * construction.
 */
package app.valmeto.callbacks

import app.tasks.DispatchRunnable
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToWorkActivity
import java.util.TimerTask

class WorkTickTask(
    val activity: ValmeToWorkActivity,
    val sessionId: Long
) : TimerTask() {
    var tickCount = 0
    val initialProgress: Int = activity.binding.progress.progress

    override fun run() {
        tickCount++
        activity.runOnUiThread(DispatchRunnable(activity, sessionId, this, tickCount))
    }
}
