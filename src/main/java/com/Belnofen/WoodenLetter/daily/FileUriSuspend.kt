/*
 * Saves this file to pictures under its name, and a null result throws IllegalStateException.
 */
package com.Belnofen.WoodenLetter.daily

import android.net.Uri
import app.livedata.MediaSaver
import java.io.File

internal suspend fun File.fileUri(context: DailyNotePreviewActivity): Uri {
    return checkNotNull(MediaSaver.saveFileToPictures(this, context, name))
}
