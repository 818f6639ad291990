/*
 * Moves the blocking bitmap load onto ResponseUtils.IO_DISPATCHER and suspends until the
 * fragment's bitmap has been assigned.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ninegrid

import com.Belnofen.WoodenLetter.services.ResponseUtils
import kotlinx.coroutines.withContext

suspend fun loadImage(fragment: CutImageByCustomFragment, image: String) {
    withContext(ResponseUtils.IO_DISPATCHER) {
        loadBitmap(fragment, image)
    }
}
