package com.Belnofen.WoodenLetter.app.widget.common

import android.view.View

/** A click listener that runs [action]; [kind] names the caller's use of it (6: a filter row). */
class ClickActionHandler(val kind: Int, val action: () -> Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        action()
    }
}
