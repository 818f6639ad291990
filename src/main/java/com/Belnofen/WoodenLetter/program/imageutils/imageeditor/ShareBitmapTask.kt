/*
 * Wraps the edited bitmap in a PngImageItem named after the loaded file and passes it to
 * WoodUtils.runWithOptionalView. It does nothing without a bitmap, and imageFile!! throws if a
 * bitmap exists with no file.
 */
package com.Belnofen.WoodenLetter.program.imageutils.imageeditor

import com.Belnofen.WoodenLetter.util.PngImageItem
import com.Belnofen.WoodenLetter.util.WoodUtils

class ShareBitmapTask(private val editor: ImageEditorFragment) {

    suspend fun run() {
        editor.currentBitmap?.let { bitmap ->
            val item = PngImageItem(bitmap, editor.imageFile!!.name)
            WoodUtils.runWithOptionalView(item, editor.requireActivity())
        }
    }
}
