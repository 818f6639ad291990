package app.listeners

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

/**
 * A popup menu anchored to [anchor] with the given gravity; [trigger] shows it, and a tapped item
 * goes to [menuItemClickListener].
 */
class ActionPopupMenu(context: Context, gravity: Int, anchor: View) {
    private val popup = PopupMenu(context, anchor, gravity)
    val menu: Menu get() = popup.menu
    var menuItemClickListener: MenuItem.OnMenuItemClickListener? = null

    init {
        popup.setOnMenuItemClickListener { item -> menuItemClickListener?.onMenuItemClick(item) ?: false }
    }

    fun trigger() = popup.show()
}
