package util

import com.Belnofen.WoodenLetter.util.WoodUtils

/** This colour with its alpha set to the fraction [alpha] (0 to 1) of opaque. */
fun Int.withAlpha(alpha: Float): Int = WoodUtils.withAlpha(alpha, this)
