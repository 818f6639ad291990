/*
 * Receives picker results for PdfToolActivity, branching by kind, and each branch first clears the
 * host's launchingPicker flag. Kind 0 gathers every returned document URI, tries to keep read
 * access across restarts and hands the list to the model. Other kinds take one folder URI with
 * read and write access, record it and may resume a pending import.
 */
package app.pdf

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.Belnofen.WoodenLetter.R

class PdfPickResultCallback(
    val host: PdfToolActivity,
    val kind: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                host.launchingPicker = false
                val data = result.data
                if (result.resultCode == Activity.RESULT_OK && data != null) {
                    val uris = ArrayList<Uri>()
                    // A multi-selection arrives in clipData, while the single data URI is added
                    // only if it is not already listed, so one pick is not queued twice.
                    data.clipData?.let { clip ->
                        for (index in 0 until clip.itemCount) {
                            uris.add(clip.getItemAt(index).uri)
                        }
                    }
                    data.data?.takeIf { it !in uris }?.let { uris.add(it) }
                    for (uri in uris) {
                        try {
                            host.contentResolver.takePersistableUriPermission(
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        } catch (_: SecurityException) {
                        }
                    }
                    host.model.addUris(uris)
                }
            }

            else -> {
                host.launchingPicker = false
                val target = result.data?.data
                if (result.resultCode == Activity.RESULT_OK && target != null) {
                    try {
                        host.contentResolver.takePersistableUriPermission(
                            target,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                        host.model.addUri(target.toString())
                        // The pending import resumes only when a start was requested and the
                        // membership gate passes.
                        if (host.pendingStart && MembershipGate.requireMembership(host)) {
                            host.model.retryImport(host.pendingRetry)
                        }
                    } catch (_: Exception) {
                        host.showToast(host.getString(R.string.pdf_error_folder))
                    }
                }
                // Cleared on every outcome, including a cancelled pick, so a later pick never
                // resumes a stale request.
                host.pendingStart = false
            }
        }
    }

}
