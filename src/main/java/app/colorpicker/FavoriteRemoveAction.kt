package app.colorpicker

import app.messagebar.CompletionListHandler
import app.messagebar.Grid
import kotlin.jvm.internal.Ref

// Removes the favorite color once the bar goes away, unless the removal was cancelled.
class FavoriteRemoveAction(
    val cancel: Ref.BooleanRef,
    val fragment: ColorListFragment,
    val itemData: String
) : Grid() {
    /**
     * The action code is ignored; only the shared cancel flag decides whether the color is
     * removed.
     */
    override fun onAction(messageBar: CompletionListHandler, action: Int) {
        if (!cancel.element) {
            fragment.colorViewModel().favorites.removeFavorite(itemData)
        }
    }
}
