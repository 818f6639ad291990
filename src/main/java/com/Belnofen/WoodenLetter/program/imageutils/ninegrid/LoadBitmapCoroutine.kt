package com.Belnofen.WoodenLetter.program.imageutils.ninegrid

import com.litesuits.common.utils.BitmapUtil
import java.io.File
import fileutils.FileExtUtil

/**
 * Reads the whole file into memory and blocks, so callers must stay off the main thread.
 */
fun loadBitmap(fragment: CutImageByCustomFragment, image: String) {
    fragment.bitmap = BitmapUtil.byteToBitmap(FileExtUtil.readBytes(File(image)))
}
