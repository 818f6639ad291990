package com.Belnofen.WoodenLetter.program.otherutils.webtoapp

import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener
import app.dispatch.BaseActivity
import app.text.StringUtils
import app.util.CompatUtils

/**
 * Holds the activity used for dialogs and an optional listener that checkBaseApk uses to reach the
 * fragment. The static helper shows a download-failure dialog whose message is rendered as HTML
 * when the text contains an html tag.
 */
class DownloadErrorHelper(context: BaseActivity) {

    val context = context

    /**
     * Left null unless set by the owner, and checkBaseApk then skips enabling the save button.
     */
    var listener: DispatchListener? = null

    companion object {
        @JvmStatic
        fun showDownloadError(obj: DownloadErrorHelper, str: String) {
            val bottomActionDialog = BottomActionDialog(obj.context)
            bottomActionDialog.setTitle(R.string.download_failed)
            bottomActionDialog.messageView.apply {
                // Text containing "<html>" goes through CompatUtils.fromHtml, and any other text
                // is shown as is.
                text = if (StringUtils.contains(
                        str,
                        "<html>",
                        false
                    )
                ) CompatUtils.fromHtml(str) else str
                // The message view is made visible explicitly, so it is presumably hidden by
                // default.
                visibility = View.VISIBLE
            }
            bottomActionDialog.setPositiveButton(android.R.string.ok, null)
            bottomActionDialog.show()
        }
    }

}
