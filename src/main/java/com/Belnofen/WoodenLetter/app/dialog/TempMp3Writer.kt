/*
 * Writes the bytes to a temp file with a random UUID name and an .mp3 suffix and returns it. On
 * IOException it deletes the partial file and returns null.
 */
package com.Belnofen.WoodenLetter.app.dialog

import com.Belnofen.WoodenLetter.util.FileHelper
import java.io.File
import java.io.IOException
import java.util.UUID

object TempMp3Writer {
    fun write(bytes: ByteArray): File? {
        val file = File(FileHelper.getTmpFilePath(UUID.randomUUID().toString()) + ".mp3")
        return try {
            file.writeBytes(bytes)
            file
        } catch (e: IOException) {
            file.delete()
            null
        }
    }
}
