package menu

/**
 * Hears when a menu closes and when one of its sub-menus opens (true: the opening was handled).
 * target is the object that the callback acts for, when it has one.
 */
interface MenuCallback {
    fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean)

    fun onOpenSubMenu(menu: MenuModel): Boolean

    val target: Any?
        get() = null
}
