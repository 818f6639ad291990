package com.Belnofen.WoodenLetter.ui.shell

import android.content.ClipData
import android.view.DragEvent
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.widget.NestedScrollView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager
import com.google.android.material.snackbar.Snackbar
import favorites.ShellHelper

/**
 * Reorders the favourites shown in [list] by drag and drop or by accessibility actions, and saves
 * the new order through FavoritesManager. [appIds] maps each cell to its app id.
 */
class FavoritesSortSession(
    val hostView: View,
    val list: ViewGroup,
    private val scrollView: NestedScrollView?,
    private val anchor: View?,
    private val optionsAction: (Int) -> Unit,
    private val onFinish: () -> Unit
) {
    val appIds: MutableMap<View, Int> = LinkedHashMap()
    private var dragged: View? = null
    private val location = IntArray(2)

    private val dragListener = View.OnDragListener { _, event ->
        when (event.action) {
            DragEvent.ACTION_DRAG_LOCATION -> moveUnder(event.x, event.y)
            DragEvent.ACTION_DRAG_ENDED -> finishDrag()
        }
        true
    }

    fun isDragging(): Boolean = dragged != null

    fun startDrag(view: View, appId: Int) {
        // A second drag never starts over a running one, and one cell has nothing to reorder.
        if (isDragging() || list.childCount < 2 || appIds[view] != appId) return
        hostView.setOnDragListener(dragListener)
        dragged = view
        val started = ViewCompat.startDragAndDrop(
            view, ClipData.newPlainText("favorite", ""), View.DragShadowBuilder(view), this, 0
        )
        if (!started) {
            hostView.setOnDragListener(null)
            dragged = null
            return
        }
        view.alpha = 0.28f
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }

    /** Starts a drag from an accessibility action; true when it began. */
    fun startAccessibilityDrag(view: View): Boolean {
        val appId = appIds[view] ?: return false
        startDrag(view, appId)
        return isDragging()
    }

    fun showOptions(appId: Int) = optionsAction(appId)

    /** Ends a running drag and saves the order it left; does nothing without a drag. */
    fun finishDrag() {
        val view = dragged ?: return
        dragged = null
        view.alpha = 1f
        hostView.setOnDragListener(null)
        ViewCompat.cancelDragAndDrop(view)
        save()
        onFinish()
    }

    /** hostX and hostY are in hostView's coordinates, as DragEvent reports them. */
    private fun moveUnder(hostX: Float, hostY: Float) {
        val view = dragged ?: return
        hostView.getLocationOnScreen(location)
        val screenX = hostX + location[0]
        val screenY = hostY + location[1]
        list.getLocationOnScreen(location)
        val x = screenX - location[0]
        val y = screenY - location[1]
        for (index in 0 until list.childCount) {
            val child = list.getChildAt(index)
            if (child !== view && x >= child.left && x <= child.right && y >= child.top && y <= child.bottom) {
                moveChild(view, index)
                return
            }
        }
        // Near the edges of the visible area the page scrolls along with the drag.
        scrollView?.let { scroll ->
            val edge = 48 * scroll.resources.displayMetrics.density
            scroll.getLocationOnScreen(location)
            val top = location[1]
            if (screenY < top + edge) scroll.smoothScrollBy(0, -edge.toInt())
            else if (screenY > top + scroll.height - edge) scroll.smoothScrollBy(0, edge.toInt())
        }
    }

    private fun moveChild(view: View, index: Int) {
        val current = list.indexOfChild(view)
        if (current < 0 || current == index || index < 0 || index >= list.childCount) return
        list.removeView(view)
        list.addView(view, index)
        // A GridLayout keeps explicit cell specs, so they follow the new order.
        if (list is GridLayout) {
            for (position in 0 until list.childCount) {
                val child = list.getChildAt(position)
                val params = child.layoutParams as GridLayout.LayoutParams
                params.columnSpec = GridLayout.spec(position % list.columnCount, GridLayout.START)
                params.rowSpec = GridLayout.spec(position / list.columnCount, GridLayout.TOP)
                child.layoutParams = params
            }
        }
    }

    /** Moves a cell to [index] and saves at once; the accessibility move actions use this. */
    fun moveTo(view: View, index: Int): Boolean {
        if (index < 0 || index >= list.childCount || list.indexOfChild(view) == index) return false
        moveChild(view, index)
        save()
        onFinish()
        return true
    }

    /**
     * Saves the shown favourites in their new order; stored favourites that are not shown (hidden
     * tools) keep their places behind them (ShellHelper.mergeFavorites).
     */
    private fun save() {
        val shown = ArrayList((0 until list.childCount).mapNotNull { appIds[list.getChildAt(it)] })
        if (shown == FavoritesManager.getFavoriteTools().filter { it in shown }) return
        val saved = ShellHelper.mergeFavorites(shown)
        val message = if (saved) R.string.favorites_sort_saved else R.string.favorites_sort_failed
        val bar = Snackbar.make(hostView, hostView.resources.getText(message), Snackbar.LENGTH_SHORT)
        if (anchor != null && anchor.isShown) bar.setAnchorView(anchor)
        bar.show()
    }

    companion object {
        /** Adds an accessibility action named [labelRes] that moves [view] to the index [target] gives. */
        @JvmStatic
        fun addMoveAction(view: View, session: FavoritesSortSession, labelRes: Int, target: () -> Int) {
            ViewCompat.addAccessibilityAction(
                view,
                session.hostView.context.getString(labelRes),
                AccessibilityViewCommand { _, _ -> session.moveTo(view, target()) }
            )
        }
    }
}
