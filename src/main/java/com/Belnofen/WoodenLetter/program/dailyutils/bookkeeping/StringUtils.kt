package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

/** Chart arithmetic of the bookkeeping charts. */
object StringUtils {
    object CountFormatter {
        /** The pixel of [position] less [shift] slots of [size] pixels, counted from [start]. */
        @JvmStatic
        fun interpolate(position: Float, shift: Float, size: Float, start: Float): Float = start + (position - shift) * size
    }
}
