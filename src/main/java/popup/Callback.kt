package popup

import android.content.Context
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu

/**
 * A popup menu at an anchor view. callback receives the item clicks: a PopupMenu or MenuItem
 * click listener. dispatch() shows the menu.
 */
class Callback(context: Context, gravity: Int, anchor: View) : PopupMenu(context, anchor, gravity) {
    var callback: Any? = null
        set(value) {
            field = value
            setOnMenuItemClickListener(
                when (value) {
                    is PopupMenu.OnMenuItemClickListener -> value
                    is MenuItem.OnMenuItemClickListener -> PopupMenu.OnMenuItemClickListener { value.onMenuItemClick(it) }
                    else -> null
                }
            )
        }

    fun dispatch() = show()
}
