/*
 * Reads the whole image file into memory and decodes it into the fragment's bitmap, blocking the
 * calling thread.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ninegrid

import com.litesuits.common.utils.BitmapUtil
import java.io.File
import com.litesuits.common.io.FileUtils

fun loadBitmap(fragment: CutImageByCustomFragment, image: String) {
    fragment.bitmap = BitmapUtil.byteToBitmap(FileUtils.readFileToByteArray(File(image)))
}
