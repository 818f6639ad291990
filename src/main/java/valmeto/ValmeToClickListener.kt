package valmeto

import android.view.View
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToWorkActivity

/**
 * Buttons of the tomato-clock work screen. Action 0 (close) asks before leaving, as back does;
 * action 1 pauses the work countdown, or resumes it from the progress it had reached.
 */
class ValmeToClickListener(private val action: Int, private val activity: ValmeToWorkActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (action == 0) {
            @Suppress("DEPRECATION")
            activity.onBackPressed()
        } else if (activity.workTimer != null) {
            activity.cancelTimers()
        } else {
            activity.startCountdown()
        }
    }
}
