package colorutil

import androidx.core.graphics.ColorUtils

/** This colour laid over [background]: its alpha shows [background] through. */
fun Int.blendColor(background: Int): Int = ColorUtils.compositeColors(this, background)
