package menu

/** The menus that a MenuCallback and the popup hover listeners are given: appcompat's own. */
typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder

typealias SubMenuModel = androidx.appcompat.view.menu.SubMenuBuilder

typealias MenuEntry = androidx.appcompat.view.menu.MenuItemImpl
