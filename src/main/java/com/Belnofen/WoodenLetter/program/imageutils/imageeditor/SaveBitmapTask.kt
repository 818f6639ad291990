/*
 * Picks the file to save. With no edited bitmap it returns the original imageFile, which may be
 * null; otherwise it writes the bitmap to a new temp file named by timestamp and returns that
 * file.
 */
package com.Belnofen.WoodenLetter.program.imageutils.imageeditor

import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.litesuits.common.utils.BitmapUtil
import java.io.File

class SaveBitmapTask(private val editor: ImageEditorFragment) {

    suspend fun run() = when (editor.currentBitmap) {
        null ->
            editor.imageFile
        else -> {
            val path = FileHelper.getTmpFilePath(WoodUtils.timestampName)
            val file = File(path)
            BitmapUtil.saveBitmap(editor.currentBitmap, file)
            file
        }
    }
}
