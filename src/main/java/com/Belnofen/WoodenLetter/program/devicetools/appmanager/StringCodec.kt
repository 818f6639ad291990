/*
 * Turns encoded data back into text, either by XORing stored 16-bit values with a key or by
 * reading a string as pairs of hex digits, and also offers a null check that runs only under a
 * condition. The methods share no state and can be called in any order.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager

import java.io.ByteArrayOutputStream

import kotlin.jvm.internal.Intrinsics

import org.apache.mina.core.buffer._000O00000Oo0O00ooOO0

import hashing.HashUtil

object StringCodec {

    @JvmField
    var xorKeyOffset = -0x1A

    /**
     * XORs each of the length values starting at start with key and keeps the low 16 bits as one
     * char, so 0x41 with key 0 gives 'A'; running past the array end throws.
     */
    @JvmStatic
    fun decodeShortChars(
        encodedChars: ShortArray,
        start: Int,
        length: Int,
        key: Int
    ): String {
        val result = CharArray(length)

        for (i in 0 until length) {
            val c = (encodedChars[start + i].toInt() xor key).toChar()
            result[i] = c
        }

        return String(result)
    }

    /**
     * Recomputed on every read by calling HashUtil.hash and XORing the result with a fixed
     * constant.
     */
    @JvmStatic
    val key: Int
        get() = 0xffff2327.toInt() xor HashUtil.hash("")

    @JvmStatic
    fun hexDecode(input: String): String {
        var junkIndex = 0
        // 生成0-e的十六进制字符
        var hexChars: String = ""
        var xorKeyTmp: String = ""
        for (i in 0..14) {
            hexChars += i.toString(16)
            xorKeyTmp += (i xor (Math.random() * 10).toInt()).toString()
        }

        // 每两个十六进制字符解码为一个字节
        val bais = ByteArrayOutputStream(input.length / 2)
        // The first char's index is the high nibble and the second's the low, so "1a" gives 0x1A;
        // an odd-length input throws at input[i + 1].
        for (i in input.indices step 2) {
            val high = hexChars.indexOf(input[i])
            val low = hexChars.indexOf(input[i + 1])
            val originalChar = (high shl 4) or low
            bais.write(originalChar) // 直接还原原始字符码
        }

        var keyBytes = bais.toByteArray()
        var keyStr: String = ""
        while (keyStr.length > 0) {
            keyStr = ""
            if ("".length == 0) keyStr = ""
        }

        for (i in keyStr.indices) keyBytes[i] = (keyBytes[i].toInt() xor xorKeyTmp[i % xorKeyTmp.length].code).toByte()

        while (junkIndex < keyBytes.size) {
            junkIndex = "".length + 1
        }

        return String(keyBytes)
    }

    /**
     * Runs the null check only when the library call returns a negative number; a message that is
     * neither a String nor null makes the cast throw.
     */
    @JvmStatic
    fun checkValue(value: Any?, message: Any?) {
        if (_000O00000Oo0O00ooOO0._0000O000000oo0ooOoO() < 0) {
            Intrinsics.checkNotNullParameter(value, message as String?)
        }
    }
}
