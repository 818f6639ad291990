package listeners

import android.widget.PopupMenu

/** Handles the item chosen in a popup menu. */
interface MenuClickListener : PopupMenu.OnMenuItemClickListener
