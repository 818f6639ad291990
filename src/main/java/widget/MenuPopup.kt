package widget

import android.content.Context
import android.view.Menu
import android.view.View
import android.widget.PopupMenu

/** A popup menu at an anchor view, with the gravity given before the anchor. */
open class MenuPopup(context: Context, gravity: Int, anchor: View) {
    private val popup = PopupMenu(context, anchor, gravity)
    val menu: Menu get() = popup.menu
    var onMenuItemClickListener: PopupMenu.OnMenuItemClickListener? = null
        set(value) { field = value; popup.setOnMenuItemClickListener(value) }
    var onDismissListener: MenuPopupDismissListener? = null

    init {
        popup.setOnDismissListener { onDismissListener?.onDismiss(this) }
    }

    fun show() = popup.show()

    fun dismiss() = popup.dismiss()
}
