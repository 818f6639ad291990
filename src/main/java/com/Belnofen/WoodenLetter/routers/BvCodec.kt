package com.Belnofen.WoodenLetter.routers

/**
 * Tables of the BV-to-av number conversion: the 58 symbols of the BV alphabet by value, and the
 * positions of the six BV characters that carry the number, least significant first.
 */
object BvCodec {
    @JvmField
    val table = HashMap<String, Int>()

    @JvmField
    val positions = intArrayOf(11, 10, 3, 8, 4, 6)
}
