package app.tasks

import android.view.View

/** Shows the progress view of a task that is waiting for its result. */
object ResultHandler {
    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }
}
