/*
 * A clickable text span that, when tapped, opens a dialog titled with the widget gallery add
 * title, showing the add steps and an OK button that only dismisses it, and draws its text in
 * linkColor without an underline.
 */
package app.gallery

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.ui.gallery.WidgetGalleryActivity

class HelpLinkSpan(
    private val activity: WidgetGalleryActivity,
    private val linkColor: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        AppDialogBuilder(activity).apply {
            setTitle(R.string.widget_gallery_add_title)
            setMessage(R.string.widget_gallery_add_steps)
            setPositiveButton(android.R.string.ok, null)
        }.show()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = linkColor
        ds.isUnderlineText = false
    }
}
