/*
 * Lets a user drag or move the container's children into a new order, at most one swap per
 * SWAP_INTERVAL. updateDragTarget hit-tests the pointer at boundX/boundY against the children and
 * moves the dragged view into the hit child's slot. moveTo compares the id order before and after
 * a move and saves changes through ShellHelper.mergeFavorites, offering undo. cancelDrag also sets
 * cancelled and removes the root drag listener. After that, startDrag refuses every later call.
 */
package com.Belnofen.WoodenLetter.ui.shell

import actions.AccessibilityCommand
import android.content.ClipData
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.DispatchClickListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import app.dispatch.TaskRunnable
import favorites.ShellHelper

/**
 * Reorders the children of container by drag and drop, and saves the resulting order through
 * ShellHelper. onDragListener shows the options of the app id it gets (a drop that moved nothing);
 * onMessageClicked runs after each drag and move.
 */
class FavoriteDragController(
    val rootView: View,
    @JvmField val container: ViewGroup,
    val scrollView: NestedScrollView,
    val bottomNav: BottomNavigationView?,
    val onDragListener: (Int) -> Unit,
    val onMessageClicked: MoveResult
) {
    /**
     * Screen coordinates of the pointer. updateDragTarget subtracts the container's on-screen
     * position from them.
     */
    var boundX = 0f
    var boundY = 0f
    var cancelled = false
    var origin: List<View> = emptyList()
    var dragged: View? = null
    /**
     * Maps each child view to its id. allThreadStatuses reads it in child order and skips children
     * with no entry.
     */
    val position: MutableMap<View, Int> = LinkedHashMap<View, Int>()
    /**
     * Reused buffer for getLocationOnScreen, which avoids allocating on every drag move.
     */
    val onActiveChanged = IntArray(2)
    val onResultsChanged = TaskRunnable(19, this)
    /**
     * Uptime in ms of the last swap, used to throttle updateDragTarget.
     */
    private var time = 0L

    init {
        rootView.setOnDragListener(ToolListDragListener(this))
    }

    fun updateDragTarget() {
        val dragged = dragged ?: return
        // A swap at t=1000 blocks further swaps until t=1100.
        if (SystemClock.uptimeMillis() - time < SWAP_INTERVAL) {
            return
        }
        container.getLocationOnScreen(onActiveChanged)
        val localX = boundX - onActiveChanged[0]
        val localY = boundY - onActiveChanged[1]
        // A pointer outside the container's rectangle never causes a swap.
        if (localX < 0f || localX > container.width || localY < 0f || localY > container.height) {
            return
        }
        // Child bounds are relative to the container, matching localX/localY. Edges are inclusive,
        // so on a shared edge the earlier child wins.
        val target = getChildViews().firstOrNull { child ->
            localX >= child.left && localX <= child.right && localY >= child.top && localY <= child.bottom
        } ?: return
        if (target != dragged) {
            // The dragged view takes the target's index, and the views between them shift by one.
            moveChildTo(container.indexOfChild(target), dragged)
            time = SystemClock.uptimeMillis()
        }
    }

    companion object {
        private const val SWAP_INTERVAL = 100L

        @JvmStatic
        fun addAccessibilityAction(
            view: View,
            controller: FavoriteDragController,
            labelRes: Int,
            target: () -> Int
        ) {
            // target() is evaluated only when the action runs, so the index reflects the order at
            // that moment.
            ViewCompat.addAccessibilityAction(
                view,
                controller.rootView.context.getString(labelRes),
                AccessibilityCommand(7, controller, view) { controller.moveTo(view, target()) }
            )
        }
    }

    fun startDrag(view: View) {
        // A drag needs at least two children, no running drag, and a controller that was never
        // cancelled.
        if (cancelled || isDrag() || this.container.childCount < 2) {
            return
        }
        origin = getChildViews()
        dragged = view
        // The clip carries no data; the controller itself is passed as the drag's local state.
        val clipData = ClipData.newPlainText("favorite", "")
        val shadow = View.DragShadowBuilder(view)
        val started = ViewCompat.startDragAndDrop(view, clipData, shadow, this, 0)
        // If the system refuses the drag, the state set above is reset so isDrag() stays false.
        if (!started) {
            dragged = null
            origin = emptyList()
            return
        }
        // Dims the original view while its shadow is dragged.
        view.alpha = 0.28f
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }

    fun getChildViews(): MutableList<View> {
        val container = container
        // With zero children the range is 0..-1, which is empty, so an empty list is returned.
        return IntRange(0, container.childCount - 1).mapTo(mutableListOf()) { index ->
            container.getChildAt(index)
        }
    }

    val allThreadStatuses: List<Int>
        get() = getChildViews().mapNotNull { child ->
            position[child]
        }

    fun isDrag(): Boolean = dragged != null

    /** Ends a running drag for good (see cancelDrag); without one the controller stays usable. */
    fun finishDrag() {
        if (isDrag()) cancelDrag()
    }

    fun cancelDrag() {
        // cancelled is never reset here, so after this call startDrag always returns early.
        cancelled = true
        rootView.removeCallbacks(onResultsChanged)
        rootView.setOnDragListener(null)
        dragged?.alpha = 1f
        dragged?.let { ViewCompat.cancelDragAndDrop(it) }
        dragged = null
        origin = emptyList()
        // Clearing ids makes allThreadStatuses empty until the map is filled again.
        position.clear()
    }

    fun moveChildTo(index: Int, view: View) {
        val container = container
        val currentIndex = container.indexOfChild(view)
        // A view that is not a child, or is already at index, leaves the layout untouched.
        if (currentIndex < 0 || currentIndex == index) {
            return
        }

        container.removeView(view)
        container.addView(view, index)
        // GridLayout keeps explicit cell specs, so reassign them in the new order
        if (container is GridLayout) {
            getChildViews().forEachIndexed { position, child ->
                (child.layoutParams as GridLayout.LayoutParams).apply {
                    // Row-major placement. With 4 columns, position 5 goes to column 1, row 1.
                    columnSpec = GridLayout.spec(position % container.columnCount, GridLayout.START)
                    rowSpec = GridLayout.spec(position / container.columnCount, GridLayout.TOP)
                }.also { params ->
                    child.setLayoutParams(params)
                }
            }
        }
    }

    /** Moves view to index and saves the new order; an index outside the children does nothing. */
    fun moveTo(view: View, index: Int) {
        if (index < 0 || index >= container.childCount) return
        // Snapshot of the ids before the move, used both to detect a change and as the undo order.
        val order = ArrayList(allThreadStatuses)
        moveChildTo(index, view)
        saveOrder(order)
        onMessageClicked()
    }

    fun saveOrder(order: ArrayList<Int>) {
        val currentOrder = allThreadStatuses
        // An unchanged order saves nothing and shows no snackbar.
        if (order == currentOrder) {
            return
        }

        val saved = ShellHelper.mergeFavorites(ArrayList(currentOrder))
        val res = if (saved) R.string.favorites_sort_saved else R.string.favorites_sort_failed
        Snackbar.make(
            rootView,
            rootView.resources.getText(res),
            Snackbar.LENGTH_SHORT
        ).also { snackbar ->
            if (saved) {
                // Undo is offered only after a successful save and receives the pre-move order.
                snackbar.setAction(R.string.favorites_sort_undo, DispatchClickListener(order, 21, this))
            }
            // Anchoring keeps the snackbar above the bottom navigation while it is visible.
            if (bottomNav != null && bottomNav.isShown) {
                snackbar.setAnchorView(bottomNav)
            }
        }.show()
    }
}
