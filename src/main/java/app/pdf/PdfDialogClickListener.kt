/*
 * Handles taps on two dialogs of PdfToolActivity, picking the branch by kind. Kind 0 either opens
 * an image document picker or runs a PdfMenuAction once read-storage permission is present. Any
 * other kind sets the host's retryFlag and then asks its model to retry.
 */
package app.pdf

import android.content.DialogInterface
import app.capture.CaptureController
import agent.PermissionRequest
import com.Belnofen.WoodenLetter.ui.web.PermissionDialogListener

class PdfDialogClickListener(
    val host: PdfToolActivity,
    val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> if (which == 1) {
                host.openDocumentPicker("image/*")
            } else {
                val start = PdfMenuAction(host, 7)
                if (PermissionRequest.isGranted(
                        host,
                        "android.permission.READ_EXTERNAL_STORAGE"
                    )
                ) {
                    start()
                } else {
                    // Without the permission, the action is not run now but handed to a permission
                    // dialog listener shown on the host.
                    val callback = PermissionDialogListener(host, { start() }, 1)
                    CaptureController.createReadStoragePermissionDialog(host, callback)
                        .showDialog()
                }
            }

            else -> {
                host.retryFlag = true
                host.model.retry()
            }
        }
    }

}
