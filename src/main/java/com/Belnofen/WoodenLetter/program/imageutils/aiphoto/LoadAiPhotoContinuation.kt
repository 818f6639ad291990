/*
 * Imports a file through PostalCodeService, runs AiPhotoActivity.processImage on the returned path
 * and posts the success or failure to the UI thread as UiActionRunnable actions 26 or 27. If the
 * import itself fails, the activity is set to the FAILED state and the error message is shown as a
 * toast, which is posted to the main looper when this runs off the main thread.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto

import android.content.Context
import android.widget.Toast
import com.Belnofen.WoodenLetter.UiActionRunnable
import com.Belnofen.WoodenLetter.services.PostalCodeService
import com.Belnofen.WoodenLetter.util.ThreadUtils
import java.io.File
import toast.ToastRunnable
import util.AndroidUtils

suspend fun AiPhotoActivity.loadAiPhoto(file: File) {
    val importResult = PostalCodeService.importFromFile(file = file)
    importResult.getOrNull()
        ?.let { path ->
            AiPhotoActivity.processImage(this, path).apply {
                getOrNull()?.let {
                    runOnUiThread(UiActionRunnable(this@loadAiPhoto, 26, it))
                }
                // A Result holds either a value or an exception, so only one of these two posts
                // runs.
                exceptionOrNull()?.let {
                    runOnUiThread(UiActionRunnable(this@loadAiPhoto, 27, it))
                }
            }
        }
    importResult.exceptionOrNull()
        ?.let {
            // This runs on an IO thread, so the views are updated on the UI thread.
            runOnUiThread { updateUiState(state = AiPhotoState.FAILED) }
            val context: Context = activity
            val message = it.message
            // Toasts must be shown from the main thread
            if (!ThreadUtils.isMainThread()) {
                AndroidUtils.createHandler(context.mainLooper).post(ToastRunnable(context, 1, message))
            } else {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        }
}
