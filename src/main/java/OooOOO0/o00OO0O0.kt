package OooOOO0

import android.content.Context
import android.view.Menu
import android.view.View
import android.widget.PopupMenu

/**
 * A popup menu anchored to a view, with the given gravity: callers fill [OooO00o] (its menu), set
 * [OooO0Oo] (the listener of its items) and show it with [OooO0O0].
 */
class o00OO0O0(context: Context, gravity: Int, anchor: View) {
    private val popup = PopupMenu(context, anchor, gravity)

    @JvmField
    val OooO00o: Menu = popup.menu

    @JvmField
    var OooO0Oo: o00OO00O_2? = null

    fun OooO0O0() {
        popup.setOnMenuItemClickListener(OooO0Oo)
        popup.show()
    }
}
