/*
 * Lets the user reorder image thumbnails in `PrintToolsFragment` by long-press dragging them
 * sideways, and checks every step against a session id captured when the drag starts.
 * `onSelectedChanged` stores the view model's session id in the shared `pendingPath` ref. `onMove`
 * reorders the adapter's items only while that id still matches, and sets the adapter's `dirty`
 * flag, which also makes `setItems` ignore outside refreshes mid-drag. When the holder is
 * released, the new order is pushed as a draft, or the UI is re-rendered if the session changed,
 * and the ref is cleared.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class ImageDragCallback(
    private val fragment: PrintToolsFragment,
    private val pendingPath: Ref.ObjectRef<String?>
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) {

    /**
     * Dragging is allowed only when no operation is running, the paper is not long, and the layout
     * mode is not 0.
     */
    override fun isLongPressDragEnabled(): Boolean {
        val viewModel = fragment.printViewModel
        return !viewModel.isOperationRunning() &&
            !viewModel.isLongPaper() &&
            viewModel.getLayoutMode() != 0
    }

    override fun onMove(
        recyclerView: RecyclerView,
        from: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // A moved or cleared session (the ref is null when the host was unavailable at drag start)
        // rejects every move, so a stale list is never reordered.
        if (!fragment.printViewModel.isSessionMatch(pendingPath.element)) {
            return false
        }
        val i = from.bindingAdapterPosition
        val j = target.bindingAdapterPosition
        val adapter = fragment.images
        // Both positions must be in range and hold a real image, so entries without an image can
        // neither be dragged nor displaced.
        if (i >= 0 && i < adapter.items.size &&
            j >= 0 && j < adapter.items.size &&
            adapter.items[i].image != null &&
            adapter.items[j].image != null
        ) {
            adapter.dirty = true
            val list = adapter.items.toMutableList()
            // Removing and reinserting shifts the rest of the list; [A,B,C] with i=0 and j=2
            // becomes [B,C,A].
            list.add(j, list.removeAt(i))
            adapter.items = list
            adapter.notifyItemMoved(i, j)
            return true
        }
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Tiles at or past the draft's image count get no movement flags, so extra trailing tiles
        // cannot be picked up.
        if (viewHolder.bindingAdapterPosition >= fragment.printViewModel.draft.images.size) {
            return 0
        }
        return super.getMovementFlags(recyclerView, viewHolder)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            pendingPath.element =
                if (fragment.isHostAvailable()) fragment.printViewModel.getSessionId() else null
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        onHolderReleased(viewHolder)
    }

    private fun onHolderReleased(holder: RecyclerView.ViewHolder) {
        val adapter = fragment.images
        if (adapter.dirty) {
            // The flag is reset before re-rendering so that `setItems` accepts the refreshed list
            // again.
            adapter.dirty = false
            if (fragment.printViewModel.isSessionMatch(pendingPath.element)) {
                val viewModel = fragment.printViewModel
                // `mapNotNull` drops image-less tiles, so the draft receives only real images, in
                // their dragged order.
                viewModel.pushDraft(
                    viewModel.draft.copy(
                        images = adapter.items.mapNotNull { it.image }
                    )
                )
            } else {
                // When the session no longer matches, the local reorder is discarded by rendering
                // the view model's current state.
                fragment.renderUi()
            }
        }
        pendingPath.element = null
    }
}
