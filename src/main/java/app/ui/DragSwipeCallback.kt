/*
 * Routes RecyclerView drag and swipe events from ItemTouchHelper to one of three behaviours chosen
 * by mode. ItemTouchHelper asks getMovementFlags which gestures a row allows, calls onMove to
 * approve a drop target and onMoved to reorder, calls onSwiped once a row is swiped away, and
 * calls clearView when the gesture ends. In mode 2, state passes between these calls through
 * boolean tags on the item view. onSelectedChanged sets the tags when a drag or swipe starts, and
 * clearView reads and resets them, so that order is required. isSpecialViewType keeps reserved row
 * types out of every mode 2 gesture.
 */
package app.ui

import android.graphics.Canvas
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.OnItemMoveListener
import app.camera.task.AttributeReader
import app.colorpicker.ColorListFragment
import app.colorpicker.FavoriteRemoveAction
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.colorhelper.MultiActionClickListener
import app.swipe.ItemSwipeConfig
import messagebar.MessageBar
import java.util.Collections

/**
 * mode selects the behaviour, and helper must match it: OnDimensionChangeListener for 0,
 * OnItemMoveListener for 1, ItemSwipeConfig.Builder for 2. Any other mode falls to super in most overrides but
 * shares mode 2's paths in getMovementFlags and onMove.
 */
open class DragSwipeCallback(
    val mode: Int,
    var helper: Any?
) : ItemTouchHelper.Callback() {

    /**
     * The no-argument form uses mode 1 with no helper, so helper must be set to an
     * OnItemMoveListener before the first move or swipe; the casts in onMove and onSwiped throw on
     * null.
     */
    constructor() : this(1, null)

    private fun skipViewHolder(viewHolder: RecyclerView.ViewHolder) {}

    /**
     * Mode 0 turns long-press dragging on and mode 2 turns it off, so in mode 2 a long press never
     * starts a drag; other modes keep the base setting.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return when (mode) {
            0 -> true
            2 -> false

            else -> super.isLongPressDragEnabled()
        }
    }

    override fun clearView(view: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        return when (mode) {
            1 -> {
                Log.i("drag", "clearView")
                super.clearView(view, viewHolder)
            }

            // The base cleanup runs first, then the tags set in onSelectedChanged are examined;
            // reserved view types skip the tag handling entirely.
            2 -> {
                with(helper as ItemSwipeConfig.Builder) {
                    super.clearView(view, viewHolder)
                    if (!isSpecialViewType(viewHolder)) {
                        // The null check is needed because a row that never started a drag has no
                        // tag; the Boolean cast relies on onSelectedChanged storing only Booleans
                        // under these ids.
                        if (viewHolder.itemView.getTag(R.id.BaseQuickAdapter_dragging_support) != null && viewHolder.itemView.getTag(
                                R.id.BaseQuickAdapter_dragging_support
                            ) as Boolean
                        ) {
                            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_dragging_support, false)
                        }
                        if (viewHolder.itemView.getTag(R.id.BaseQuickAdapter_swiping_support) != null && viewHolder.itemView.getTag(
                                R.id.BaseQuickAdapter_swiping_support
                            ) as Boolean
                        ) {
                            // The swipe-end hook runs only while helper.enabled is true and
                            // callback is present.
                            if (enabled && callback != null) {
                                position(viewHolder)
                            }
                            // Resetting to false means a later clearView on this view does not
                            // reach the hook again unless a new swipe sets the tag.
                            viewHolder.itemView.setTag(
                                R.id.BaseQuickAdapter_swiping_support,
                                false
                            )
                        }
                    }
                }
            }

            else -> super.clearView(view, viewHolder)
        }
    }

    override fun getMoveThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return when (mode) {
            // In mode 2 a dragged row counts as over another row after moving only 0.1 of its
            // size.
            2 -> 0.1f
            else -> super.getMoveThreshold(viewHolder)
        }
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return when (mode) {
            // In mode 2 a swipe completes only once the row has travelled 0.7 of its size.
            2 -> 0.7f
            else -> super.getSwipeThreshold(viewHolder)
        }
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        return when (mode) {
            // Mode 0 returns one fixed flag word without consulting the layout manager or the view
            // type.
            0 -> 983040

            1 -> {
                Log.i("drag", "getMovementFlags")
                val manager = recyclerView.layoutManager
                // makeMovementFlags takes drag directions first and swipe directions second; grids
                // get drag flags with no swipe, while lists get a different drag set plus a swipe
                // direction.
                if (manager is GridLayoutManager || manager is StaggeredGridLayoutManager) {
                    ItemTouchHelper.Callback.makeMovementFlags(15, 0)
                } else {
                    ItemTouchHelper.Callback.makeMovementFlags(3, 4)
                }
            }

            else -> {
                // Giving reserved types no directions at all is what stops ItemTouchHelper from
                // starting any drag or swipe on them.
                if (isSpecialViewType(viewHolder)) {
                    ItemTouchHelper.Callback.makeMovementFlags(0, 0)
                } else {
                    ItemTouchHelper.Callback.makeMovementFlags(15, 32)
                }
            }
        }
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return when (mode) {
            0 -> false
            // This follows helper.enabled, the same flag that gates swipe handling in
            // onSelectedChanged and onSwiped.
            2 -> with(helper as ItemSwipeConfig.Builder) {
                enabled
            }

            else -> super.isItemViewSwipeEnabled()
        }
    }

    override fun onChildDrawOver(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Mode 2 skips the base over-draw; for a swiped ordinary row it clips the canvas to the
        // strip the row has slid across, using the sign of dX to pick the side.
        when (mode) {
            2 -> {
                val itemView = viewHolder.itemView
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isSpecialViewType(viewHolder)) {
                    val itemView2 = viewHolder.itemView
                    canvas.save()
                    // For example, with left 0 and dX 120 the clip spans 0 to 120 at the left
                    // edge; with right 1080 and dX -200 it spans 880 to 1080 at the right edge.
                    if (dX > 0.0f) {
                        canvas.clipRect(
                            itemView2.left.toFloat(),
                            itemView2.top.toFloat(),
                            itemView2.left + dX,
                            itemView2.bottom.toFloat()
                        )
                        canvas.translate(
                            itemView2.left.toFloat(),
                            itemView2.top.toFloat()
                        )
                    } else {
                        canvas.clipRect(
                            itemView2.right + dX,
                            itemView2.top.toFloat(),
                            itemView2.right.toFloat(),
                            itemView2.bottom.toFloat()
                        )
                        canvas.translate(
                            itemView2.right + dX,
                            itemView2.top.toFloat()
                        )
                    }
                    canvas.restore()
                }
            }

            else -> super.onChildDrawOver(
                canvas,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }
    }

    override fun onMoved(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        fromPos: Int,
        target: RecyclerView.ViewHolder,
        toPos: Int,
        x: Int,
        y: Int
    ) {
        when (mode) {
            2 -> {
                // The base onMoved runs first, and the adapter data is reordered here rather than
                // in onMove, which in this mode only compares view types.
                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
                val helper = helper as ItemSwipeConfig.Builder
                val adapter = helper.adapter
                // Positions are recomputed through helper instead of using fromPos and toPos. Both
                // must pass inRange, otherwise the data is left untouched.
                val fromPos2 = helper.position(viewHolder)
                val toPos2 = helper.position(target)
                if (helper.inRange(fromPos2)) {
                    if (helper.inRange(toPos2)) {
                        var i = fromPos2
                        // Moving down bubbles the item with adjacent swaps: from 1 to 4 it swaps
                        // 1-2, 2-3 and 3-4 and ends at index 4, shifting the rows in between up by
                        // one.
                        if (i < toPos2) {
                            for (i2 in i until toPos2) {
                                Collections.swap(adapter.data, i, i + 1)
                                i++
                            }
                        } else {
                            // Moving up stops after swapping into toPos2: from 4 to 1 it swaps
                            // 4-3, 3-2 and 2-1 and ends at index 1; equal positions fail i >= i3
                            // and swap nothing.
                            val i3 = toPos2 + 1
                            if (i >= i3) {
                                while (true) {
                                    Collections.swap(adapter.data, i, i - 1)
                                    if (i == i3) {
                                        break
                                    }
                                    i--
                                }
                            }
                        }
                        // The notification uses the holders' adapter positions, while the swaps
                        // above used the helper positions.
                        adapter.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
                    }
                }
            }

            else -> super.onMoved(
                recyclerView,
                viewHolder,
                fromPos,
                target,
                toPos,
                x,
                y
            )
        }
    }

    /**
     * Declared final, so subclasses cannot change how drop targets are approved.
     */
    final override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // In mode 2 and any other mode, a row may be dropped only on a row of the same view type;
        // ItemTouchHelper calls onMoved only after this returns true.
        return when (mode) {
            0 -> {
                // Mode 0 forwards both adapter positions and always approves the move, leaving any
                // data change to onDimensionChanged.
                val dimensionChangeListener = helper as OnDimensionChangeListener
                dimensionChangeListener.onDimensionChanged(
                    viewHolder.adapterPosition,
                    target.adapterPosition
                )
                return true
            }

            1 -> {
                Log.i("drag", "onMove")
                val l = viewHolder.adapterPosition
                val j = target.adapterPosition
                val itemMoveListener = helper as OnItemMoveListener
                // Mode 1 likewise approves every target and leaves the reordering to the
                // listener's onMove.
                itemMoveListener.onMove(l, j)
                return true
            }

            else -> viewHolder.itemViewType == target.itemViewType
        }
    }

    /**
     * No mode calls the base implementation here; mode 1 only logs, and mode 0 and other modes do
     * nothing.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, i: Int) {
        when (mode) {
            1 -> {
                Log.i("drag", "onSelectedChanged")
            }

            2 -> {
                val helper = helper as ItemSwipeConfig.Builder
                // The state is tested before viewHolder!!, so the idle state, which passes a null
                // holder, never reaches the assertion.
                if (i == ItemTouchHelper.ACTION_STATE_DRAG && !isSpecialViewType(viewHolder!!)) {
                    // This is the tag that clearView later looks for to reset the drag state.
                    viewHolder.itemView.setTag(
                        R.id.BaseQuickAdapter_dragging_support,
                        true
                    )
                } else if (i == ItemTouchHelper.ACTION_STATE_SWIPE && !isSpecialViewType(viewHolder!!)
                ) {
                    if (helper.enabled) {
                        val dragCallback = helper.callback
                        if (dragCallback != null) {
                            // The favourite colour is captured when the swipe starts, before
                            // onSwiped removes the row from adapter data.
                            val position = helper.position(viewHolder)
                            val colorPicker = dragCallback.owner as ColorListFragment
                            // The favourites list is indexed by the helper position, the same
                            // index onSwiped uses; a null list leaves value null.
                            dragCallback.value = (colorPicker.colorViewModel().favorites.value as List<*>?)?.get(position)
                        }
                    }
                    viewHolder.itemView.setTag(
                        R.id.BaseQuickAdapter_swiping_support,
                        true
                    )
                }
            }
        }
    }

    final override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        when (mode) {
            0 -> {
            }

            1 -> {
                Log.i("drag", "onSwiped")
                // Mode 1 reports a swipe as a selection of that adapter position and removes
                // nothing itself.
                val j = viewHolder.adapterPosition
                val itemMoveListener = helper as OnItemMoveListener
                itemMoveListener.onItemSelected(j)
            }

            else -> {
                if (!isSpecialViewType(viewHolder)) {
                    val helper = helper as ItemSwipeConfig.Builder
                    val adapter = helper.adapter
                    val position = helper.position(viewHolder)
                    // The row is removed from adapter.data only when the helper position is in
                    // range; the removal notice uses the holder's adapter position.
                    if (helper.inRange(position)) {
                        adapter.data.removeAt(position)
                        adapter.notifyItemRemoved(viewHolder.adapterPosition)
                        if (helper.enabled) {
                            val dragCallback: AttributeReader? = helper.callback
                            if (dragCallback != null) {
                                // One BooleanRef is passed to both the bar callback and the action
                                // listener, so a value either one writes is seen by the other.
                                val removedFavorite = kotlin.jvm.internal.Ref.BooleanRef()
                                val colorPicker = dragCallback.owner as ColorListFragment
                                val favorites = colorPicker.colorViewModel().favorites.value as List<*>?
                                if (favorites != null) {
                                    // The removed colour is read from the view model's favourites
                                    // at the same position; when that list is null no bar appears,
                                    // although the row is already gone.
                                    val colorValue = favorites[position] as String
                                    val messageBar = MessageBar.make(
                                        dragCallback.view as View,
                                        R.string.prompt_favorite_cancelled,
                                        0
                                    )
                                    messageBar.addCallback(
                                        FavoriteRemoveAction(
                                            removedFavorite,
                                            colorPicker,
                                            colorValue
                                        )
                                    )
                                    val clickListener = MultiActionClickListener(
                                        removedFavorite,
                                        dragCallback,
                                        colorPicker,
                                        position,
                                        3
                                    )
                                    // The bar's single action is wired to the shared flag, the
                                    // owning fragment and the removed position.
                                    messageBar.setAction(R.string.label_redo, clickListener)
                                    messageBar.setAnimationMode(0)
                                    messageBar.show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {

        // Reserved adapter view types that can be neither dragged nor swiped.
        @JvmStatic
        fun isSpecialViewType(holder: RecyclerView.ViewHolder): Boolean {
            // This set is consulted by getMovementFlags, onSelectedChanged, clearView, onChildDrawOver and
            // onSwiped. Adding a type here blocks it in all of them.
            return when (holder.itemViewType) {
                268435729, 268436002,
                268436275, 268436821 -> true

                else -> false
            }
        }
    }
}
