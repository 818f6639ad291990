package widget

/** Told when a MenuPopup closes. */
interface MenuPopupDismissListener {
    fun onDismiss(dialog: MenuPopup?)
}
