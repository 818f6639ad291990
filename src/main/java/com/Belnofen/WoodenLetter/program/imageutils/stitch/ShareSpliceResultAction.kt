/*
 * Builds the stitched image off the main thread and, once that succeeds, closes the settings
 * dialog and saves the result to the pictures folder. invoke must be called from a coroutine: the
 * output request runs on Dispatchers.IO, and the rest resumes on the caller's context.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import com.Belnofen.WoodenLetter.util.WoodUtils
import app.error.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.livedata.MediaSaver
import toolcontext.ToolDependencies

class ShareSpliceResultAction(
    private val activity: Activity,
    private val dialog: Dialog,
    private val affixEngine: ToolDependencies,
    private val scale: Double,
    private val width: Int,
    private val height: Int,
    private val format: Bitmap.CompressFormat
) {
    suspend operator fun invoke() {
        val output = withContext(Dispatchers.IO) {
            affixEngine.createShareStitchOutput(
                scale = scale,
                width = width,
                height = height,
                format = format,
            )
        }
        // An error returns before dismiss, so the dialog stays open behind the toast.
        output.error?.let {
            CommonUtils.showToastMessage(activity, it.toString())
            return
        }
        dialog.dismiss()
        val uri = output.outputFile?.let {
            MediaSaver.saveFileToPictures(
                it,
                activity,
                it.name
            )
        }
        // Nothing is reported when there is no output file or the save yields no uri.
        uri?.let { WoodUtils.showImagesSaved(activity, arrayListOf(it)) }
    }
}
