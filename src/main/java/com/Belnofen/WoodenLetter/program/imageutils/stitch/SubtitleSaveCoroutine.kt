/*
 * Wraps the current bitmap as a PNG item named subtitle and hands it to
 * WoodUtils.runWithOptionalView with the storage progress bar. A null bitmap throws.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch

import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.PngImageItem

suspend fun LineStitchFragment.saveSubtitle() {
    val item = PngImageItem(bitmap!!, "subtitle")
    WoodUtils.runWithOptionalView(
        item,
        requireActivity(),
        binding.storageProgressBar,
    )
}
