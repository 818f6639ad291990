package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import android.graphics.Bitmap

/** Builds a bead pattern whose cells index the whole given palette. */
object PerlerBeadGenerator {
    /**
     * Each cell of the width × height grid gets the index of its colour in [colors], or -1 for an
     * empty cell. [threshold] is the merge strength of similar colours.
     */
    fun generate(
        bitmap: Bitmap,
        width: Int,
        height: Int,
        colors: List<PerlerBeadColor>,
        mode: ColorMode,
        threshold: Int
    ): IntArray {
        val (indices, used) = BeadPatternGenerator(bitmap, width, height, mode, colors, threshold).generate()
        // The generator's indices point into the colours it used; map them back to the palette.
        return IntArray(indices.size) { if (indices[it] < 0) -1 else colors.indexOf(used[indices[it]]) }
    }
}
