/*
 * Runs one per-source command. Code 0 removes the source and code 1 retries it through the model
 * by id. Any other code opens a page-range dialog offering all pages (with the source's page
 * count) or custom pages, and OptionClickListener gets code 1 and the source.
 */
package app.pdf

import blocks.ResultSupplier
import app.finance.RowClickListener as OptionClickListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder

class PdfSourceAction(
    private val activity: PdfToolActivity,
    private val source: PdfSource,
    private val action: Int
) : ResultSupplier {
    override fun invoke(): Any {
        when (action) {
            0 -> activity.model.removeSource(source.id)
            1 -> activity.model.retrySource(source.id)
            else -> {
                val items = arrayOf<CharSequence>(
                    activity.getString(R.string.pdf_all_pages, source.pages),
                    activity.getString(R.string.pdf_custom_pages)
                )
                val builder = AppDialogBuilder(activity)
                builder.setTitle(R.string.pdf_page_title)
                builder.setItems(items, OptionClickListener(activity, 1, source))
                builder.setNegativeButton(android.R.string.cancel, null)
                // The dialog is stored on the activity through currentDialog.
                activity.currentDialog = builder.show()
            }
        }
        return Unit
    }
}
