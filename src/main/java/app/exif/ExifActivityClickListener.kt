/*
 * Routes clicks on the EXIF screen by a type code fixed at construction. 0 closes the activity, 1
 * previews the loaded bitmap in a dialog, and any other value asks whether to overwrite the
 * selected file or save a copy, passing the choice on to ExifSaveDialogListener.
 */
package app.exif

import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.ImagePreviewDialog
import com.Belnofen.WoodenLetter.program.imageutils.exif.ExifActivity
import dialog.AlertDialogBuilder

class ExifActivityClickListener(private val exifActivity: ExifActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                exifActivity.finish()
            }


            1 -> {
                ImagePreviewDialog(exifActivity.activity).apply {
                    // The bitmap must already be loaded, since the non-null assertion throws
                    // otherwise.
                    setSingleImage(exifActivity.bitmap!!)
                }.show()
            }

            else ->{
                // The prompt opens only when both the edited temp file and the original still
                // exist; otherwise the click does nothing.
                if (exifActivity.tmpFile?.exists() == true && exifActivity.selectedFile?.exists() == true) {
                    AlertDialogBuilder(exifActivity.activity, 0).apply {
                        setTitle(R.string.title_prompt)
                        setMessage(R.string.message_exif_change_save)
                        setPositiveButton(R.string.label_save_change, ExifSaveDialogListener(exifActivity, 0))
                        setNegativeButton(R.string.label_save_copy, ExifSaveDialogListener(exifActivity, 1))
                    }.show()

                }
            }
        }
    }

}
