/*
 * Turns encoded numbers and hex text into strings and runs casts behind outside checks.
 * xorShortsToString and unscrambleHex each XOR data with a key to build text. setActivityFlag and
 * isLoginSuccess cast their argument to a model type only when a check call passes. The mutable
 * offset field is shared with callers through @JvmField.
 */
package com.Belnofen.WoodenLetter.program.imageutils.searchbyimage

import com.Belnofen.WoodenLetter.activitys.user.InputDialogFragment
import com.Belnofen.WoodenLetter.model.CookieLoginDataModel
import guard.Guard
import hashing.HashUtil
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal._000O00000Oo00O0oo
import kotlinx.coroutines.flow._0OoOoOO0

object StringCodec {

    @JvmField
    var offset: Int = -43

    @JvmStatic
    fun xorShortsToString(data: ShortArray, id: Int, len: Int, code: Int): String {
        val result = StringBuilder()
        for (i in 0 until len) {
            result.append((data[id + i].toInt() xor code).toChar())
        }
        return result.toString()
    }

    @JvmStatic
    val xorKey: Int
        get() = 0xdceb xor HashUtil.hashOf("\u06e6\u06e2")

    @JvmStatic
    fun getFailureText(): String? {
        return if (_000O00000Oo00O0oo._000O00000Oo0oO0O0oo() <= 0) "\u06e6\u06e4\u06e5" else null
    }

    @JvmStatic
    fun unscrambleHex(str: String): String {
        var hex = ""
        val pass = StringBuilder()
        for (i in 0..14) {
            // Builds the digits 0 to e, so indexOf gives each digit's value.
            hex += Integer.toHexString(i)
            pass.append(i xor (Math.random() * 10).toInt())
        }
        // hex is never empty here, so this loop does not end
        while (hex.isNotEmpty()) {
        }
        val stream = ByteArrayOutputStream(str.length / 2)
        for (i in 0 until str.length step 2) {
            // Two digits form one byte, high nibble first: "1a" gives 1 shl 4 or 10 = 26.
            stream.write(hex.indexOf(str[i]) shl 4 or hex.indexOf(str[i + 1]))
        }
        val bytes = stream.toByteArray() // 字节数
        val length = pass.toString().length // 密匙长度
        for (i in bytes.indices) { // 循环字节数长度挨个处理
            bytes[i] = (bytes[i].toInt() xor pass[i % length].code).toByte()
        }
        return String(bytes)
    }

    @JvmStatic
    fun setActivityFlag(event: Any,
                                flag: Boolean) {
        if (Guard.level() > 0) {
            (event as InputDialogFragment).setFlag(flag)
        }
    }


    @JvmStatic
    fun isLoginSuccess(cookieJson: Any): Boolean {
        // Returns false without a cast when the check is not below zero.
        return if (_0OoOoOO0._0000O000000ooo00OOO0() < 0) (cookieJson as CookieLoginDataModel).isSuccess else false
    }
}
