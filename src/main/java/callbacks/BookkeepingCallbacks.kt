package callbacks

import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.ActionCallbacks

/** The bookkeeping pages' callback without an argument, under the name some callers import. */
typealias ButtonClickCallback = ActionCallbacks.ButtonClickCallback

/** Told which [action] was chosen for an [item] of a list (a category of the annual report). */
fun interface ItemCallback {
    fun onItemClick(action: Int, item: Any?)
}
