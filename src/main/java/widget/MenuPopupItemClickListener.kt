package widget

import android.widget.PopupMenu

/** Handles the item chosen in a MenuPopup. */
interface MenuPopupItemClickListener : PopupMenu.OnMenuItemClickListener
