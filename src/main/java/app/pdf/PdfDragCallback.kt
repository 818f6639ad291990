/*
 * Lets PdfToolActivity's page grid be reordered by long-press drag in four directions. When the
 * drag ends, it writes the new order back to the model. Every hook checks gridAdapter.locked, so
 * pages in a locked grid cannot move.
 */
package app.pdf

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.DragSwipeCallback
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback

// 页网格的拖拽排序回调；锁定时禁止拖拽。
class PdfDragCallback(helper: DispatchCallback, private val owner: PdfToolActivity) :
    DragSwipeCallback(0, helper) {
    override fun isLongPressDragEnabled(): Boolean = !owner.gridAdapter.locked

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // 松手后提交新顺序并刷新列表
        if (!owner.gridAdapter.locked) owner.model.setImages(owner.gridAdapter.items.map { it as String })
        // This refresh runs even when locked, so every cell, including its page-number badge, is
        // rebound after each drag.
        owner.gridAdapter.notifyDataSetChanged()
    }

    /**
     * Returning 0 disables all movement. No swipe directions are ever given.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (owner.gridAdapter.locked) 0
        else ItemTouchHelper.Callback.makeFlag(
            ItemTouchHelper.ACTION_STATE_DRAG,
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        )
}
