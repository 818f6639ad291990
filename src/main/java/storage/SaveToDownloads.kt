package storage

import android.content.Context
import app.livedata.MediaSaver
import o00OO0.DownloadsFile

/** Writes [bytes] as [fileName] into the shared Downloads folder; null when nothing was written. */
fun Context.saveToDownloads(bytes: ByteArray, fileName: String, mimeType: String): DownloadsFile? =
    MediaSaver.saveBytesToDownloads(this, bytes, fileName, mimeType)
