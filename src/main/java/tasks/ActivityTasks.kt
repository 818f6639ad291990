package tasks

import android.app.Activity

/** Runs a step on an activity's main thread after what is already queued there. */
object ActivityTasks {
    @JvmStatic
    fun post(activity: Activity, block: () -> Unit) {
        activity.window.decorView.post(block)
    }
}
