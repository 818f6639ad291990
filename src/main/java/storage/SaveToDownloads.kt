package storage

import android.content.Context
import app.livedata.MediaSaver
import o00OO0.OooO00o_2

/** Writes [bytes] as [fileName] into the shared Downloads folder; null when nothing was written. */
fun Context.saveToDownloads(bytes: ByteArray, fileName: String, mimeType: String): OooO00o_2? =
    MediaSaver.saveBytesToDownloads(this, bytes, fileName, mimeType)
