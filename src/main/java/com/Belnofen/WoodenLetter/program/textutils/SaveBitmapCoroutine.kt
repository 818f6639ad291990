/*
 * Saves a bitmap as a PNG item named "textimg", passing the activity's progress bar to
 * runWithOptionalView.
 */
package com.Belnofen.WoodenLetter.program.textutils

import android.graphics.Bitmap
import com.Belnofen.WoodenLetter.util.PngImageItem
import com.Belnofen.WoodenLetter.util.runWithOptionalView

suspend fun TextImageActivity.saveBitmap(rawBitmap: Bitmap) {
    PngImageItem(rawBitmap, "textimg").runWithOptionalView(this.activity, this.mProgressBar)
}
