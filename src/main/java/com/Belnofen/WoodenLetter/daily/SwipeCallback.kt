/*
 * Handles swipes for two list screens, chosen by kind. Kind 0 lets the habits activity refresh
 * from the swiped holder's adapter, and it blocks swiping while the view model is busy or a load
 * has been requested. Other kinds delete a history entry and show a message bar offering undo.
 * Dragging is refused in every case.
 */
package com.Belnofen.WoodenLetter.daily

import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.tran.TranslateActionTask
import com.Belnofen.WoodenLetter.program.imageutils.ocr.HistoryActivity
import messagebar.MessageBar
import org.json.JSONObject

class SwipeCallback(
    val host: BaseActivity,
    private val kind: Int,
) : androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback(0, 4) {
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = when (kind) {
        0 -> false
        else -> false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        when (kind) {
            // If the holder has no adapter, the swipe is ignored and no refresh happens.
            0 -> (viewHolder as FrameHolder).adapter?.let { (host as DailyHabitsActivity).refreshHabits(it) }
            else -> {
                // The position and item are captured before removal, so the undo listener gets the
                // entry and where it was.
                val index = viewHolder.adapterPosition
                val activity = host as HistoryActivity
                val item = activity.adapter.data[index] as JSONObject
                activity.adapter.remove(index)
                val bar = MessageBar.make(
                    activity.coordinatorLayout,
                    R.string.prompt_deleted,
                    0
                )
                bar.addCallback(TranslateActionTask(1, item))
                // The listener receives this callback, the removed index and the item, with
                // selector 6.
                bar.setAction(R.string.undo, DispatchingClickListener(this, index, item, 6))
                bar.show()
            }
        }
    }

    override fun getSwipeDirs(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
    ): Int = when (kind) {
        0 -> {
            val host = host as DailyHabitsActivity
            // No swiping while the view model is busy or swiping is locked
            if (host.vm.busy.value == true || host.loadRequested) 0 else super.getSwipeDirs(recyclerView, viewHolder)
        }

        else -> super.getSwipeDirs(recyclerView, viewHolder)
    }
}
