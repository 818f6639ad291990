/*
 * An ItemTouchHelper calls this callback, and it only passes each drag step and each finished
 * swipe on as adapter positions to the listener given through setMoveListener. It changes no data
 * itself, and before a listener is set, gestures go nowhere.
 */
package app.recycler

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Lets list rows be dragged up and down and swiped away, reporting each to a [ItemMoveListener]. */
class DragItemCallback : ItemTouchHelper.Callback() {

    interface ItemMoveListener {
        fun onItemSwiped(position: Int)
        fun onMove(fromPosition: Int, toPosition: Int)
    }

    private var moveListener: ItemMoveListener? = null

    fun setMoveListener(listener: ItemMoveListener) {
        moveListener = listener
    }

    /**
     * Rows drag vertically, and a swipe toward either the start or the end counts as one swipe.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        // Positions come from bindingAdapterPosition, which RecyclerView gives as NO_POSITION (-1)
        // while an update is pending.
        moveListener?.onMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        // True is returned even with no listener, so ItemTouchHelper takes every move as done.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        moveListener?.onItemSwiped(viewHolder.bindingAdapterPosition)
    }
}
