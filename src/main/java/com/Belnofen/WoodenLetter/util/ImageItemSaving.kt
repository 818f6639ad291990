package com.Belnofen.WoodenLetter.util

import android.app.Activity
import android.view.View
import android.widget.Toast
import app.livedata.MediaSaver
import com.Belnofen.WoodenLetter.R
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the image into the pictures folder ("woodbox") off the main thread. The callback gets the
 * saved image's uri, or the error; a saved image is also announced.
 */
suspend fun ImageItem.wrapRun(activity: Activity, callback: ResultCallback) {
    runCatching {
        withContext(Dispatchers.IO) {
            MediaSaver.saveBitmap(bitmap, activity, imageName, "woodbox") ?: throw IOException("cannot save $imageName")
        }
    }.onSuccess {
        Toast.makeText(activity, R.string.save_success, Toast.LENGTH_SHORT).show()
        callback.onSuccess(arrayListOf(it.toString()))
    }.onFailure { callback.onError(it) }
}

/** wrapRun while the progress bar shows; the bar is hidden when the save ends either way. */
suspend fun ImageItem.awaitWithDialog(activity: Activity, progressBar: View, callback: ResultCallback) {
    try {
        wrapRun(activity, callback)
    } finally {
        progressBar.visibility = View.GONE
    }
}
