package widget

import android.view.MenuItem
import menu.MenuEntry
import menu.MenuModel

/** Told when the pointer enters or leaves an item of a popup menu. */
interface MenuHoverListener {
    fun onItemHoverEnter(menu: MenuModel, item: MenuEntry)

    fun onItemHoverExit(menu: MenuModel, item: MenuItem)
}
