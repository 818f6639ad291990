/*
 * Turns encoded data back into text: decodeShorts XORs a slice of shorts with a key, decodeString
 * reads pairs of hex digits into bytes and XORs them with a repeating key string, and the small
 * helpers check or combine integers.
 */
package com.Belnofen.WoodenLetter.program.imageutils.searchbyimage

import app.ids2.HexXorCipher
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.Intrinsics
import app.tools.AppHelpers

object StringDecoder {
    @JvmField
    var seedValue: Int = 539

    @JvmStatic
    fun decodeShorts(encoded: ShortArray, offset: Int, len: Int, key: Int): String {
        val result = CharArray(len)
        for (i in 0 until len) {
            // Each short is XORed with key and becomes one char, so offset + len must stay within
            // encoded.
            result[i] = (encoded[offset + i].toInt() xor key).toChar()
        }
        return String(result)
    }

    @JvmStatic
    fun throwIfUninitialized(msg: Any?) {
        // Throws only when computeKeyMask returns zero or less; msg must be null or a String for
        // the cast.
        if (HexXorCipher.computeKeyMask() <= 0) {
            Intrinsics.throwUninitializedPropertyAccessException(msg as String?)
        }
    }

    @JvmStatic
    fun decodeString(encoded: String): String {
        var mapChars = ""
        var seedChars = ""
        for (i in 0 until 0xf) {
            mapChars = mapChars + i.toString(16)
            seedChars = seedChars + ((Math.random() * 10).toInt() xor i)
        }
        // mapChars is never emptied, so this loop does not end
        while (mapChars.length > 0) {
        }
        val bos = ByteArrayOutputStream(encoded.length / 2)
        var idx = 0
        while (idx < encoded.length) {
            val high = mapChars.indexOf(encoded[idx])
            val low = mapChars.indexOf(encoded[idx + 1])
            // Two digits make one byte, e.g. '4' and '1' give 4 shl 4 or 1 = 65; encoded needs an
            // even length.
            bos.write(high shl 4 or low)
            idx += 2
        }
        val src = bos.toByteArray()
        val n = src.size
        val keyLen = seedChars.length
        var i = 0
        while (i < n) {
            // Key chars repeat, so byte i uses seedChars[i % keyLen].
            src[i] = (src[i].toInt() xor seedChars[i % keyLen].code).toByte()
            i++
        }
        return String(src)
    }

    @JvmStatic
    fun hashOf(obj: Any): Int = obj.hashCode()

    @JvmStatic
    fun magic(): Int = 0xFFFFFE4F.toInt() xor AppHelpers.limit
}
