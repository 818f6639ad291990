package presenters

import android.app.Dialog

/** Puts a built dialog on screen. */
object DialogPresenter {
    @JvmStatic
    fun show(dialog: Dialog?) {
        dialog?.show()
    }
}
