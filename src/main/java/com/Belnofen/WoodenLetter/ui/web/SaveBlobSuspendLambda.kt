/*
 * Saves the bytes to Downloads through MediaSaver, then reports the result on the main dispatcher.
 * Nothing is reported if the fragment has detached by then.
 */
package com.Belnofen.WoodenLetter.ui.web

import android.content.Context
import app.error.CommonUtils
import app.livedata.MediaSaver
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveBlobSuspendLambda(private val app: Context?, private val data: ByteArray, private val filename: String, private val mimetype: String, private val fragment: WebFragment) {
    suspend operator fun invoke() {
        // runCatching also captures the exception thrown by app!! when app is null.
        val result = runCatching { MediaSaver.saveBytesToDownloads(app!!, data, filename, mimetype) }
        withContext(Dispatchers.Main) {
            if (!fragment.isAdded) return@withContext
            if (result.isSuccess) {
                val saveResult = result.getOrNull()
                // A successful call that returns null is treated as a failure and shows
                // save_failed.
                if (saveResult != null) WoodUtils.showFilesSaved(fragment.requireActivity(), mimetype, arrayListOf(saveResult.uri))
                else CommonUtils.showToastMessage(fragment.requireContext(), fragment.getString(R.string.save_failed))
            }
            // A thrown failure shows its own message, which may be null.
            result.exceptionOrNull()?.let { CommonUtils.showToastMessage(fragment.requireContext(), it.message) }
        }
    }
}
