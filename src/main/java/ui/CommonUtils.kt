package ui

import android.view.View

/** The view helpers of this package under the object name that the image tools call. */
object CommonUtils {
    @JvmStatic
    fun enableButton(button: View) = ui.enableButton(button)
}
