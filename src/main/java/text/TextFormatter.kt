package text

import androidx.core.text.HtmlCompat

/** Event titles of the today-in-history list: the service marks them up in HTML. */
object TextFormatter {
    @JvmStatic
    fun format(html: String?): CharSequence = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
}
