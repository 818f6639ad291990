package app.storage.paths

import android.view.View
import app.util4.AppContext
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.filetools.FtpShareActivity

/**
 * Clicks of the FTP share screen: kind 0 copies the server address shown, kind 1 (the toolbar's
 * navigation button) leaves the screen.
 */
class FtpShareClickListener(private val activity: FtpShareActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                AppContext.copyText(activity.binding.info.text)
                activity.toast(R.string.message_copy_success)
            }
            else -> activity.finish()
        }
    }
}
