package accessibility

import android.view.View

/** A command that a view runs (an accessibility action); true when it was handled. */
fun interface ViewCommand {
    fun perform(view: View): Boolean
}
