/*
 * Runs one numbered menu command on the owning PdfToolActivity, reading its model state and
 * calling its dialogs, pickers and conversion methods. Action 0 returns the private
 * "pdf_completion_notices" preferences, and every other code returns Unit. Other codes start a
 * conversion (flag false for 1, true for 6), ask for a file name, open a folder picker, begin a
 * run, show results, or add sources. Adding images is guarded by the activity's launchingPicker
 * flag and the model's busy state, so repeated taps do nothing while a launch is pending.
 */
package app.pdf

import android.content.Context
import blocks.ResultSupplier
import mediatype.MediaType as ImageType
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.util.AppUtils

class PdfMenuAction(
    private val activity: PdfToolActivity,
    private val action: Int
) : ResultSupplier {
    override fun invoke(): Any {
        when (action) {
            // This is the only branch whose return value is not Unit.
            0 -> return activity.getSharedPreferences("pdf_completion_notices", Context.MODE_PRIVATE)
            1 -> activity.startConversion(false)
            // The field is prefilled with options.name, which can be null after a restored
            // session, and PdfAction code 6 is handed over as the dialog's callback.
            2 -> activity.showTextInputDialog(
                R.string.pdf_filename,
                activity.model.state.options.name,
                activity.getString(R.string.pdf_filename),
                PdfAction(activity, 6)
            )

            3 -> activity.openFolderPicker(false, false)
            4 -> {
                // Start is disabled right after the run begins, so it cannot be pressed again
                // while that run goes on.
                activity.model.beginRun()
                activity.start.isEnabled = false
            }

            5 -> activity.showResultList()
            6 -> activity.startConversion(true)
            7 -> {
                // At most 100 sources can be queued.
                val remaining = 100 - activity.model.state.sources.size
                // With 97 queued sources, remaining is 3 and passed on to the picker; with 100 or
                // more, only the toast is shown.
                if (remaining <= 0) activity.showToast(
                    activity.getString(
                        R.string.pdf_queue_limit,
                        100
                    )
                ) else if (!activity.launchingPicker && !activity.model.state.busy && !activity.isFinishing) {
                    // The flag is set before launching, so a second tap during the launch fails
                    // the guard above.
                    activity.launchingPicker = true
                    try {
                        AppUtils.startMatisse(
                            activity,
                            7621,
                            remaining,
                            setOf(ImageType.JPEG, ImageType.PNG, ImageType.WEBP, ImageType.BMP)
                        )
                    } catch (_: Exception) {
                        // Clearing the flag when launching throws lets a later tap try again.
                        activity.launchingPicker = false
                        activity.showToast(activity.getString(R.string.pdf_error_read))
                    }
                }
            }

            else -> if (!activity.model.state.busy && !activity.launchingPicker) {
                // Any code outside 0 to 7 lands here: PDF input opens a document picker filtered
                // to application/pdf, otherwise a two-item album/files dialog is shown.
                if (activity.isPdfInput()) {
                    activity.openDocumentPicker("application/pdf")
                } else {
                    val builder = AppDialogBuilder(activity)
                    builder.setTitle(R.string.pdf_add_images)
                    builder.setItems(
                        arrayOf<CharSequence>(
                            activity.getString(R.string.pdf_album),
                            activity.getString(R.string.pdf_files)
                        ),
                        PdfDialogClickListener(activity, 0)
                    )
                    builder.setNegativeButton(android.R.string.cancel, null)
                    // The shown dialog is kept on the activity through currentDialog.
                    activity.currentDialog = builder.show()
                }
            }
        }
        return Unit
    }
}
