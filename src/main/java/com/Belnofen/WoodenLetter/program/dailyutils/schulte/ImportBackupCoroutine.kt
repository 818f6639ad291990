/*
 * Reads a picked document through the ContentResolver into a UTF-8 string of at most 4 MB and
 * parses it with SchulteBackupCodec. runCatching turns a read failure, the size limit or a parse
 * error into a failed Result.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import android.net.Uri
import java.io.ByteArrayOutputStream

internal suspend fun SchulteGridActivity.importBackup(uri: Uri): Result<SchulteBackup> = runCatching {
    val text = contentResolver.openInputStream(uri)?.use { input ->
            val buf = ByteArray(8192)
            val out = ByteArrayOutputStream()
            while (true) {
                val n = input.read(buf)
                if (n < 0) break
                // The check runs before writing, so the buffer never grows past 4,194,304 bytes.
                if (out.size() + n > 4 * 1024 * 1024) {
                    throw IllegalArgumentException("备份文件超过4MB")
                }
                out.write(buf, 0, n)
            }
            out.toString(Charsets.UTF_8.name())
        } ?: error("无法读取文件")
    SchulteBackupCodec.parseBackup(text as String)
}
