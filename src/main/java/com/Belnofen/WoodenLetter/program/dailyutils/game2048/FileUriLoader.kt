/*
 * Copies a file through MediaSaver on the IO dispatcher and returns its Uri, throwing
 * IllegalStateException when none comes back.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048

import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.livedata.MediaSaver

internal suspend fun Game2048Activity.loadFileUri(file: File): Uri =
  withContext(Dispatchers.IO) {
    MediaSaver.saveFileToPictures(file, this@loadFileUri, file.name) ?: kotlin.error("Required value was null.")
  }
