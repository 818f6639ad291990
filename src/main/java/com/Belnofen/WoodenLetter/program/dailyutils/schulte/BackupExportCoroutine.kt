/*
 * Exports Schulte history as a backup document. Records and settings are serialized while holding
 * SchulteHistoryManager.stateLock, the size is checked, and the result is written as UTF-8 to the
 * chosen uri. Any failure, including a null output stream, is returned as a failed Result rather
 * than thrown.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import android.net.Uri
import java.io.BufferedWriter
import java.io.OutputStreamWriter

// Writes the serialized records and settings to the document at the given uri.
internal fun SchulteGridActivity.exportBackup(uri: Uri): Result<Unit> = runCatching {
    val json = synchronized(SchulteHistoryManager.stateLock) {
        SchulteBackupCodec.serializeBackup(SchulteHistoryManager.recordsList, SchulteHistoryManager.getSettings())
    }
    // Checks the 4 MiB (4194304 bytes) limit before the stream is opened, so nothing is written
    // when the limit is exceeded.
    if (json.toByteArray(Charsets.UTF_8).size > 4194304) {
        throw IllegalArgumentException("记录过多，备份文件超过4MB")
    }
    val stream = checkNotNull(contentResolver.openOutputStream(uri)) { "无法打开目标文件" }
    BufferedWriter(OutputStreamWriter(stream, Charsets.UTF_8), 8192).use { it.write(json) }
}
