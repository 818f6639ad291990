package app.tasks

import app.valmeto.callbacks.ValmeToTickTask
import app.valmeto.callbacks.WorkTickTask
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToWorkActivity
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToWorkActivity.Companion.setTimeText
import java.util.Timer

/**
 * One second of the tomato clock's work phase, on the UI thread: counts the work bar down from
 * where it stood when [task] started, and once it is empty starts the rest phase, with the work bar
 * full again for the next round (the rest fades it in) and pause off until that round starts.
 */
class DispatchRunnable(
    val activity: ValmeToWorkActivity,
    val sessionId: Long,
    val task: WorkTickTask,
    val tickCount: Int,
) : Runnable {
    override fun run() {
        // Updates of an older run (timerToken has changed) or of a closing screen are ignored.
        if (sessionId != activity.timerToken || activity.isFinishing || activity.isDestroyed) return
        val remaining = (task.initialProgress - tickCount).coerceAtLeast(0)
        activity.setTimeText(remaining / 60, remaining % 60)
        activity.binding.progress.progress = remaining
        if (remaining == 0) {
            activity.workTimer?.cancel()
            activity.workTimer = null
            activity.playPingSound()
            activity.binding.progress.apply { progress = activity.workSeconds; alpha = 0f }
            activity.setPauseEnabled(false)
            activity.restTimer = Timer().also { it.schedule(ValmeToTickTask(activity, sessionId), 1000, 1000) }
        }
    }
}
