package OooOOO0

/** The item listener of the popup menus that OooOOO0.o00OO0O0 shows. */
typealias o00OO00O_2 = android.widget.PopupMenu.OnMenuItemClickListener
