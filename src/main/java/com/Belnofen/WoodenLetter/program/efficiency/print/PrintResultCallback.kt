/*
 * The mode chosen at construction decides how a result is read. Modes 0 and 1 are image pickers
 * that return uris in different shapes; both always call fragment.onImagesPicked, with an empty
 * list on cancel. Mode 2 handles a document chosen as the save target, and any other mode handles
 * the cropper. Those last two first clear fragment.picking and stop if handlePickAccess returns
 * false. A save then takes persistent read and write permission and exports, while a crop passes
 * its points, or null, to the view model.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.payment.getCropResult

/**
 * Receives the results of the image pickers, the save document picker and the cropper.
 */
internal class PrintResultCallback(private val fragment: PrintToolsFragment, private val mode: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            // Selection returned as a parcelable list
            0 -> fragment.onImagesPicked(
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing extra gives an empty list rather than null.
                    result.data?.getParcelableArrayListExtra<Uri>("extra_result_selection") ?: emptyList()
                } else emptyList(),
            )
            // Selection returned as clip data and/or a single uri
            1 -> {
                val uris = ArrayList<Uri>()
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    val clip = intent?.clipData
                    // Multi-select results arrive in clipData. A single pick may arrive as data
                    // and is added only if absent, so a uri present in both places is not listed
                    // twice.
                    if (clip != null) for (index in 0 until clip.itemCount) uris.add(clip.getItemAt(index).uri)
                    intent?.data?.let { candidate -> if (candidate !in uris) uris.add(candidate) }
                }
                fragment.onImagesPicked(uris)
            }
            // Save target chosen
            2 -> {
                fragment.picking = false
                // handlePickAccess is checked before the result code, so a false return skips even
                // a successful pick.
                if (!fragment.handlePickAccess()) return
                if (result.resultCode == Activity.RESULT_OK) {
                    val uri = result.data?.data ?: return
                    // Any exception from taking the permission or starting the export is caught
                    // and passed to reportError.
                    try {
                        fragment.requireContext().contentResolver.takePersistableUriPermission(
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                        )
                        fragment.printViewModel.exportDocument("save", uri, fragment.calibration)
                    } catch (error: Exception) {
                        fragment.printViewModel.reportError(error)
                    }
                }
            }
            // Crop finished
            else -> {
                fragment.picking = false
                if (!fragment.handlePickAccess()) return
                val cropResult = getCropResult(result.data)
                // On cancel or failure the crop points are cleared with null, and any error
                // carried by the crop result is reported.
                if (result.resultCode == Activity.RESULT_OK) fragment.printViewModel.applyCropPoints(cropResult?.cropPoints) else {
                    fragment.printViewModel.applyCropPoints(null)
                    cropResult?.error?.let(fragment.printViewModel::reportError)
                }
            }
        }
    }
}
