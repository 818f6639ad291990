package views

import android.view.View

/** Fades a view to an alpha; the FTP share screen dims its status block with it. */
object ViewAlphaUtils {
    @JvmStatic
    fun applyAlpha(view: View, alpha: Float) {
        view.animate().cancel()
        view.animate().alpha(alpha).setDuration(200L).start()
    }
}
