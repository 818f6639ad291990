package OooOOO0

/** The item listener of popup menus. */
typealias o00OO00O_2 = android.widget.PopupMenu.OnMenuItemClickListener
