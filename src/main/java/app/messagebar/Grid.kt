package app.messagebar

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/** A message bar callback: [onAction] runs when the bar is dismissed, with the dismiss event. */
abstract class Grid : BaseTransientBottomBar.BaseCallback<Snackbar>() {
    abstract fun onAction(messageBar: CompletionListHandler, action: Int)

    override fun onDismissed(transientBottomBar: Snackbar, event: Int) = onAction(transientBottomBar, event)
}
